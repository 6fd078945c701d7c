/*
 * Two-step continuation that runs a suspend block once. The first resume invokes the block with
 * the stored receiver and this continuation, and the second resume returns the block's result.
 */
package unnamed;

public final class BlockInvokeContinuation extends Continuation3 {
    public byte label;
    public final SuspendFunction2 block;
    public final kotlin.coroutines.Continuation receiver;

    public BlockInvokeContinuation(kotlin.coroutines.Continuation continuation, CoroutineContextHolder coroutineContextHolder, SuspendFunction2 suspendFunction2, kotlin.coroutines.Continuation continuation2) {
        super(continuation, coroutineContextHolder);
        this.block = suspendFunction2;
        this.receiver = continuation2;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        // First entry: a failed incoming result is rethrown before the block starts, and whatever
        // the block returns is passed back directly.
        if (this.label == 0) {
            this.label = (byte) 1;
            ResultKt.throwOnFailure(obj);
            return this.block.invoke(this.receiver, this);
        } else if (this.label == 1) {
            this.label = (byte) 2;
            ResultKt.throwOnFailure(obj);
            return obj;
        } else {
            CoroutineError.failState("This coroutine had already completed");
            return null;
        }
    }
}
