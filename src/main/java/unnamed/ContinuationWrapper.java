/*
 * Resumption frame for PendingAwaiter.awaitPending: on resume it stores the incoming result, sets
 * the top bit of label, and calls awaitPending again with itself so the owner can continue from
 * its saved state.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public final PendingAwaiter owner;

    public ContinuationWrapper(PendingAwaiter stateFlowSlot, ContinuationImpl getContinuationImpl) {
        super(getContinuationImpl);
        this.owner = stateFlowSlot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitPending(this);
    }
}
