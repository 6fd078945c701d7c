/*
 * Relays audio track callbacks to the renderer held by sink.l by posting AudioEventRunnable tasks
 * to the renderer's dispatcher handler, so the events are handled on that handler's thread. Four
 * of the five callbacks do nothing unless sink.h is this very listener, which drops callbacks from
 * a listener the sink no longer holds; zze skips that check.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zznd;
import com.google.android.gms.internal.ads.zzqx;
import com.google.android.gms.internal.ads.zzri;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.internal.ads.zzsc;
import com.google.android.gms.internal.ads.zztd;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;

public final class AudioSinkListener implements zzqx {
    public final zztw sink;
    public final zzri config;

    public AudioSinkListener(zztw sink, zzri config) {
        this.sink = sink;
        this.config = config;
    }

    @Override
    public final void a(long j) {
        zztw sink = this.sink;
        if (this == sink.h) {
            AudioSinkCallback callback = sink.l;
            if (callback != null) {
                zzuc renderer = (zzuc) callback.renderer;
                // renderer.L0 is set before the post, even when the dispatcher has no handler and
                // the event is dropped.
                renderer.L0 = true;
                zzry dispatcher = renderer.A0;
                Handler handler = dispatcher.a;
                if (handler != null) {
                    handler.post(new AudioEventRunnable(dispatcher, j));
                }
            }
        }
    }

    @Override
    public final void zzb() {
        zztw sink = this.sink;
        if (this == sink.h) {
            AudioSinkCallback callback = sink.l;
            // Needs both a callback and sink.N; without either, the wakeup call is skipped.
            if (callback != null && sink.N) {
                zznd wakeup = ((zzuc) callback.renderer).I;
                if (wakeup != null) {
                    wakeup.zza();
                }
            }
        }
    }

    @Override
    public final void zzc() {
        zztw sink = this.sink;
        if (this == sink.h && sink.L) {
            sink.M = true;
        }
    }

    @Override
    public final void zzd() {
        zztw sink = this.sink;
        if (this == sink.h && sink.l != null) {
            SinkConfiguration configuration = sink.n;
            int frameSize = configuration.frameSize;
            long bufferDuration;
            // A frameSize of -1 skips the division; for example, a 4096-byte buffer with 4-byte
            // frames gives 1024 frames, which go to zzfm.v with the sample rate.
            if (frameSize != -1) {
                long frames = configuration.format.bufferSize / frameSize;
                zztd track = sink.r;
                track.getClass();
                bufferDuration = zzfm.v(track.a.getSampleRate(), frames);
            } else {
                // Long.MIN_VALUE + 1, used in place of a computed duration.
                bufferDuration = -9223372036854775807L;
            }
            long startTime = sink.T;
            // Milliseconds on the elapsedRealtime clock since sink.T.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            AudioSinkCallback callback = sink.l;
            int bufferSize = sink.n.format.bufferSize;
            zzry dispatcher = ((zzuc) callback.renderer).A0;
            long reportedDuration = zzfm.t(bufferDuration);
            Handler handler = dispatcher.a;
            if (handler != null) {
                handler.post(new AudioEventRunnable(dispatcher, bufferSize, reportedDuration, elapsed));
            }
        }
    }

    @Override
    public final void zze() {
        // Decrements the shared static counter on every call, whether or not a callback is
        // attached.
        zztw.Y.getAndDecrement();
        AudioSinkCallback callback = this.sink.l;
        if (callback != null) {
            int configValue = this.config.a;
            zzsc event = new zzsc();
            zzry dispatcher = ((zzuc) callback.renderer).A0;
            Handler handler = dispatcher.a;
            if (handler != null) {
                handler.post(new AudioEventRunnable(dispatcher, event, (byte) 1));
            }
        }
    }
}
