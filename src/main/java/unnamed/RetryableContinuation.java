/*
 * Continuation for BillingSettings.execute: on resumption it records the result, sets the top bit
 * of stateFlags and calls execute again with a null argument and itself.
 */
package unnamed;

public final class RetryableContinuation extends la2 {
    public Object result;
    public int stateFlags;
    public final BillingSettings owner;

    public RetryableContinuation(BillingSettings owner, ka2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
