/*
 * Continuation for FilterAbortCollector.emit. On resume it stores the result, sets the top bit of
 * labelBits and calls emit again with itself, so emit can continue from the state saved in these
 * fields.
 */
package unnamed;

public final class EmitSuspendContinuation extends Continuation3 {

    public Object result;

    public final FilterAbortCollector collector;

    public FilterAbortCollector emitter;

    public Object savedState;

    public int labelBits;

    public EmitSuspendContinuation(FilterAbortCollector flowCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = flowCollector;
    }

    @Override

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
