/*
 * Runnable that makes one lifecycle call on the host's current zzcht listener, held in field r.
 * The kind byte picks the call, and every branch does nothing when r is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzcht;

public final class LifecycleRunnable implements Runnable {
    public final byte kind;
    public final zzchj host;

    public LifecycleRunnable(zzchj zzchjVar, byte b) {
        this.kind = b;
        this.host = zzchjVar;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        zzchj zzchjVar = this.host;
        switch (b) {
            case 0:
                zzcht zzchtVar = zzchjVar.r;
                if (zzchtVar != null) {
                    zzchtVar.i();
                    return;
                }
                return;
            case 1:
                zzcht zzchtVar2 = zzchjVar.r;
                if (zzchtVar2 != null) {
                    zzchtVar2.e();
                    return;
                }
                return;
            case 2:
                zzcht zzchtVar3 = zzchjVar.r;
                if (zzchtVar3 != null) {
                    zzchtVar3.h();
                    // This second call reads r from the host again instead of reusing the local
                    // value.
                    zzchjVar.r.k();
                    return;
                }
                return;
            case 3:
                zzcht zzchtVar4 = zzchjVar.r;
                if (zzchtVar4 != null) {
                    // s records that m() has been called: kind-3 runs call m() only while s is
                    // false and then set it, while g() runs every time.
                    if (!zzchjVar.s) {
                        zzchtVar4.m();
                        zzchjVar.s = true;
                    }
                    zzchjVar.r.g();
                    return;
                }
                return;
            // Any kind other than 0 to 3 calls only h().
            default:
                zzcht zzchtVar5 = zzchjVar.r;
                if (zzchtVar5 != null) {
                    zzchtVar5.h();
                    return;
                }
                return;
        }
    }
}
