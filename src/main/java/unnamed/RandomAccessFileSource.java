/*
 * Okio Source that reads a shared file handle from its own position, seeking before each read so
 * that several sources can read one file independently. read copies bytes into the buffer's tail
 * segment under the handle's monitor and advances position by the bytes read. close decrements the
 * handle's open count under its ReentrantLock. It closes the underlying file only when the count
 * reaches zero and the handle's b flag is set.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class RandomAccessFileSource implements Source {
    public final wz4 fileHandle;
    public long position;
    public boolean closed;

    public RandomAccessFileSource(wz4 fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        wz4 handle = this.fileHandle;
        // A second close does nothing, so each source decrements the count only once.
        if (!this.closed) {
            this.closed = true;
            ReentrantLock lock = handle.d;
            lock.lock();
            try {
                int openCount = handle.c - 1;
                handle.c = openCount;
                // Returns, with the lock still released by finally, unless this was the last open
                // source and b is set.
                if (openCount != 0 || !handle.b) {
                    return;
                }
            } finally {
                lock.unlock();
            }
            // The file is closed under the same monitor that reads use, so it cannot close between
            // another source's seek and read.
            synchronized (handle) {
                handle.e.close();
            }
        }
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        long readTotal;
        if (!this.closed) {
            wz4 handle = this.fileHandle;
            long start = this.position;
            if (byteCount >= 0) {
                long end = start + byteCount;
                long current = start;
                while (true) {
                    if (current >= end) {
                        readTotal = current - start;
                        break;
                    }
                    zs7 segment = buffer.o0(1);
                    byte[] data = segment.a;
                    int limit = segment.c;
                    // Reads at most to the end of the request or to the end of the segment's 8192
                    // bytes. Example: a limit of 8000 with 1000 bytes wanted gives 192.
                    int toRead = (int) Math.min(end - current, (long) (8192 - limit));
                    int readCount;
                    // Seek and read happen together under the handle's monitor, so another source
                    // sharing the handle cannot move the file pointer in between.
                    synchronized (handle) {
                        handle.e.seek(current);
                        readCount = 0;
                        while (readCount < toRead) {
                            int read = handle.e.read(data, limit + readCount, toRead - readCount);
                            if (read == -1) {
                                // The count is -1 only when end of file comes before any byte; a
                                // partial read keeps its count.
                                if (readCount == 0) {
                                    readCount = -1;
                                }
                                break;
                            }
                            readCount += read;
                        }
                    }
                    if (readCount == -1) {
                        // A segment taken only for this read that is still empty is removed from
                        // the buffer and passed to bt7.a, so the buffer keeps no empty tail.
                        if (segment.b == segment.c) {
                            buffer.b_3 = segment.a();
                            bt7.a(segment);
                        }
                        // End of file with nothing read returns -1; otherwise the call returns the
                        // bytes read so far.
                        if (start == current) {
                            readTotal = -1;
                        } else {
                            readTotal = current - start;
                        }
                        break;
                    } else {
                        int newLimit = segment.c + readCount;
                        segment.c = newLimit;
                        long readLength = (long) readCount;
                        current += readLength;
                        buffer.c = buffer.size() + readLength;
                    }
                }
                // position moves only by the bytes actually read and never on -1.
                if (readTotal != -1) {
                    this.position += readTotal;
                }
                return readTotal;
            }
            ErrorLog.l(StringUtil.i(byteCount, "byteCount < 0: "));
            return 0;
        }
        ErrorLog.o("closed");
        return 0;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
