/*
 * Resumes a SuspendingTask. invokeSuspend stores the resume value in result, sets only the sign
 * bit of suspendFlags and re-enters owner.execute with this same frame, returning what execute
 * returns.
 */
package unnamed;

public final class SuspendResumeContinuation extends ResumableFrame {
    public Object result;
    public final SuspendingTask owner;
    public int suspendFlags;

    public SuspendResumeContinuation(SuspendingTask task, ResumableFrame frame) {
        super(frame);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
