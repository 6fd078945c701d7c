/*
 * Holds the resume state for a suspended call to CollectableFlow.collect: invokeSuspend stores the
 * incoming result, sets label's sign bit, then calls collect again with itself.
 */
package unnamed;

public final class CollectableFlowContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final CollectableFlow flow;

    public CollectableFlowContinuation(CollectableFlow flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
