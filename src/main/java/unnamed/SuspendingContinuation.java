/*
 * Resumes a suspended ReadContext.read call: it stores the resumed result, sets the top bit of
 * label, and calls read again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {

    public final ReadContext owner;
    public Object result;
    public int label;

    public SuspendingContinuation(ReadContext owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}
