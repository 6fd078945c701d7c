/*
 * Continuation state for a suspended FlowOperator.collect call: resuming stores the result, sets
 * the sign bit of labelBits, and re-enters collect with this object.
 */
package unnamed;

public final class CollectContinuation17 extends ContinuationImpl {
    public final FlowOperator flow;
    public Object result;
    public int labelBits;

    public CollectContinuation17(FlowOperator flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        labelBits |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
