/*
 * Wraps an iy8 so that null values pass through as JSON null in both directions, and only non-null
 * values reach the delegate.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class hy8 extends iy8 {
    public final iy8 delegate;

    public hy8(iy8 typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override // unnamed.iy8
    public final Object b(JsonReader jsonReader) throws IOException {
        // nextNull consumes the NULL token so the reader moves past it before null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.b(jsonReader);
    }

    @Override // unnamed.iy8
    public final void c(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.c(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
