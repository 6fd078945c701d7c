/*
 * Gives one lazily opened BufferedSource over the file named by request. openSource opens it
 * through sourceProvider on the first call and reuses it after that. close marks the body closed
 * and quietly closes the source and the resource. Both methods share the instance lock.
 */
package unnamed;

import java.io.Closeable;

import okio.BufferedSource;
import okio.Okio;

public final class StreamingResponseBody extends DataSource {
    public final FilePath request;
    public final FileSystemAccess sourceProvider;
    public final String mimeType;
    public final Closeable resource;

    public BufferedSource bufferedSource;
    public boolean closed = false;

    public StreamingResponseBody(
            FilePath request,
            FileSystemAccess sourceProvider,
            String mimeType,
            Closeable resource
    ) {
        this.request = request;
        this.sourceProvider = sourceProvider;
        this.mimeType = mimeType;
        this.resource = resource;
    }

    @Override
    public final synchronized void close() {
        closed = true;
        if (bufferedSource != null) {
            Closeables.closeQuietly(bufferedSource);
        }
        if (resource != null) {
            Closeables.closeQuietly(resource);
        }
    }

    @Override
    public final synchronized BufferedSource openSource() {
        // Once closed, every open attempt throws IllegalStateException, even if a source was
        // opened before.
        if (closed) throw new IllegalStateException("closed");
        if (bufferedSource != null) return bufferedSource;
        bufferedSource = Okio.buffer(sourceProvider.source(request));
        return bufferedSource;
    }
}
