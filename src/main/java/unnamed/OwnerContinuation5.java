/*
 * Continuation for a SuspendingWorker: on resumption it records the value, sets the sign bit of
 * resultState and calls owner.resume with 0L and itself.
 */
package unnamed;

public final class OwnerContinuation5 extends ResumableContinuation {
    public Object result;
    public int resultState;
    public final SuspendingWorker owner;

    public OwnerContinuation5(SuspendingWorker owner, ResumableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        SuspendingWorker owner = this.owner;
        // marks the continuation as being resumed
        this.resultState |= Integer.MIN_VALUE;
        return owner.resume(0L, this);
    }
}
