/*
 * Continuation frame for ChannelDelegatingCollector.emit. On resume it stores the result, flags
 * label, and calls emit again with itself so emit can continue from its saved state.
 */
package unnamed;

public final class FlowEmitContinuation5 extends ContinuationBase {
    public int label;
    public Object result;
    public final ChannelDelegatingCollector collector;

    public FlowEmitContinuation5(ChannelDelegatingCollector collector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells emit that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
