package unnamed;

import java.nio.ByteBuffer;

/**
 * Audio processor that drops trimStartFrames frames from the start of a stream and holds back the
 * latest trimEndFrames frames. queueInput discards input until the start skip is used up. It then
 * keeps the newest bytes in paddingBuffer and outputs only what overflows it. The held bytes are
 * later either counted as skipped at end of stream or emitted by getOutput. onFlush sizes the
 * buffers from the configured format, so it must follow onConfigure before input is queued.
 */
public final class SilenceSkippingProcessor extends BaseProcessor {

    public int trimEndFrames;

    public boolean isActive;

    public byte[] paddingBuffer;

    public int paddingSize;

    /**
     * Bytes still to discard from the start, set at the first flush after configuring.
     */
    public int remainingSkipBytes;

    /**
     * Counts frames removed, both from the start and from held bytes dropped at end of stream.
     */
    public long skippedFrames;

    public int trimStartFrames;

    @Override
    public final AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledFormatException {
        // Only encoding 2 is accepted; any other throws UnhandledFormatException.
        if(inputFormat.encoding != 2) {
            throw new UnhandledFormatException(inputFormat);
        }

        this.isActive = true;
        // With no trimming, NOT_SET is returned. isActive is still set, so the next flush rebuilds
        // the buffers.
        return this.trimStartFrames == 0 && this.trimEndFrames == 0 ? AudioFormat.NOT_SET : inputFormat;
    }

    @Override
    public final void onFlush() {
        // Buffers are rebuilt only at the first flush after configure. For example, trimEnd 2 at 4
        // bytes per frame gives an 8-byte padding buffer, and trimStart 3 gives 12 bytes to skip.
        // Later flushes only empty the held bytes.
        if(this.isActive) {
            this.isActive = false;
            int trimEnd = this.trimEndFrames;
            AudioFormat format = this.inputAudioFormat;
            int bytesPerFrame = format.bytesPerFrame;

            this.paddingBuffer = new byte[trimEnd * bytesPerFrame];
            this.remainingSkipBytes = this.trimStartFrames * bytesPerFrame;
        }

        this.paddingSize = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if(this.isActive) {
            int paddingBytes = this.paddingSize;
            // Held bytes are dropped and counted as skipped; 8 held bytes at 4 bytes per frame add
            // 2 frames.
            if(paddingBytes > 0) {
                int bytesPerFrame = this.inputAudioFormat.bytesPerFrame;

                this.skippedFrames += paddingBytes / bytesPerFrame;
            }

            this.paddingSize = 0;
        }
    }

    @Override
    public final void onReset() {
        this.paddingBuffer = Util2.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final ByteBuffer getOutput() {
        byte[] padding;
        // Once the base has ended, any bytes still held are placed in a last output buffer before
        // the base output is returned.
        if(super.isEnded()) {
            int pending = this.paddingSize;
            if(pending > 0) {
                padding = this.paddingBuffer;

                ByteBuffer buffer = this.replaceOutputBuffer(pending);
                buffer.put(padding, 0, this.paddingSize).flip();
                this.paddingSize = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final boolean isEnded() {
        boolean ended;

        // Not ended while held bytes remain, so getOutput can still drain them.
        if (super.isEnded() && this.paddingSize == 0) {
            ended = true;
        } else {
            ended = false;
        }

        return ended;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int length = limit - position;

        if (length == 0) {
            return;
        }

        // For example, 20 input bytes with 12 still to skip drop 12 and leave 8. If the input is
        // no longer than the remaining skip, all of it is dropped and nothing is output.
        int skipBytes = Math.min(length, this.remainingSkipBytes);
        this.skippedFrames += skipBytes / this.inputAudioFormat.bytesPerFrame;
        this.remainingSkipBytes -= skipBytes;
        inputBuffer.position(position + skipBytes);

        if (this.remainingSkipBytes > 0) {
            return;
        }

        int remainingBytes = length - skipBytes;
        // The output size is whatever overflows the padding buffer. An 8-byte buffer holding 8
        // bytes plus 8 new bytes sends out 8 + 8 - 8 = 8 bytes, taken first from the oldest held
        // bytes. When nothing overflows, constrainValue reduces both copies to zero and all new
        // bytes are held.
        int bufferSize = paddingSize + remainingBytes - paddingBuffer.length;
        ByteBuffer buffer = replaceOutputBuffer(bufferSize);
        int paddingToCopy = Util2.constrainValue(bufferSize, 0, paddingSize);
        buffer.put(paddingBuffer, 0, paddingToCopy);
        bufferSize -= paddingToCopy;
        int inputToCopy = Util2.constrainValue(bufferSize, 0, remainingBytes);
        inputBuffer.limit(inputBuffer.position() + inputToCopy);
        buffer.put(inputBuffer);
        inputBuffer.limit(limit);
        remainingBytes -= inputToCopy;
        paddingSize -= paddingToCopy;

        // Moves the unsent held bytes to the front, then appends the rest of the input, so
        // paddingBuffer keeps the most recent bytes in order.
        System.arraycopy(paddingBuffer, paddingToCopy, paddingBuffer, 0, paddingSize);
        inputBuffer.get(paddingBuffer, paddingSize, remainingBytes);
        paddingSize += remainingBytes;
        buffer.flip();
    }
}
