/*
 * Seek map for a stream at a constant byte rate. Byte offsets and microsecond times convert
 * linearly, using sampleRate as bits per second, and seek targets are aligned to bytesPerFrame. A
 * dataEnd of -1 marks unknown length, which leaves the duration unset and limits seeking unless
 * constantBitrate is true.
 */
package unnamed;

public final class ConstantBitrateSeekMap2 implements SeekMap2, SeekMap {
    public final int bytesPerFrame;
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final int sampleRate;
    public final boolean constantBitrate;

    public ConstantBitrateSeekMap2(
        int sampleRate,
        int frameSize,
        long dataEnd,
        long dataStart,
        boolean constantBitrate) {

        this.dataEnd = dataEnd;
        this.dataStart = dataStart;
        // A frame size of -1 becomes 1, so alignment then works on single bytes.
        this.bytesPerFrame = frameSize == -1 ? 1 : frameSize;
        this.sampleRate = sampleRate;
        this.constantBitrate = constantBitrate;

        if (dataEnd == -1L) {
            this.dataSize = -1;
            this.durationUs = -9223372036854775807L;
            return;
        }
        long dataSize = dataEnd - dataStart;
        this.dataSize = dataSize;
        // Example: dataStart 100, dataEnd 16100 and sampleRate 128000 give dataSize 16000 and
        // durationUs 16000*8000000/128000 = 1000000. A negative size counts as zero.
        this.durationUs = (Math.max(0L, dataSize) * 8000000L) / sampleRate;
    }

    @Override
    public final long getLastSeekPosition() {
        return -1;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long alignedPosition;
        long clampedPosition;

        long offset = this.dataStart;
        long dataSize = this.dataSize;

        // With unknown length and no constant-bitrate flag, the only seek point is time 0 at
        // dataStart.
        if (dataSize == -1L && !this.constantBitrate) {
            PlaybackPosition startPos = new PlaybackPosition(0L, offset);
            return new SeekPoints(startPos, startPos);
        }

        long estimatedPosition = ((long) this.sampleRate * timeUs) / 8000000L;
        long frameSize = (long) this.bytesPerFrame;
        // Continuing the example with bytesPerFrame 417 and timeUs 500000: the estimate is 8000
        // bytes, aligned down to 7923, clamped to at most 15583 so a whole last frame fits, giving
        // target offset 8023 and timestamp 495187.
        alignedPosition = (estimatedPosition / frameSize) * frameSize;
        clampedPosition = (dataSize != -1L)
            ? Math.min(alignedPosition, dataSize - frameSize)
            : alignedPosition;

        long targetPosition = offset + Math.max(clampedPosition, 0L);
        long timestamp = (Math.max(0L, targetPosition - this.dataStart) * 8000000L) / (long) this.sampleRate;

        PlaybackPosition firstPosition = new PlaybackPosition(timestamp, targetPosition);

        // Rounding down put the first point before the requested time, so the next frame (offset
        // 8440, time 521250) is also offered if it starts before dataEnd.
        if (dataSize != -1L && timestamp < timeUs) {
            long secondPosition = targetPosition + (long) this.bytesPerFrame;
            if (secondPosition < this.dataEnd) {
                long secondTimestamp = (Math.max(0L, secondPosition - this.dataStart) * 8000000L) / (long) this.sampleRate;
                PlaybackPosition pos = new PlaybackPosition(secondTimestamp, secondPosition);
                return new SeekPoints(firstPosition, pos);
            }
        }

        return new SeekPoints(firstPosition, firstPosition);
    }

    @Override
    public final long getTimeUs(long position) {
        return (Math.max(0L, position - this.dataStart) * 8000000L) / (long) this.sampleRate;
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1L || this.constantBitrate;
    }
}
