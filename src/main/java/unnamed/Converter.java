/*
 * Declares a single object conversion that may fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface Converter {
  Object convert(Object input) throws IOException;
}
