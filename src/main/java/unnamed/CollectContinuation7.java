/*
 * Suspension state for a CatchingFlow collect call: on resume it stores the result, sets the sign
 * bit of label to mark the call as resumed, and re-enters collect with itself.
 */
package unnamed;

public final class CollectContinuation7 extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public final CatchingFlow flow;
    public int label;
    public Object result;

    public CollectContinuation7(CatchingFlow catchingFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = catchingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
