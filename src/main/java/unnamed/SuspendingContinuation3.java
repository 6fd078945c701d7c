/*
 * Continuation state for a suspending call on Owner: it keeps the resumed result and a label, then
 * re-enters the owner with itself.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Owner owner;

    public SuspendingContinuation3(Owner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before control returns to the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeOwner(this);
    }
}
