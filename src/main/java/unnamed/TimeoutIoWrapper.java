/*
 * okio Source with two variants chosen by the constructor. Kind 0 wraps another Source and runs
 * each read and close inside an AsyncTimeout enter/exit window; when exit() reports true, the
 * result becomes a timeout exception. Kind 1 reads from an InputStream into a buffer segment and
 * checks a Timeout before each read. upstream and timeout hold different types per kind and are
 * cast to match. Any throwable, checked or not, is rethrown unchanged through a generic cast.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class TimeoutIoWrapper implements Source {
    public final byte kind;
    /**
     * Kind 0 holds the AsyncTimeout here; kind 1 holds the InputStream.
     */
    public final Object upstream;
    /**
     * Kind 0 holds the wrapped Source here; kind 1 holds the Timeout.
     */
    public final Object timeout;

    public TimeoutIoWrapper(InputStream inputStream, Timeout timeout) {
        this.kind = (byte) 1;
        inputStream.getClass();
        timeout.getClass();
        this.upstream = inputStream;
        this.timeout = timeout;
    }

    /**
     * The argument order is reversed from the InputStream constructor: the timeout comes first and
     * the source second.
     */
    public TimeoutIoWrapper(okio.a asyncTimeout, Source source) {
        this.kind = (byte) 0;
        this.upstream = asyncTimeout;
        this.timeout = source;
    }

    @Override
    public final void close() {
        try {
            byte b = this.kind;
            Object obj = this.upstream;
            switch (b) {
                case 0:
                    okio.a asyncTimeout = (okio.a) obj;
                    Source source = (Source) this.timeout;
                    // If close throws an IOException and exit() returns true, that exception
                    // becomes the cause of the timeout exception. If close succeeds but exit()
                    // returns true, a timeout exception with no cause is thrown.
                    asyncTimeout.enter();
                    try {
                        try {
                            source.close();
                        } catch (IOException e) {
                            if (!asyncTimeout.exit()) {
                                throw e;
                            }
                            throw asyncTimeout._access$newTimeoutException(e);
                        }
                    } catch (Throwable th) {
                        // For any other throwable, exit() still runs before the throwable
                        // propagates, so each enter() is paired with an exit().
                        asyncTimeout.exit();
                        throw th;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    return;
                default:
                    ((InputStream) obj).close();
                    return;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public final long read(Buffer buffer, long j) {
        try {
            byte b = this.kind;
            Object obj = this.upstream;
            Object obj2 = this.timeout;
            buffer.getClass();
            switch (b) {
                case 0:
                    okio.a asyncTimeout = (okio.a) obj;
                    Source source = (Source) obj2;
                    asyncTimeout.enter();
                    long read;
                    try {
                        try {
                            read = source.read(buffer, j);
                        } catch (IOException e) {
                            if (!asyncTimeout.exit()) {
                                throw e;
                            }
                            throw asyncTimeout._access$newTimeoutException(e);
                        }
                    } catch (Throwable th) {
                        asyncTimeout.exit();
                        throw th;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    return read;
                default:
                    long j2 = 0;
                    // A byteCount of zero returns 0 without checking the timeout or touching the
                    // stream.
                    if (j != 0) {
                        if (j < 0) {
                            ErrorLog.fail(StringUtil.concat(j, "byteCount < 0: "));
                        } else {
                            try {
                                ((Timeout) obj2).throwIfReached();
                                Segment segment = buffer.o0(1);
                                // The read is capped by both j and the space left after limit in
                                // the 8192-byte segment. For example, with limit 8000 and j 1000,
                                // at most 192 bytes are read.
                                int read2 = ((InputStream) obj).read(segment.data, segment.limit, (int) Math.min(j, 8192 - segment.limit));
                                if (read2 != -1) {
                                    // On success segment.limit grows by the bytes read, and that
                                    // count is returned.
                                    segment.limit += read2;
                                    buffer.c = buffer.size() + read2;
                                    return read2;
                                }
                                // At end of stream a segment that already holds unread data is
                                // kept. An empty one is popped and handed to SegmentPool.recycle.
                                // Either way -1 is returned.
                                if (segment.pos != segment.limit) {
                                    return -1L;
                                }
                                buffer.b_3 = segment.pop();
                                SegmentPool.recycle(segment);
                                return -1L;
                            } catch (AssertionError e2) {
                                // An AssertionError that has a cause and whose message contains
                                // "getsockname failed" is rethrown as an IOException; any other
                                // AssertionError propagates unchanged.
                                if (e2.getCause() != null) {
                                    String message = e2.getMessage();
                                    if (message != null ? StringUtils.contains(message, "getsockname failed", false) : false) {
                                        throw new IOException(e2);
                                    }
                                }
                                throw e2;
                            }
                        }
                    }
                    return j2;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (okio.a) this.upstream;
            default:
                return (Timeout) this.timeout;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((Source) this.timeout) + ")";
            default:
                return "source(" + ((InputStream) this.upstream) + ')';
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions leave methods that declare none; this
     * method never returns normally, and callers write "throw rethrow(...)" only to satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
