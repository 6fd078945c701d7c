/*
 * Converts between a JSON number and an AtomicInteger with Gson's streaming reader and writer,
 * writing the counter's current value.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends iy8 {
   @Override
   public final Object b(JsonReader reader) throws IOException {
      try {
         return new AtomicInteger(reader.nextInt());
      } catch (NumberFormatException e) {
         // A token that nextInt cannot read as an int, such as 1.5, is rethrown wrapped in hz4.
         throw new hz4(e, (byte)8);
      }
   }

   @Override
   public final void c(JsonWriter writer, Object value) throws IOException {
      writer.value(((AtomicInteger)value).get());
   }
}
