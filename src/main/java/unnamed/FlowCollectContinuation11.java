/*
 * Resume state for ContentFlowDispatcher.collect. invokeSuspend records the result, sets the top
 * bit of label and calls collect again with a null collector and this object.
 */
package unnamed;

public final class FlowCollectContinuation11 extends ContinuationImpl {

    public int label;
    public ContentFlowDispatcher collector;
    public FlowCollector2 result;
    public Object resultValue;
    public final ContentFlowDispatcher flow;

    public FlowCollectContinuation11(ContentFlowDispatcher flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        resultValue = obj;
        label |= 0x80000000;
        return flow.collect(null, this);
    }

}
