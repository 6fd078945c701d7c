/*
 * Holds the state of a suspended FlowSource.collect call and re-enters collect with itself when
 * resumed.
 */
package unnamed;

public final class FlowCollectContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowSource this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving its lower bits unchanged, before collect is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }

    public FlowCollectContinuation3(FlowSource collect, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collect;
    }
}
