/*
 * Runs a one-argument block as a resumable coroutine step: the first resume starts the block with
 * this runner as its argument, the next returns its result, and a third raises an error.
 */
package unnamed;

public final class CoroutineRunner extends CoroutineStep {

    public byte state; // 0 = not started, 1 = started, 2 = completed
    public final DispatchFunction2 block;

    public CoroutineRunner(DispatchFunction2 block) {
        super(FlowBuilderKt.DEFAULT_CONTEXT);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            case 0:
                this.state = 1;
                // A failure delivered before starting is rethrown and the block never runs.
                ResultChecks.rethrowFailure(result);
                ValueTransform transform = this.block;
                ArityCheck.ensure(1, transform);
                return transform.invoke(this);
            case 1:
                this.state = 2;
                ResultChecks.rethrowFailure(result);
                return result;
            default:
                ErrorLog.raise("This coroutine had already completed");
                return null;
        }
    }
}
