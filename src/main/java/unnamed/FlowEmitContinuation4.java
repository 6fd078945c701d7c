/*
 * Resumption frame for FlowTransform.emit: it keeps the resumed result, sets the sign bit of label
 * to mark a resumed call, and re-enters emit with itself as the continuation.
 */
package unnamed;

public final class FlowEmitContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransform flow;

    public FlowEmitContinuation4(FlowTransform abstractFlowCdlsFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = abstractFlowCdlsFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
