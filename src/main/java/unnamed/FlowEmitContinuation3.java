/*
 * Resume frame for FlowTransform.emit: it records the resumed result, flags label's top bit, and
 * calls emit again passing itself.
 */
package unnamed;

public final class FlowEmitContinuation3 extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowTransform flow;

    public FlowEmitContinuation3(FlowTransform flow, kotlin.coroutines.Continuation continuation) {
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
