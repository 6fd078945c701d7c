/*
 * Continuation frame for one suspending state machine: it keeps the resumed result, label and
 * context, and invokeSuspend hands itself back to SuspendTask.execute to continue from the saved
 * label.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ResumableFrame {
    public Object result;
    public int label;
    public LockHandle context;
    public final SuspendTask stateMachine;

    public SuspendLambdaContinuation(SuspendTask task, ResumableFrame completion) {
        super(completion);
        this.stateMachine = task;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Mark the continuation as resumed before re-entering the state machine
        this.label |= 0x80000000;
        return this.stateMachine.execute(this);
    }
}
