package unnamed;

/**
 * Holds a single track of a track group together with its format.
 */
public abstract class BaseTrackHolder {
    public final int groupIndex;
    public final MediaTrackGroup trackGroup;
    public final int trackIndex;
    public final androidx.media3.common.d format;

    public BaseTrackHolder(int groupIndex, MediaTrackGroup trackGroup, int trackIndex) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // trackIndex must be a valid index into trackGroup.formats, or construction throws
        // ArrayIndexOutOfBoundsException.
        this.format = trackGroup.formats[trackIndex];
    }

    /**
     * Determines whether the provided {@code otherTrackHolder} can be merged into this one. The base implementation never allows it.
     *
     * @param otherTrackHolder Other {@link BaseTrackHolder} object to check.
     * @return Whether the provided {@code otherTrackHolder} can be merged into this one.
     */
    public boolean canMerge(BaseTrackHolder otherTrackHolder) {
        // A non-null holder that is not a CompatibleTrackHolder throws ClassCastException before
        // false is returned.
        CompatibleTrackHolder compatTrackHolder = (CompatibleTrackHolder) otherTrackHolder;
        return false;
    }

    public abstract int getType();
}
