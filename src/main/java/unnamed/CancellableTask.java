/*
 * Ties an optional pending job to this event's release: release cancels the job with a null
 * argument, clears the field, then runs the parent's release.
 */
package unnamed;

public abstract class CancellableTask extends ImpressionEvent {
    public CancellableJob pendingCall;

    @Override
    public final void release() {
        final Cancellable pending = this.pendingCall;
        if (pending != null) {
            pending.cancel(null);
        }
        this.pendingCall = null;
        super.release();
    }

    public CancellableTask(IActivityTracker eUActivityManager, Logger2 logWrapper) {
        super(eUActivityManager, logWrapper);
    }

}
