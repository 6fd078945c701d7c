/*
 * Continuation frame for one suspending call. When resumed, it stores the result, marks itself as
 * resumed, and re-enters SuspendOperations.call with itself as the continuation.
 */
package unnamed;

public final class SuspendCallContinuation2 extends ContinuationFrame {

    public SuspendReceiver outer;

    public Object result;

    public int resultFlags;

    public SuspendCallContinuation2(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the other bits, marking that
        // the frame has been resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return SuspendOperations.call( null, this );
    }
}
