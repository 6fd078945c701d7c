/*
 * Single-method reader that parses a Number from a Gson JsonReader.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {
   Number read(final JsonReader reader) throws IOException;
}
