/*
 * Sink that compresses everything written to it with a Deflater and writes the output into a
 * buffered sink. write feeds each source segment to the Deflater and drains it with deflate. flush
 * drains with sync flush and then flushes the sink. close finishes the stream, ends the Deflater
 * and closes the sink, only once, and throws the first failure.
 */
package unnamed;

import java.util.zip.Deflater;

import okio.Buffer;
import okio.Timeout;

public final class DeflaterSink implements DataSink {
    public final BufferedOutput sink;
    public final Deflater deflater;
    public boolean finished;


    public DeflaterSink(BufferedOutput sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    public final void deflate(boolean syncFlush) {
        BufferedOutput sink = this.sink;
        Buffer buffer = sink.buffer;
        while (true) {
            BufferSegment segment = buffer.o0(1);
            byte[] data = segment.data;
            int limit = segment.limit;
            Deflater deflater = this.deflater;
            int deflated;
            try {
                if (syncFlush) {
                    // Mode 2 is Deflater.SYNC_FLUSH, which pushes out all pending output so flush
                    // delivers everything written so far.
                    deflated = deflater.deflate(data, limit, 8192 - limit, 2);
                } else {
                    deflated = deflater.deflate(data, limit, 8192 - limit);
                }
            } catch (NullPointerException e) {
                IoErrors.fail("Deflater already closed", e);
                return;
            }
            // Output lands in the segment's free space up to 8192 bytes; produced bytes extend the
            // segment, and complete segments are then emitted.
            if (deflated > 0) {
                segment.limit += deflated;
                buffer.c = buffer.size() + deflated;
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                if (segment.pos == segment.limit) {
                    buffer.b_3 = segment.pop();
                    SegmentRecycler.recycle(segment);
                }
                return;
            }
        }
    }

    @Override
    public final void close() {
        Throwable error = null;
        Deflater deflater = this.deflater;
        if (!this.finished) {
            try {
                // finish followed by deflate(false) drains the remaining output; each of the three
                // steps is tried even if an earlier one failed.
                deflater.finish();
                deflate(false);
            } catch (Throwable e) {
                error = e;
            }
            try {
                deflater.end();
            } catch (Throwable e) {
                if (error == null) {
                    error = e;
                }
            }
            try {
                this.sink.close();
            } catch (Throwable e) {
                if (error == null) {
                    error = e;
                }
            }
            this.finished = true;
            if (error != null) {
                // Only the first error is thrown, after finished has been set, so a failed close
                // is not retried.
                throw sneakyThrow(error);
            }
        }
    }

    @Override
    public final void flush() {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.sink.sink.timeout();
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        buffer.getClass();
        BoundsChecks.checkOffsetAndCount(buffer.size(), 0L, byteCount);
        long remaining = byteCount;
        while (remaining > 0) {
            BufferSegment segment = buffer.b_3;
            segment.getClass();
            // Takes at most the readable bytes of the current source segment, so a large write is
            // fed one segment at a time.
            int count = (int) Math.min(remaining, segment.limit - segment.pos);
            this.deflater.setInput(segment.data, segment.pos, count);
            // Draining after each setInput uses up all input before the segment can be recycled,
            // so the Deflater is not left reading a recycled array.
            deflate(false);
            long consumed = count;
            buffer.c = buffer.size() - consumed;
            remaining -= consumed;
            int pos = segment.pos + count;
            segment.pos = pos;
            if (pos == segment.limit) {
                buffer.b_3 = segment.pop();
                SegmentRecycler.recycle(segment);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
