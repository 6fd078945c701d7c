/*
 * Coroutine continuation that stores the resumed result, sets the sign bit of state, and re-enters
 * owner.initAdapter with null as the first argument and itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AdjustTracker owner;

    public SuspendContinuation(final AdjustTracker owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.initAdapter(null, this);
    }
}
