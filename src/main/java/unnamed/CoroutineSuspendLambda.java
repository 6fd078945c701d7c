/*
 * Two-step suspend wrapper that calls a two-argument suspend block with the receiver and itself as
 * its continuation. In state 0 it checks the incoming result and invokes the block. In state 1,
 * reached on resume after the block suspended, it checks and returns the result. Any further call
 * fails.
 */
package unnamed;

public final class CoroutineSuspendLambda extends SuspendLambdaBase {
    public final SuspendFunction2 block;
    public final kotlin.coroutines.Continuation receiver;
    public byte state;

    public CoroutineSuspendLambda(kotlin.coroutines.Continuation completion, kotlin.coroutines.Continuation receiver, SuspendFunction2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte state = this.state;
        Object outcome;
        switch (state) {
            case 0:
                // state advances before the block runs, so a resume lands in case 1.
                this.state = 1;
                ResultChecks.throwOnFailure(result);
                SuspendFunction2 block = this.block;
                block.getClass();
                // Checks that the block takes two arguments before invoking it.
                AttributeValue.checkArity(2, block);
                outcome = ((SuspendFunction2) block).invoke(this.receiver, this);
                break;
            case 1:
                this.state = 2;
                ResultChecks.throwOnFailure(result);
                outcome = result;
                break;

            default:
                CoroutineError.fail("This coroutine had already completed");
                outcome = null;
        }

        return outcome;
    }
}
