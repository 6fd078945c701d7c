/*
 * Exposes the bytes of a ByteBuffer as an InputStream, taking the buffer either from a TypedSource
 * or from the b field of a protobuf b7 object. The constructor slices the source buffer, so reads,
 * mark and reset move only this stream's own position while the contents stay shared with the
 * source. The mode byte records which constructor ran, and both modes behave the same in every
 * method.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public final class ByteBufferInputStream extends InputStream {
    public final byte mode;
    public final ByteBuffer buffer;

    public ByteBufferInputStream(TypedSource source)
    {
        super();
        this.mode = 0;
        // slice() covers only position..limit of the source at construction time, so bytes before
        // the source's position are never visible here.
        this.buffer = source.buffer.slice();
    }

    public ByteBufferInputStream(com.explorestack.protobuf.b7 source)
    {
        super();
        this.mode = 1;
        this.buffer = source.b.slice();
    }

    @Override
    public final int available() {
        switch (mode) {
            case 0:
            {
                return this.buffer.remaining();
            }
            default:
            {
                return this.buffer.remaining();
            }
        }
    }

    @Override
    public final void mark(int readLimit) {
        switch (mode) {
            case 0:
            {
                this.buffer.mark();
                break;
            }
            default:
            {
                ((Buffer) this.buffer).mark();
            }
        }
    }

    @Override
    public final boolean markSupported() {
        switch (mode) {
            case 0:
            case 1:
                return true;
        }

        return true;
    }

    @Override
    public final int read() {
        switch(mode) {
            case 0:
                if (this.buffer.hasRemaining()) {
                    // Masking with 255 turns the signed byte into 0..255, so a 0xFF byte reads as
                    // 255 and only end of data yields -1.
                    return this.buffer.get() & 255;
                }
            default:
                if (this.buffer.hasRemaining()) {
                    return this.buffer.get() & 255;
                }

        }

        return -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int len) {
        switch(mode) {
            case 0:
                if (this.buffer.hasRemaining()) {
                    // Clamps the request to what is left. For example, len 10 with 4 bytes
                    // remaining copies 4 and returns 4, and the next call returns -1.
                    len = Math.min(len, this.buffer.remaining());
                    this.buffer.get(bytes, offset, len);
                    return len;
                }
            default:
                if (this.buffer.hasRemaining()) {
                    len = Math.min(len, this.buffer.remaining());
                    this.buffer.get(bytes, offset, len);
                    return len;
                }
        }

        return -1;
    }

    @Override
    public final void reset() throws IOException {
        switch (mode) {
            case 0:
            {
                try {
                    // Without a prior mark(), ByteBuffer.reset throws InvalidMarkException, which
                    // is rethrown as the IOException that InputStream.reset declares.
                    this.buffer.reset();
                } catch (InvalidMarkException e) {
                    throw new IOException(e);
                }

                break;
            }

            default:
            {
                try {
                    ((Buffer) this.buffer).reset();
                } catch (InvalidMarkException e) {
                    throw new IOException(e);
                }
            }
        }
    }
}
