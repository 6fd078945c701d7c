/*
 * Holds resume state for SuspendFunctionHost.execute: when resumed, it records the result, sets
 * the sign bit of labelState, and calls the owner's execute again with null arguments and itself
 * as the continuation, returning whatever execute returns.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

    public SuspendFunctionHost helper;

    public Object argument;

    public CollectorRef collector;

    public Object result;

    public int labelState;

    public CoroutineScopeRef scope;

    public FlowRef flow;

    public ImageRequestOptions channel;

    public int index;

    public final SuspendFunctionHost owner;

    public SuspendContinuation3(SuspendFunctionHost e, ContinuationImpl iContinuation) {
        super(iContinuation);
        this.owner = e;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, null, this);
    }
}
