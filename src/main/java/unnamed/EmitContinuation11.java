/*
 * Kotlin continuation for the suspending emit of ChannelDelegatingCollector. On resumption it
 * saves the result and calls back into emit, which continues from its saved label.
 */
package unnamed;

public final class EmitContinuation11 extends ContinuationImpl {
    public int label;
    public Object result;

    public final ChannelDelegatingCollector flow;

    public EmitContinuation11(ChannelDelegatingCollector channelDelegatingCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.flow = channelDelegatingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit it is being resumed with this continuation rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
