/*
 * Feeds media bytes from a SeekableStreamReader to Android's MediaDataSource. position tracks the
 * next read offset, so sequential reads skip the seek. getSize reports -1, meaning the size is
 * unknown, and close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaDataSource extends MediaDataSource {
    public final SeekableStreamReader source;
    public long position;

    public InputStreamMediaDataSource(SeekableStreamReader source) {
        this.source = source;
    }

    @Override // android.media.MediaDataSource
    public long getSize() {
        return -1;
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
    }

    @Override // android.media.MediaDataSource
    public int readAt(long position, byte[] buffer, int offset, int size) {
        SeekableStreamReader seekableStreamReader = this.source;
        InputStream inputStream = seekableStreamReader.stream;
        if (size == 0) {
            return 0;
        }
        try {
            if (position < 0) {
                return -1;
            }
            long current = this.position;
            // A read beyond what the stream still holds counts as end of data. For example,
            // current 40 with 50 available rejects position 100, since 100 >= 90. After a failure
            // position is -1, which skips this check and forces a seek.
            if (current != position) {
                if (current >= 0 && position >= inputStream.available() + current) {
                    return -1;
                }
                seekableStreamReader.seek(position);
                this.position = position;
            }
            if (size > inputStream.available()) {
                size = inputStream.available();
            }
            int read = seekableStreamReader.read(buffer, offset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
        }
        this.position = -1L;
        return -1;
    }
}
