/*
 * Holds the suspended state of a collect call on a ContentFlowDispatcher. invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls collect again with this continuation, so
 * collect carries on from the saved label.
 */
package unnamed;

public final class FlowCollectContinuation9 extends ContinuationImpl {
    public final ContentFlowDispatcher flow;
    public int label;
    public Object result;

    public FlowCollectContinuation9(ContentFlowDispatcher flow, kotlin.coroutines.Continuation continuation) {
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
