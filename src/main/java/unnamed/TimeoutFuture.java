/*
 * Future that pairs an input future with a scheduled timeout. e() builds a text description of the
 * pending state, and f() passes cancellation on to the input and drops both references.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcr;
import com.google.android.gms.internal.play_billing.zzcz;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture extends zzcr implements zzcz {
    public zzcz inputFuture;
    public ScheduledFuture timeoutFuture;

    @Override
    public final String e() {
        zzcz delegate = this.inputFuture;
        ScheduledFuture scheduled = this.timeoutFuture;
        // No input future yields null; the remaining delay is shown only while it is still
        // positive, e.g. "inputFuture=[...], remaining delay=[250 ms]".
        if (delegate != null) {
            String description = StringFormatter.concat("inputFuture=[", delegate.toString(), "]");
            if (scheduled != null) {
                long remaining = scheduled.getDelay(TimeUnit.MILLISECONDS);
                if (remaining > 0) {
                    return new StringBuilder(description).append(", remaining delay=[").append(remaining).append(" ms]").toString();
                }
            }
            return description;
        }
        return null;
    }

    @Override
    public final void f() {
        Future inputFut = this.inputFuture;
        // The input is cancelled only when the b field holds a FutureCancellation and an input
        // exists, using the same interrupt flag that this future was cancelled with.
        boolean cancelled = this.b instanceof FutureCancellation;
        if (cancelled & inputFut != null) {
            Object state = this.b;
            boolean interrupt = state instanceof FutureCancellation && ((FutureCancellation) state).wasInterrupted;
            inputFut.cancel(interrupt);
        }
        Future timeoutFut = this.timeoutFuture;
        if (timeoutFut != null) {
            // The timer is cancelled without interrupt in every case, and both fields are nulled
            // afterwards.
            timeoutFut.cancel(false);
        }
        this.inputFuture = null;
        this.timeoutFuture = null;
    }
}
