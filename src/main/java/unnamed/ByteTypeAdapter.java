/*
 * Gson adapter that reads and writes byte values, accepting JSON null and rejecting numbers that
 * do not fit in a byte.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ByteTypeAdapter extends iy8 {
	@Override
	public final Object b(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		} else {
			int intValue;
			try {
				// A non-integer token causes NumberFormatException, which is wrapped in
				// JsonValueException.
				intValue = reader.nextInt();
			} catch (NumberFormatException e) {
				throw new JsonValueException(e, (byte) 8);
			}

			// Accepts -128 to 255, so unsigned values are allowed: 200 casts to (byte) -56, while
			// 256 or -129 are rejected with the reader's path in the message.
			if (intValue > 255 || intValue < -128) {
				throw new JsonValueException(StringFormatter.surround(intValue, "Lossy conversion from ", " to byte; at path ").append(reader.getPreviousPath()).toString(), (byte) 8);
			}

			return (byte) intValue;
		}
	}

	@Override
	public final void c(JsonWriter writer, Object value) throws IOException {
		Number v = (Number) value;
		if (v == null) {
			writer.nullValue();
		} else {
			// Writes any Number through byteValue, so a value outside the byte range wraps, for
			// example 300 is written as 44.
			writer.value(v.byteValue());
		}
	}
}
