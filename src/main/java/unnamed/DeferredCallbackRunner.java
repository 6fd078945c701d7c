/*
 * Packages a code and two longs into a Runnable that later passes them to the holder's listener.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabt;

public final class DeferredCallbackRunner implements Runnable {
    public final CallbackHolder holder;
    public final int code;
    public final long firstValue;
    public final long secondValue;

    public DeferredCallbackRunner(CallbackHolder holder, int i, long j, long j2) {
        this.holder = holder;
        this.code = i;
        this.firstValue = j;
        this.secondValue = j2;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, so the holder's listener at that moment is the
        // one called.
        zzabt listener = this.holder.listener;
        listener.c(this.code, this.firstValue, this.secondValue);
    }
}
