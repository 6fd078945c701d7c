/*
 * Works like the other collect continuation, but for a FilteredFlow: it stores the result, sets
 * label's top bit, and collects again with itself.
 */
package unnamed;

public final class HotFlowCollectContinuation extends la2 {
    public final FilteredFlow flow;

    public HotFlowCollectContinuation(FilteredFlow flow, ka2 flowtransformscopeimpl) {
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
