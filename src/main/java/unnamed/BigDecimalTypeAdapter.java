/*
 * Gson adapter between JSON and BigDecimal: reads consume a JSON null as null, otherwise take the
 * next token as text and parse it with parseBigDecimal; writes emit the BigDecimal as a JSON
 * number.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends ValueTypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        try {
            return CoroutineScopeUtils.parseBigDecimal(nextString);
        } catch (NumberFormatException e) {
            // The error carries the text that failed and the reader's previous path, such as
            // $.price.
            throw new MalformedJsonValueException("Failed parsing '" + nextString + "' as BigDecimal; at path " + jsonReader.getPreviousPath(), e, (byte) 8);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        jsonWriter.value((BigDecimal) value);
    }
}
