package androidx.compose.runtime;

/**
 * Holds no state, so every invocation delegates to the same static call.
 */
public final class a_2 implements functions.Factory {

    @Override // functions.Factory
    public final Object invoke() {
        return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
    }
}
