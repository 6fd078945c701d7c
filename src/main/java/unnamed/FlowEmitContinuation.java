/*
 * Keeps the suspended state of ChannelDelegatingCollector.emit. Resuming stores the result, sets
 * the top bit of resultState, and calls emit again with a null value and this object.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int resultState;
    public Object result;
    public final ChannelDelegatingCollector flow;

    public FlowEmitContinuation(ChannelDelegatingCollector flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
