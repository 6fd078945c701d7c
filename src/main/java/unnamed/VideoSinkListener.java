package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzafa;
import com.google.android.gms.internal.ads.zznd;

public final class VideoSinkListener implements zzafa {
    public final zzadn renderer;

    public VideoSinkListener(zzadn renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void zza() {
        zznd callback = this.renderer.I;
        if (callback != null) {
            callback.zza();
        }
    }

    @Override
    public final void zzb() {
        zzadn renderer = this.renderer;
        Surface surface = renderer.R0;
        if (surface != null) {
            zzaex eventDispatcher = renderer.B0;
            Handler handler = eventDispatcher.a;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new DeferredTask2(eventDispatcher, surface, elapsedRealtime));
            }
            // U0 is set whenever a surface exists, even when there is no handler to post to.
            renderer.U0 = true;
        }
    }

    @Override
    public final void zzc() {
        zzadn renderer = this.renderer;
        if (renderer.R0 != null) {
            renderer.x0(0, 1);
        }
    }
}
