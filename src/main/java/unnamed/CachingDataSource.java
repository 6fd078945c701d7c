/*
 * Wraps an upstream data source and copies the bytes it reads into a cache sink (ze1). c opens
 * upstream, fills in the length when the request lacked one and opens the sink with that spec.
 * read forwards each chunk into the sink and starts a new sink piece whenever the current one
 * reaches its cap. close closes upstream and then finishes the sink. The opened flag and the
 * sink's i field, which holds the spec being written or null when caching is skipped, tie these
 * calls together.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Objects;

public final class CachingDataSource implements tj2 {

    public final tj2 upstream;
    public final ze1 cacheSink;
    public boolean opened;
    public long bytesRemaining;

    public CachingDataSource(tj2 upstream, ze1 cacheSink) {
        this.upstream = Objects.requireNonNull(upstream);
        this.cacheSink = Objects.requireNonNull(cacheSink);
    }

    @Override
    public final long c(ak2 dataSpec) throws UnsupportedEncodingException, an6, vj2, xe1 {
        // Upstream returns the byte count it will deliver, or -1 when that is unknown. A result of
        // 0 leaves the sink untouched and opened false.
        this.bytesRemaining = this.upstream.c(dataSpec);
        if (this.bytesRemaining == 0L) {
            return 0L;
        }
        // When the request had no length (g == -1) but upstream reported one, the spec is rebuilt
        // with that length. Example: a request with length -1 and an upstream answer of 5000 gives
        // the sink a spec of length 5000.
        if (dataSpec.g == -1L && this.bytesRemaining != -1L) {
            dataSpec = new ak2(dataSpec.a, dataSpec.b, dataSpec.c, dataSpec.d, dataSpec.e, dataSpec.f, this.bytesRemaining, dataSpec.h, dataSpec.i);
        }
        this.opened = true;
        ze1 sink = this.cacheSink;
        Objects.requireNonNull(dataSpec.h);

        // An unknown length together with flag bit 2 skips caching for this open: sink.i becomes
        // null, so read and close leave the sink alone.
        if (dataSpec.g == -1L && (dataSpec.i & 2) == 2) {
            sink.i = null;
        } else {
            sink.i = dataSpec;
            // Flag bit 4 caps each sink piece at sink.b bytes; otherwise a piece has no practical
            // cap (Long.MAX_VALUE). g counts the bytes written for this spec and restarts at zero.
            sink.c = (dataSpec.i & 4) == 4 ? sink.b : Long.MAX_VALUE;
            sink.g = 0L;
            try {
                sink.c(dataSpec);
            } catch (IOException e) {
                throw new xe1(e);
            }
        }
        return this.bytesRemaining;
    }

    @Override
    public final void close() {
        try {
            try {
                this.upstream.close();
                // The sink is finished only when this source opened it. opened is cleared first,
                // so a second close does not finish the sink again.
                if (opened) {
                    opened = false;
                    ze1 sink = this.cacheSink;
                    if (sink.i != null) {
                        try {
                            sink.a();
                        } catch (IOException e) {
                            throw new xe1(e);
                        }
                    }
                }
            } catch (Throwable th) {
                // The same finishing step runs when upstream.close throws, so the sink is finished
                // before the original error propagates.
                if (opened) {
                    opened = false;
                    ze1 sink = this.cacheSink;
                    if (sink.i != null) {
                        try {
                            sink.a();
                        } catch (IOException e2) {
                            throw new xe1(e2);
                        }
                    }
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void n(in2 listener) {
        Objects.requireNonNull(listener);
        this.upstream.n(listener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            // Once the known length has been delivered, end of input is reported without calling
            // upstream.
            if (this.bytesRemaining == 0L) {
                return -1;
            }
            int read = this.upstream.read(buffer, offset, length);
            if (read > 0) {
                ze1 sink = this.cacheSink;
                long readLength = (long) read;
                ak2 dataSpec = (ak2) sink.i;
                if (dataSpec != null) {
                    int written = 0;
                    while (written < read) {
                        try {
                            // When the current piece is full (f has reached the cap c), it is
                            // closed and a new one is opened for the same spec before more is
                            // written.
                            if (sink.f == sink.c) {
                                sink.a();
                                sink.c(dataSpec);
                            }
                            // Writes no more than what remains of this read and of the piece.
                            // Example: a 3000-byte read with 1000 bytes left in the piece writes
                            // 1000, starts a new piece, then writes 2000.
                            int chunk = (int) Math.min((long) (read - written), sink.c - sink.f);
                            sink.e.write(buffer, offset + written, chunk);
                            long chunkLength = (long) chunk;
                            written += chunk;
                            sink.f += chunkLength;
                            sink.g += chunkLength;
                        } catch (IOException e) {
                            throw new xe1(e);
                        }
                    }
                }
                long remaining = this.bytesRemaining;
                // An unknown length (-1) stays unknown; a known one counts down toward the zero
                // check at the top.
                if (remaining != -1) {
                    this.bytesRemaining = remaining - readLength;
                }
            }
            return read;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
