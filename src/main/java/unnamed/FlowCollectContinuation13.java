/*
 * Continuation state for a suspended SourceFlow.collect call: resuming stores the result, sets the
 * sign bit of label, and re-enters collect with this object.
 */
package unnamed;

public final class FlowCollectContinuation13 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SourceFlow flow;

    public FlowCollectContinuation13(SourceFlow flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
