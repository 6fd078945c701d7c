/*
 * Continuation that stores the resumed result and spilled locals for a SuspendingTask and
 * re-enters its execute method.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendingTask jvmSuspendFunction;
    public SuspendingTask spilledTask;
    public TaskPart spilledPart;
    public boolean spilledFlag;

    public SuspendContinuation5(SuspendingTask jvmSuspendFunction, ContinuationImpl completion) {
        super(completion);
        this.jvmSuspendFunction = jvmSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption while keeping the lower bits that
        // hold the state number.
        label |= Integer.MIN_VALUE;
        return jvmSuspendFunction.execute(null, this);
    }
}
