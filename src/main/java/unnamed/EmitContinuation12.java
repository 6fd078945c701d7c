/*
 * Suspension state for FilterCollector.emit. On resume, invokeSuspend stores the result, sets the
 * sign bit of label to mark a resumed call, and re-enters emit with itself as the continuation.
 */
package unnamed;

public final class EmitContinuation12 extends ContinuationImpl {
    public final FilterCollector source;
    public FlowCollector state;
    public Object result;
    public Object value;
    public int label;

    public EmitContinuation12(FilterCollector filterCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.source = filterCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
