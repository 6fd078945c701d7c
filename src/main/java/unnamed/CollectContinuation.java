/*
 * Continuation frame for a suspended CollectingFlow.collect call; it stores the resumed result and
 * re-enters collect with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final CollectingFlow flow;

    public CollectContinuation(CollectingFlow flow, ContinuationHandle continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this frame as being resumed rather than freshly created.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
