/*
 * Suspended-call frame: invokeSuspend saves the resumed result, sets the sign bit of label (label
 * 1 becomes 0x80000001) and re-enters SuspendOps.await with this frame.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public CoroutineScope2 scope;
    public Object result;
    public int label;
    public EventSink subscriber;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.await(null, this);
    }

    public ContinuationState(kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
    }
}
