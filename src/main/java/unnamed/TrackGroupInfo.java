/*
 * Picks the entry at groupIndex from a Tracks object and keeps it with a track index and a track
 * id.
 */
package unnamed;

import com.google.android.exoplayer2.Tracks;

public final class TrackGroupInfo {

    public final TrackGroupEntry group;
    public final int trackIndex;
    public final String trackId;

    public TrackGroupInfo(Tracks tracks, int groupIndex, int trackIndex, String trackId) {
        group = (TrackGroupEntry) tracks.b.get(groupIndex);
        this.trackIndex = trackIndex;
        this.trackId = trackId;
    }
}
