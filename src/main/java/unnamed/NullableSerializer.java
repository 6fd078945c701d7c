/*
 * Wraps another kotlinx serializer so that the value may be null. serialize writes a null marker
 * for null, and otherwise a not-null mark followed by the inner encoding. deserialize reads that
 * mark back to choose between decodeNull and the inner serializer. The descriptor wraps the inner
 * one as nullable.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class NullableSerializer implements KSerializer {
    @NotNull
    private final KSerializer serializer;
    @NotNull
    private final SerialDescriptor descriptor;

    public NullableSerializer(@NotNull KSerializer kSerializer) {
        this.serializer = kSerializer;
        this.descriptor = new NullableDescriptor(kSerializer.getDescriptor());
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @Nullable
    public Object deserialize(@NotNull Decoder decoder) {
        return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(this.serializer) : decoder.decodeNull();
    }

    /**
     * Two wrappers are equal when their inner serializers are equal. This matches hashCode, which
     * also uses only the inner serializer.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        if (Intrinsics.areEqual(this.serializer, ((NullableSerializer) obj).serializer)) {
            return true;
        }
        return false;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public int hashCode() {
        return this.serializer.hashCode();
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @Nullable Object obj) {
        // A non-null value needs the mark written first, because deserialize decides from that
        // mark whether a value follows.
        if (obj != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(this.serializer, obj);
        } else {
            encoder.encodeNull();
        }
    }
}
