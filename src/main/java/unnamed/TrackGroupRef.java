/*
 * An immutable reference to one track: the group state that holds it and its index within that
 * group.
 */
package unnamed;

public final class TrackGroupRef {
    public final TrackGroupState trackGroup;
    public final int trackIndex;

    public TrackGroupRef(TrackGroupState trackGroup, int trackIndex) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
    }
}
