/*
 * Resume state for TaggedFlow.collect. invokeSuspend keeps the result, sets the top bit of label
 * and calls collect again with a null collector and this object.
 */
package unnamed;

public final class SuspendCollect extends ContinuationImpl {

    public int label;
    public Object result;
    public final TaggedFlow flow;

    public SuspendCollect(TaggedFlow taggedFlow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = taggedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
