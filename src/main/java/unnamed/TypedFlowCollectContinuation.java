/*
 * Keeps the suspended state of TypedFlow.collect. Resuming stores the result, sets the top bit of
 * resultState, and calls collect again with a null collector and itself.
 */
package unnamed;

public final class TypedFlowCollectContinuation extends ContinuationImpl {
    public int resultState;
    public Object result;
    public final TypedFlow flow;

    public TypedFlowCollectContinuation(TypedFlow flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
