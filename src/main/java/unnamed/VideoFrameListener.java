/*
 * Listener implementing zzaea and zzmz. Its c reads the mode and returns without acting on the
 * frame, NO_OP is a shared instance with mode 0, and the two private methods take the same frame
 * arguments and have empty bodies.
 */
package unnamed;

import android.media.MediaFormat;

import com.google.android.gms.internal.ads.zzaea;
import com.google.android.gms.internal.ads.zzmz;
import com.google.android.gms.internal.ads.zzv;

public final class VideoFrameListener implements zzaea, zzmz {
    public static final VideoFrameListener NO_OP = new VideoFrameListener((byte) 0);
    public final byte mode;

    public VideoFrameListener(byte mode) {
        this.mode = mode;
    }

    private final void ignoreFrame(long presentationTimeUs, long releaseTimeNs, zzv format, MediaFormat mediaFormat) {
    }

    private final void ignoreFrameTiming(long presentationTimeUs, long releaseTimeNs, zzv format, MediaFormat mediaFormat) {
    }

    @Override
    public void g(int i, Object obj) {
        throw null;
    }

    @Override
    public final void c(long presentationTimeUs, long releaseTimeNs, zzv format, MediaFormat mediaFormat) {
        byte b = this.mode;
    }
}
