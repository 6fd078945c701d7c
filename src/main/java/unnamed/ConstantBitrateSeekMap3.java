/*
 * Maps playback times to byte offsets in an audio data region made of fixed-size blocks, where
 * each block holds frameSize frames at format.frameRateHz. The constructor derives the block count
 * and the total duration once. getSeekPoints turns a time into the block at or before it, clamps
 * that block to the valid range, and pairs it with the following block when the target falls
 * between two blocks.
 */
package unnamed;

public final class ConstantBitrateSeekMap3 implements SeekMap {
    public final WavFormat format;
    public final long dataStartPosition;
    public final int frameSize;
    public final long frameCount;
    public final long durationUs;

    public ConstantBitrateSeekMap3(WavFormat format, int frameSize, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.frameSize = frameSize;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a trailing partial block: 1003 bytes with blockSize 4 gives 250
        // blocks.
        this.frameCount = (dataEndPosition - dataStartPosition) / format.blockSize;
        this.durationUs = Util2.scaleLargeTimestamp(frameCount * frameSize, 1000000L, format.frameRateHz);
    }

    @Override // unnamed.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekMap
    public final SeekPoints getSeekPoints(long timeUs) {
        long scaledTime = format.frameRateHz * timeUs;
        int frameSize = this.frameSize;
        // For example, frameRateHz 44100, frameSize 1 and timeUs 1_000_000 give 44100e6 / 1e6 =
        // block 44100.
        long targetIndex = scaledTime / (frameSize * 1000000L);
        long lastIndex = this.frameCount - 1;
        long index = Util2.constrainValue(targetIndex, 0L, lastIndex);
        int blockSize = format.blockSize;
        long dataStart = this.dataStartPosition;
        long seekTimeUs = Util2.scaleLargeTimestamp(index * frameSize, 1000000L, format.frameRateHz);
        PlaybackPosition position = new PlaybackPosition(seekTimeUs, blockSize * index + dataStart);
        // Covers an exact hit and a target clamped up to block 0, so a single point is enough.
        if (seekTimeUs >= timeUs) {
            return new SeekPoints(position, position);
        }
        if (index == lastIndex) {
            return new SeekPoints(position, position);
        }
        long nextIndex = index + 1;
        long nextTimeUs = Util2.scaleLargeTimestamp(nextIndex * this.frameSize, 1000000L, this.format.frameRateHz);
        PlaybackPosition PlaybackPosition = new PlaybackPosition(nextTimeUs, this.dataStartPosition + (nextIndex * this.format.blockSize));
        return new SeekPoints(position, PlaybackPosition);
    }

    @Override // unnamed.SeekMap
    public final boolean isSeekable() {
        return true;
    }
}
