/*
 * Adapts a Resource to Closeable by forwarding close to it.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {

    public final Resource delegate;

    public ResourceCloser(Resource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }
}
