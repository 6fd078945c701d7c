/*
 * Holds the suspended state of FlowTransform.emit. On resumption it stores the result, sets the
 * top bit of flags, and calls emit again with null and itself.
 */
package unnamed;

public final class EmitContinuation4 extends ContinuationBase {
    public int flags;
    public Object result;
    public final FlowTransform flow;

    public EmitContinuation4(FlowTransform flowTransform, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.flow = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
