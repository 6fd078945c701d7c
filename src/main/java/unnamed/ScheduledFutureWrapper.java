/*
 * A future wrapper that also carries a ScheduledFuture. The delay and the ordering against other
 * Delayed values are read from that scheduled future. Cancelling cancels the inherited field first
 * and the scheduled future second.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;
import com.google.android.gms.internal.ads.zzhct;
import com.google.android.gms.internal.ads.zzhdh;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Implements {@link Delayed} by calling through to the scheduled future, which is
 * cancelled together with the delegate.
 */
public final class ScheduledFutureWrapper extends zzhct implements zzhdh {

    public final ScheduledFuture scheduledFuture;

    public ScheduledFutureWrapper(zzhbr delegate, ScheduledFuture scheduledFuture) {
        super(delegate);
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The scheduled future is cancelled only when the first cancel returns true. Otherwise it
        // is left as is, and false is returned.
        boolean ret = b.cancel(mayInterruptIfRunning);
        if (ret) {
            scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return ret;
    }

    @Override
    public final int compareTo(Object dlyOther) {
        // The argument must be a Delayed, or the cast throws ClassCastException.
        return scheduledFuture.compareTo((Delayed) dlyOther);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return scheduledFuture.getDelay(unit);
    }
}
