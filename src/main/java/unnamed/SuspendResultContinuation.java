package unnamed;

public final class SuspendResultContinuation extends la2 {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The high bit of label marks resumption. Whatever awaitResult returns, a value or
        // COROUTINE_SUSPENDED, is passed back to the caller.
        return FlowUtilsKt.awaitResult(this, null);
    }

    public SuspendResultContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
