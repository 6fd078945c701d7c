/*
 * Resumes a suspended collector.emit call: invokeSuspend stores the delivered result, sets the
 * sign bit of label to mark a resumption, and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation15 extends SuspendContinuation {
    public int label;
    public Object result;
    public final EventCollector collector;

    public EmitContinuation15(EventCollector eventCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
