/*
 * Continuation state for a suspended FlowSource.collect call, holding the resumed result and a
 * resume label.
 */
package unnamed;

public final class FlowCollectContinuation8 extends ContinuationStep {
    public int resumeLabel;
    public Object result;
    public final FlowSource flow;

    public FlowCollectContinuation8(FlowSource flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resumeLabel before re-entering collect with this object.
        this.resumeLabel |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
