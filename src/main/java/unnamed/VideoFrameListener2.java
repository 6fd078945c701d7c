/*
 * Callback run for each video frame with its times and formats.
 */
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener2 {
   void onVideoFrame(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.d format, MediaFormat mediaFormat);
}
