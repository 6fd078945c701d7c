package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads {@code '\n'}-terminated lines from a file stream. Access is synchronized on the stream.
 */
public final class LineReader implements Closeable {
    public final FileInputStream stream;
    public byte[] buffer;

    public final Charset charset;
    public int pos;
    public int limit;

    /**
     * @param stream  the source stream from which to read lines of text.
     * @param charset the charset used to decode the lines; only {@code Encodings.DEFAULT} is supported.
     */
    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only the default encoding is accepted. Any other charset is reported, then throw null
        // raises a NullPointerException.
        if(!charset.equals(Encodings.DEFAULT)){
            ErrorLog.report("Unsupported encoding");
            throw null;
        }
        this.stream = stream;
        this.charset = charset;
        // The unread bytes are buffer[pos, limit). Both start at 0, so the first read refills the
        // buffer.
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        // A null buffer marks the reader closed, so a second close does nothing and the stream is
        // closed only once.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line of text. The returned string does not include the
     * terminating {@code '\n'}, nor a {@code '\r'} directly before it.
     *
     * @return the contents of the line.
     * @throws EOFException if the end of the stream is reached before a line terminator.
     * @throws IOException  if this LineReader is closed or some other I/O error occurs.
     */
    public final String readLine() throws IOException {
        synchronized (this.stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // The buffer is refilled only when fully consumed. Reaching end of stream at the start
            // of a line throws EOFException.
            if (pos >= limit) {
                int len = stream.read(buffer, 0, buffer.length);
                if (len == -1) {
                    throw new EOFException();
                }
                pos = 0;
                limit = len;
            }

            for (int end = pos; end != limit; end++) {
                if (buffer[end] == '\n') {
                    // A '\r' is stripped only if it belongs to this line. For example, bytes
                    // "ab\r\n" with pos 0 find end 3 and return "ab" with pos 4. A bare "\n" never
                    // looks before pos.
                    int lineEnd = ((end != pos) && (buffer[end - 1] == '\r')) ? end - 1 : end;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = end + 1;
                    return res;
                }
            }

            // No newline in the buffered bytes: the line spans several reads, so collect it
            // in a growing output stream sized to the remaining bytes plus 80.
            TextOutputStream out = new TextOutputStream(this, (limit - pos) + 80);


            // Each pass copies the unread bytes, refills the buffer and scans the new chunk from
            // index 0.
            for (; ; ) {
                byte buf[] = buffer;
                int pos = this.pos;
                out.write(buf, pos, limit - pos);
                // Marking the buffer empty before reading means that if read throws, the next
                // readLine refills instead of copying the same bytes again.
                limit = -1;
                InputStream in = this.stream;
                byte by[] = buffer;
                int len = in.read(by, 0, buffer.length);
                // Hitting end of stream partway through a line discards the collected bytes, so an
                // unterminated last line is never returned.
                if (len == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                limit = len;
                for (int i = 0; i != limit; i++) {
                    // The newline byte itself is never written, and pos moves past it so the next
                    // call starts on the following line.
                    if (this.buffer[i] == '\n') {
                        if (i != this.pos) {
                            out.write(this.buffer, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
