/*
 * Suspended state for DistinctKeyCollector.emit: invokeSuspend stores the resumed result, sets
 * label's top bit and re-enters emit with null for the value and this object as the continuation.
 */
package unnamed;

public final class EmitState extends ContinuationImpl {
    public int label;
    public Object result;
    public final DistinctKeyCollector collector;

    public EmitState(final DistinctKeyCollector distinctKeyCollector, final Continuation continuation) {
        super(continuation);
        this.collector = distinctKeyCollector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
