/*
 * Kotlinx serialization serializer for float values, shared through one instance with a primitive
 * descriptor named kotlin.Float. Decoding and encoding pass straight to the Decoder and Encoder
 * float methods.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class FloatSerializer implements KSerializer {
   @NotNull
   public static final FloatSerializer INSTANCE = new FloatSerializer();
   @NotNull
   private static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKinds.FLOAT);

   /**
    * The private constructor makes INSTANCE the only instance.
    */
   private FloatSerializer() {
   }

   @Override
   @NotNull
   public Float deserialize(@NotNull Decoder decoder) {
      return decoder.decodeFloat();
   }

   @Override
   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Any Number is accepted and narrowed, so a Double such as 1.5 is written as the float 1.5f.
      serialize(encoder, ((Number) value).floatValue());
   }

   public void serialize(@NotNull Encoder encoder, float value) {
      encoder.encodeFloat(value);
   }
}
