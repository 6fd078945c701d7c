/*
 * Receives a frame's presentation time, release time, source object and media format.
 */
package unnamed;

import android.media.MediaFormat;

public interface FrameMetadataListener {
    void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, AdConfigSource2 source2, MediaFormat mediaFormat);
}
