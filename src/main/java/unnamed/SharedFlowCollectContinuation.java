/*
 * Saves the suspended state of CollectModeFlow.collect. On resume it stores the delivered result,
 * sets the top bit of resultState, and calls collect again with a null collector and itself.
 */
package unnamed;

// Continuation for CollectModeFlow.collect
public final class SharedFlowCollectContinuation extends ContinuationImpl {
    public int resultState;
    public Object result;
    public final CollectModeFlow flow;

    public SharedFlowCollectContinuation(CollectModeFlow flow, kotlin.coroutines.Continuation completion) {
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
