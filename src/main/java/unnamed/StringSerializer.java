/*
 * A stateless string serializer for kotlinx.serialization, used through the single INSTANCE. It
 * reads and writes through the decoder's and encoder's string methods and reports a primitive
 * STRING descriptor named "kotlin.String".
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class StringSerializer implements KSerializer {
    @NotNull
    private static final SerialDescriptor descriptor;
    @NotNull
    public static final StringSerializer INSTANCE;

    static {
        INSTANCE = new StringSerializer();
        descriptor = new NamedPrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);
    }

    private StringSerializer() {
    }

    @Override
    @NotNull
    public String deserialize(@NotNull Decoder decoder) {
        // The getClass() calls act as null checks, throwing NullPointerException on a null
        // argument before any decoding or encoding.
        decoder.getClass();
        return decoder.decodeString();
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return StringSerializer.descriptor;
    }

    public void serialize(@NotNull Encoder encoder, @NotNull String s) {
        encoder.getClass();
        s.getClass();
        encoder.encodeString(s);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Bridges the untyped interface method; a value that is not a String fails the cast with
        // ClassCastException.
        this.serialize(encoder, (String)o);
    }
}
