/*
 * Resumes a suspended collection: it stores the result, sets the top bit of label, and calls
 * flow.collect again with a null collector and itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation4 extends la2 {
    public final Flow flow;

    public FlowCollectContinuation4(Flow flow, ka2 flowtransformscopeimpl) {
        super(flowtransformscopeimpl);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
    public Object result;
    public int label;
}
