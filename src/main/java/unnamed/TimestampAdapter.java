/*
 * Gson adapter for java.sql.Timestamp that relies on a Date adapter. Reading turns the parsed Date
 * into a Timestamp at the same millisecond. Writing hands the Timestamp, which is itself a Date,
 * to the delegate.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends TypeAdapter {
   public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
   public final TypeAdapter delegate;

   public TimestampAdapter(TypeAdapter delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      Date date = (Date)this.delegate.read(reader);
      Timestamp result;
      // A null Date stays null. Otherwise, for example, a Date at 1500 ms becomes a Timestamp at
      // 1500 ms with nanos 500000000.
      if (date != null) {
         result = new Timestamp(date.getTime());
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Timestamp timestamp = (Timestamp)value;
      this.delegate.write(writer, timestamp);
   }
}
