/*
 * Resumes a suspended ChannelDelegatingCollector.emit call: it stores the result, sets the sign
 * bit of resultLabel, and calls emit again with null and itself.
 */
package unnamed;

public final class EmitContinuation14 extends ContinuationImpl {
    public final ChannelDelegatingCollector flow;
    public Object result;
    public int resultLabel;

    public EmitContinuation14(ChannelDelegatingCollector flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
