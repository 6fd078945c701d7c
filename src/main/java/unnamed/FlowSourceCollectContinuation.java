/*
 * Continuation that stores the resumed value and re-enters FlowSource.collect with itself, so
 * collection picks up where it suspended.
 */
package unnamed;

public final class FlowSourceCollectContinuation extends ContinuationBase {
    public final FlowSource flow;
    public int label;
    public Object result;

    public FlowSourceCollectContinuation(FlowSource flow, ContinuationRef continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags to collect that this continuation is resuming; the lower bits of
        // label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
