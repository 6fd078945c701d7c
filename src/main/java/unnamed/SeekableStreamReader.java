/*
 * Adds seeking to OrderedDataInputStream by marking the stream at construction and resetting to
 * that mark whenever a seek goes backwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extends {@link OrderedDataInputStream} to provide a method to seek to any position in the
 * stream.
 */
public final class SeekableStreamReader extends OrderedDataInputStream {
    public SeekableStreamReader(InputStream inputStream) {
        super(inputStream);
        // Streams without mark and reset support are rejected, because backward seeks rely on
        // reset.
        if (inputStream.markSupported()) {
            this.stream.mark(Integer.MAX_VALUE);
        } else {
            ExceptionHelper.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
    }

    public final void seek(long target) throws IOException {
        int current = this.position;
        // Example: at position 10, seek(4) resets to the mark and skips 4; at position 4, seek(10)
        // skips 6.
        if (current > target) {
            this.position = 0;
            this.stream.reset();
        } else {
            target -= current;
        }
        skipFully((int) target);
    }

    public SeekableStreamReader(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }
}
