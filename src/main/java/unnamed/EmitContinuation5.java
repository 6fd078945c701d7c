/*
 * Continuation for a suspended EventCollector2.emit call that stores the resumed result and
 * re-enters emit with itself, so emit can pick up its saved state.
 */
package unnamed;

public final class EmitContinuation5
extends ContinuationImpl {
    /**
     * Resume state read by emit, in which the high bit marks a resumed call.
     */
    public int label;
    public Object result;
    public final EventCollector2 flow;

    public EmitContinuation5(EventCollector2 eventCollector2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = eventCollector2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the continuation as resumed before re-entering emit
        int n = Integer.MIN_VALUE;
        this.label |= n;
        return this.flow.emit(null, this);
    }
}
