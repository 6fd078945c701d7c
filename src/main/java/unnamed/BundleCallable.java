/*
 * Packages a call into the measurement service's engine as a Callable, so it can be handed to an
 * executor. The service, params and bundle are captured at construction. call then reads the
 * service's engine field b, runs its V step, and returns the result of d0 applied to the stored
 * bundle and params.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final byte id;
    public final zzr params;
    public final Bundle bundle;
    public final zzjd service;

    public BundleCallable(zzjd service, zzr params, Bundle bundle, byte id) {
        this.id = id;
        this.params = params;
        this.bundle = bundle;
        this.service = service;
    }

    @Override
    public final Object call() {
        byte id = this.id;
        Bundle bundle = this.bundle;
        zzr params = this.params;
        zzjd service = this.service;
        // Both branches do the same work, so the id byte does not change the result.
        switch (id) {
            case 0:
                zzpg engine = service.b;
                // V runs before d0 on every call, and both branches keep that order.
                engine.V();
                return engine.d0(bundle, params);
            default:
                zzpg engine2 = service.b;
                engine2.V();
                return engine2.d0(bundle, params);
        }
    }
}
