/*
 * Immutable pair of a time in microseconds and a position, with value equality. ZERO holds both as
 * 0.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition ZERO = new PlaybackPosition(0L, 0L);

    public final long position;
    public final long timeUs;

    /**
     * The constructor takes timeUs first, the reverse of the field declaration order.
     */
    public PlaybackPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackPosition.class != obj.getClass()) {
            return false;
        }
        PlaybackPosition playbackPosition = (PlaybackPosition) obj;
        return this.timeUs == playbackPosition.timeUs && this.position == playbackPosition.position;
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int, so only the low 32 bits count; a timeUs of 4294967297 hashes
        // the same as 1.
        return ((int) this.timeUs) * 31 + ((int) this.position);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[timeUs=");
        builder.append(this.timeUs);
        builder.append(", position=");
        return StringUtil.appendValue(this.position, "]", builder);
    }
}
