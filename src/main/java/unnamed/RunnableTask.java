/*
 * Adapts an oia task to zzcu so that zze runs it; the owner argument is not stored.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcu;

public final class RunnableTask extends zzcu {
    public final oia runnable;

    public RunnableTask(nha owner, oia task) {
        this.runnable = task;
    }

    @Override
    public final void zze() {
        this.runnable.run();
    }
}
