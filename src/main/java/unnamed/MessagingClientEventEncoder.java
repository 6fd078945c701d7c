/*
 * Encodes a MessagingClientEventData by writing its message under a single field descriptor named
 * messagingClientEvent, annotated with ProtobufTag value 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements Encoder2 {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor messagingClientEventField;

    static {
        // The descriptor is built once and shared by every encode call, and its property map is
        // stored as a read-only copy.
        HashMap propertiesMap = DescriptorMaps.propertyMap(ProtobufTag.class, new ProtoAnnotation(1));
        messagingClientEventField = new FieldDescriptor("messagingClientEvent", DescriptorMaps.readOnlyCopy(propertiesMap));
    }

    @Override
    public final void encode(Object data, Object encoder) throws IOException {
        // Casts both arguments, so any other data or encoder type throws ClassCastException.
        MessagingClientEventData event = (MessagingClientEventData) data;
        ObjectEncoderContext objectEncoder = (ObjectEncoderContext) encoder;
        objectEncoder.add(messagingClientEventField, event.message);
    }
}
