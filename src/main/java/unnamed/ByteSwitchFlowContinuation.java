/*
 * Resumes a suspended ByteSwitchFlow.collect call: it stores the resumed result, sets the top bit
 * of label, and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class ByteSwitchFlowContinuation extends ContinuationImpl {
    public final ByteSwitchFlow flow;
    public Object result;
    public int label;

    public ByteSwitchFlowContinuation(ByteSwitchFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
