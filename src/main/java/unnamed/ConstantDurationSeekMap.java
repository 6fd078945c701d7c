/*
 * Seek map that reports itself seekable with a fixed negative duration constant, and answers each
 * seek request with one point at the requested time and byte position zero.
 */
package unnamed;

public final class ConstantDurationSeekMap implements SeekPointMap {
    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long j) {
        final SeekPosition point = new SeekPosition(j, 0L);
        return new SeekPointPair(point, point);
    }
}
