/*
 * Stateless encoder that writes a rollout assignment into an ObjectEncoderContext as two named
 * fields, rolloutId then variantId; INSTANCE is the shared instance.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder2 {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID_DESCRIPTOR = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_DESCRIPTOR = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Both values are read through RolloutAssignmentImpl, so any other RolloutAssignment
        // implementation fails the cast.
        objectEncoderContext.add(ROLLOUT_ID_DESCRIPTOR, ((RolloutAssignmentImpl) rolloutAssignment).rolloutId);
        objectEncoderContext.add(VARIANT_ID_DESCRIPTOR, ((RolloutAssignmentImpl) rolloutAssignment).variantId);
    }
}
