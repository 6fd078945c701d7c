/*
 * Stateless Function1 that casts its argument to a NextFrameEndAwaiter and returns
 * NextFrameEndCallbackQueue.b applied to it.
 */
package androidx.compose.runtime;

public final class l0 implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
