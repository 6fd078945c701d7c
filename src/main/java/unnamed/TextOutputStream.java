/*
 * Byte buffer that turns its contents into text with the charset of the associated LineReader,
 * dropping one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TextOutputStream extends ByteArrayOutputStream {
    public final LineReader config;

    public TextOutputStream(LineReader lineReader, int i) {
        super(i);
        this.config = lineReader;
    }

    @Override
    public final String toString() {
        int i = this.count;
        if (i > 0) {
            byte[] buffer = this.buf;
            // Only a single final byte 13 is removed. Example: "ab\r" gives "ab", but "ab\r\r"
            // gives "ab\r".
            if (buffer[i - 1] == 13) {
                i--;
            }
        }
        try {
            return new String(this.buf, 0, i, this.config.charset.name());
        } catch (UnsupportedEncodingException e) {
            // Encoding errors are passed to ErrorLog.rethrow, so the null return is reached only
            // if that call returns.
            ErrorLog.rethrow(e);
            return null;
        }
    }
}
