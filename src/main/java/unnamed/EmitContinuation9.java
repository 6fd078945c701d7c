/*
 * Resumption record for a suspended EventCollector.emit call: invokeSuspend saves the result, sets
 * the sign bit of label, the Kotlin coroutine marker for a resumed call, and re-enters emit with
 * null.
 */
package unnamed;

public final class EmitContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventCollector collector;

    public EmitContinuation9(EventCollector eventCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
