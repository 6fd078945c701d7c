/*
 * Contract for storing one value on streams: readFrom may fail with CorruptionError, writeTo may
 * fail with IOException, both take a Continuation, and getDefaultValue supplies a default.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamSerializer {

    Object getDefaultValue();

    Object readFrom(final InputStream stream, final Continuation continuation) throws CorruptionError;

    Object writeTo(final Object t, final OutputStream outputStream, final Continuation continuation) throws IOException;
}
