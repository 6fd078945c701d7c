/*
 * Resume frame for FlowStep.emit: when resumed it saves the result, sets the sign bit of label and
 * calls emit again with itself as the continuation.
 */
package unnamed;

public final class FlowContinuation extends ContinuationFrame {
    public FlowStep L$0;
    public int label;
    public Object result;
    public final FlowStep this$0;

    public FlowContinuation(FlowStep owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
