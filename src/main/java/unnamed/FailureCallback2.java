package unnamed;

public final class FailureCallback2
implements ValueTransform {
    public final byte kind;
    public final ReadContext target;

    public FailureCallback2(ReadContext DP, CompletionSource completionSource) {
        this.kind = 1;
        this.target = DP;
    }

    public FailureCallback2(ReadContext DP) {
        this.kind = 0;
        this.target = DP;
    }

    @Override
    public final Object invoke(Object object) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        ReadContext DP = this.target;
        Throwable casterror = (Throwable)object;
        // kind 0, set by the one-argument constructor, cancels scope; kind 1 completes result with
        // ViewFocusStorageUtils.quinaryLock.
        switch (by) {
            default: {
                if (casterror == null) break;
                DP.result.complete(ViewFocusStorageUtils.quinaryLock);
                break;
            }
            case 0: {
                if (casterror == null) break;
                CoroutineScopeUtils.cancel(DP.scope, null);
            }
        }
        return unit;
    }
}
