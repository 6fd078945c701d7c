/*
 * Stateless Function0 that forwards every invoke to
 * ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a and returns its result.
 */
package androidx.compose.runtime;

public final class a_2 implements kotlin.jvm.functions.Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
    }
}
