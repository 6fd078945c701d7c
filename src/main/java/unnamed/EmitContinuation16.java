/*
 * Suspension state for AnalyticsEventFilter.emit. On resume it stores the value in result, sets
 * label's sign bit, and calls emit again with a null first argument and this object.
 */
package unnamed;

public final class EmitContinuation16 extends Continuation3 {

    public EmitContinuation16(AnalyticsEventFilter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;
    public final AnalyticsEventFilter owner;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
