/*
 * Continuation for a suspended runWithTimeout call, keeping its locals between resumptions.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public OwnerScope owner;
    public ResultHolder channel;
    public SinkChannel sink;
    public ValueTransform source;
    public Object result;
    public int labelBits;

    public SuspendContinuation2(kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of labelBits before re-entering
        // runWithTimeout with this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return FlowBuilderKt.runWithTimeout(null, null, 0L, null, this);
    }
}
