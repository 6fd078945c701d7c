/*
 * Continuation object for sendConsentUpdate on a PayloadBuilder: it holds the suspend state fields
 * and, when resumed, calls back into that method with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public long seed;
    public final PayloadBuilder owner;

    public SuspendingContinuation2(final PayloadBuilder owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets the sign bit of label before re-entry and keeps the lower bits as they are.
        this.label |= Integer.MIN_VALUE;
        final Object tmpResult = this.owner.sendConsentUpdate(null, null, 0L, null, this);
        // A result that did not suspend comes back wrapped in OptionalWrapper; COROUTINE_SUSPENDED
        // passes through unwrapped.
        if (tmpResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new OptionalWrapper(tmpResult);
        }
        return tmpResult;
    }
}
