/*
 * Holds the suspended state of TaggedFlow.collect. On resumption it stores the incoming value,
 * sets label's sign bit and calls collect again with itself and a null collector.
 */
package unnamed;

public final class TaggedFlowCollectContinuation extends ContinuationImpl {
    public final TaggedFlow flow;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }

    public TaggedFlowCollectContinuation(TaggedFlow taggedFlow, Continuation continuation) {
        super(continuation);
        this.flow = taggedFlow;
    }
}
