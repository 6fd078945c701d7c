/*
 * Re-entry frame for ChannelDelegatingCollector.emit: invokeSuspend saves the result, raises
 * label's sign bit to mark resumption, and re-invokes emit with itself.
 */
package unnamed;

public final class SharedFlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ChannelDelegatingCollector flow;

    public SharedFlowEmitContinuation(ChannelDelegatingCollector flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
