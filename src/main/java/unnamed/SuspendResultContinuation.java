package unnamed;

public final class SuspendResultContinuation extends la2 {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The high bit of label marks resumption. COROUTINE_SUSPENDED is returned whatever
        // awaitResult does.
        FlowUtilsKt.awaitResult(this, null);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    public SuspendResultContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
