/*
 * Builds an InlineDescriptor named serialName whose only child serializer is the given primitive
 * serializer. The anonymous serializer handed to it serves only to report that child, and its
 * other operations throw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public abstract class InlineSerializers {

    @NotNull
    public static final <T> SerialDescriptor InlinePrimitiveDescriptor(@NotNull String serialName, @NotNull KSerializer<T> primitiveSerializer) {
        // Both arguments are checked for null, so a null throws before any descriptor is built.
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(primitiveSerializer, "primitiveSerializer");
        // The anonymous serializer captures primitiveSerializer and returns a fresh one-element
        // array on each childSerializers call.
        return new InlineDescriptor(serialName, new ChildAwareSerializer<T>() {
            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{primitiveSerializer};
            }

            @Override
            public final T deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Decoding, encoding and asking for its own descriptor all throw
                // IllegalStateException with the message unsupported, after the null check on the
                // decoder or encoder.
                throw new IllegalStateException("unsupported");
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                throw new IllegalStateException("unsupported");
            }

            @Override
            public final void serialize(Encoder encoder, T t) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                throw new IllegalStateException("unsupported");
            }
        });
    }
}
