/*
 * Continuation frame for FlowTransform.emit: when resumed, it stores the result, marks its label
 * and calls emit again with itself.
 */
package unnamed;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public final FlowTransform flow;
    public Object result;
    public int label;

    public FlowEmitContinuation2(FlowTransform flowTransform, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.flow = flowTransform;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so emit treats the call as a re-entry
        // and not as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
