/*
 * Tracks muted and active flags and posts each real change as a task to a handler made by the
 * clock for the given looper. Listeners therefore see changes in the order they were posted.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class AppStateController {
    public boolean muted;
    public final ContextHolder contextHolder;
    public final HandlerMessenger handler;
    public boolean active;

    public AppStateController(Context context, Looper looper, Clock clock) {
        this.contextHolder = new ContextHolder(context.getApplicationContext());
        this.handler = ((DefaultClock)clock).createHandler(looper, null);
    }

    public final void setMuted(final boolean muted) {
        if (this.muted != muted) {
            this.muted = muted;
            // A mute change made while inactive is only stored, not posted; the next setActive
            // task picks it up because it carries the current muted value.
            if (active) {
                final DispatchRunnable e = new DispatchRunnable(this, muted, (byte)2);
                this.handler.post(e);
            }
        }
    }
    
    public final void setActive(boolean active) {
       // Calls that repeat the current value post nothing; each real change posts one task holding
       // both the new active flag and the muted flag at that moment.
       if (this.active != active) {
          this.active = active;
          boolean muted = this.muted;
          ActiveStateTask task = new ActiveStateTask(this, active, muted, (byte)0);
          this.handler.post(task);
       }
    }
}
