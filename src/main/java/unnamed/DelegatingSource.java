/*
 * Okio Source that forwards read, timeout and close unchanged to a wrapped source, so subclasses
 * override only the calls they want to observe or alter.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import org.jetbrains.annotations.NotNull;

public abstract class DelegatingSource implements Source {
    @NotNull
    private final Source delegate;

    public DelegatingSource(@NotNull Source delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the same object as delegate().
     */
    @ExposedToUnity
    @NotNull
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @NotNull
    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(@NotNull Buffer sink, long byteCount) throws IOException {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    @NotNull
    public Timeout timeout() {
        return delegate.timeout();
    }

    /**
     * Uses the runtime subclass name, so a subclass Foo wrapping source s prints Foo(s).
     */
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append('(');
        sb.append(this.delegate);
        sb.append(')');
        return sb.toString();
    }
}
