/*
 * Reads lines from the source's BufferedReader lazily. hasNext reads at most one line ahead into
 * nextLine, and next hands that line out and clears the slot so the following call reads again.
 * Removal is rejected.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator
        implements Iterator,
        IteratorCloseable
{
    public boolean endReached;

    @Override
    public final boolean hasNext() {
        try {
            String line = this.nextLine;
            // Repeated hasNext calls reuse the buffered line. Once readLine returns null,
            // endReached stops any further reads.
            if (line == null && !this.endReached) {
                line = ((BufferedReader) this.source.reader).readLine();
                this.nextLine = line;
                if (line == null) {
                    this.endReached = true;
                }
            }
            return line != null;
        } catch (Throwable thrown) {
            // IOException and other checked errors from readLine pass through unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            final String nextLine = this.nextLine;
            this.nextLine = null;
            return nextLine;
        }
        JsonErrors.noSuchElement();
        return null;
    }

    public LineIterator(final IterableAdapter source) {
        this.source = source;
    }
    public String nextLine;
    public final IterableAdapter source;

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
