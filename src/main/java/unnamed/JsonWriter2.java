/*
 * Writer interface whose calls return the writer, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriter2 {
    public abstract JsonWriter2 name(String name) throws IOException;

    public abstract JsonWriter2 value(boolean value) throws IOException;
}
