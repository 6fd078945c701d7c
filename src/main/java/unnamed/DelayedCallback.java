/*
 * Runnable that switches on its mode byte. Mode 0 calls d() on the held zzfvq every time. Any
 * other mode calls b() only when the Boolean setting read through zzba.zzc() for zzbjg.q6 is true
 * and zzfvk.a.a is set; otherwise it does nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzfvk;
import com.google.android.gms.internal.ads.zzfvq;

public final class DelayedCallback implements Runnable {
    public final byte mode;
    public final zzfvq callback;

    public DelayedCallback(zzfvq target, byte modeValue) {
        mode = modeValue;
        callback = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                callback.d();
                return;
            default:
                zzfvq target = callback;
                if (((Boolean) zzba.zzc().a(zzbjg.q6)).booleanValue() && zzfvk.a.a) {
                    target.b();
                    return;
                }
                return;
        }
    }
}
