/*
 * Maps a Track through Mp4Extractor.mapTrack, and any other input throws ClassCastException.
 */
package androidx.media3.extractor.mp4;

import mapping.Mapper;

public final class Mp4TrackMapper implements Mapper {
    @Override
    public final Object apply(final Object o) {
        return Mp4Extractor.mapTrack((Track) o);
    }
}
