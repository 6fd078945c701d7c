/*
 * Runnable that acts on a zzdqm manager in one of two ways chosen by a byte. Action 0 tears down
 * the zzdqr the manager holds, under that object's lock, destroying and dropping its views and
 * cancelling pending work. Any other value reads the native template id and notifies the one
 * listener registered for that template with the matching ad object. A missing listener turns the
 * notification into a no-op, and a RemoteException from a listener is logged, not thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbnh;
import com.google.android.gms.internal.ads.zzbnj;
import com.google.android.gms.internal.ads.zzbnm;
import com.google.android.gms.internal.ads.zzbnq;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbnz;
import com.google.android.gms.internal.ads.zzbog;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbtc;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdrb;

import java.util.concurrent.Future;

public final class NativeAdNotifyTask implements Runnable {
    /**
     * Only 0 selects teardown; every other byte value takes the notify path.
     */
    public final byte action;
    public final zzdqm adManager;

    public NativeAdNotifyTask(zzdqm manager, byte b) {
        this.action = b;
        this.adManager = manager;
    }

    @Override
    public final void run() {
        byte b = this.action;
        zzdqm manager = this.adManager;
        switch (b) {
            case 0:
                // Called before the lock on the zzdqr below is taken, so it runs outside that
                // lock.
                manager.n.zzA();
                zzdqr assets = manager.m;
                // Holding this lock makes the whole teardown atomic for other code that
                // synchronizes on the same zzdqr.
                synchronized (assets) {
                    zzclm firstView = assets.i;
                    // Each of the three zzclm views is destroyed and its field nulled, so a second
                    // run finds null and skips it.
                    if (firstView != null) {
                        firstView.destroy();
                        assets.i = null;
                    }
                    zzclm secondView = assets.j;
                    if (secondView != null) {
                        secondView.destroy();
                        assets.j = null;
                    }
                    zzclm thirdView = assets.k;
                    if (thirdView != null) {
                        thirdView.destroy();
                        assets.k = null;
                    }
                    Future future = assets.m;
                    if (future != null) {
                        // Both pending tasks are cancelled with false, so a task already running
                        // finishes instead of being interrupted.
                        future.cancel(false);
                        assets.m = null;
                    }
                    zzcgo pendingTask = assets.n;
                    if (pendingTask != null) {
                        pendingTask.cancel(false);
                        assets.n = null;
                    }
                    // These fields need no destroy or cancel call, so they are only nulled or
                    // cleared.
                    assets.l = null;
                    assets.v.clear();
                    assets.w.clear();
                    assets.b = null;
                    assets.c = null;
                    assets.d = null;
                    assets.e = null;
                    assets.h = null;
                    assets.o = null;
                    assets.p = null;
                    assets.q = null;
                    assets.s = null;
                    assets.t = null;
                    assets.u = null;
                }
                return;
            default:
                zzdrb listeners = manager.q;
                try {
                    zzdqr loadedAssets = manager.m;
                    // The id picks the listener: 1, 2, 6 and 7 use fixed listener fields, 3 looks
                    // one up by name, and any other value, 4 and 5 included, only logs "Wrong
                    // native template id!".
                    int templateId = loadedAssets.q();
                    if (templateId == 1) {
                        zzbnt appInstallListener = listeners.a;
                        if (appInstallListener != null) {
                            // For ids 1, 2 and 6, manager.l() runs before the listener is called;
                            // ids 3 and 7 skip it.
                            manager.l();
                            appInstallListener.w3((zzbnj) manager.r.zzb());
                            return;
                        }
                        return;
                    } else if (templateId == 2) {
                        zzbnq contentListener = listeners.b;
                        if (contentListener != null) {
                            manager.l();
                            contentListener.N1((zzbnh) manager.s.zzb());
                            return;
                        }
                        return;
                    } else if (templateId == 3) {
                        String customTemplateId = loadedAssets.g();
                        // A null custom template name yields no listener; otherwise the name is
                        // looked up in listeners.f, and that lookup can also miss.
                        zzbnz customListener = customTemplateId != null ? (zzbnz) listeners.f.get(customTemplateId) : null;
                        if (customListener != null) {
                            if (loadedAssets.h() != null) {
                                manager.e("Google", true);
                            }
                            customListener.e3((zzbnm) manager.v.zzb());
                            return;
                        }
                        return;
                    } else if (templateId == 6) {
                        zzbog unifiedListener = listeners.c;
                        if (unifiedListener != null) {
                            manager.l();
                            unifiedListener.z3((zzbom) manager.t.zzb());
                            return;
                        }
                        return;
                    } else if (templateId != 7) {
                        int i = zze.zza;
                        zzo.zzf("Wrong native template id!");
                        return;
                    } else {
                        zzbtc instreamListener = listeners.e;
                        if (instreamListener != null) {
                            instreamListener.Z1((zzbsw) manager.u.zzb());
                            return;
                        }
                        return;
                    }
                } catch (RemoteException e) {
                    int i2 = zze.zza;
                    zzo.zzg("RemoteException when notifyAdLoad is called", e);
                    return;
                }
        }
    }
}
