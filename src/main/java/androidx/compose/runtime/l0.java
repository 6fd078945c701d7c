package androidx.compose.runtime;

public final class l0 implements functions.UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        // The argument must be a NextFrameEndAwaiter, or the cast throws.
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
