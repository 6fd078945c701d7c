/*
 * Adapts LazyGridStateKt.d to Function1, passing it the argument cast to Integer.
 */
package androidx.compose.foundation.lazy.grid;

public final class LazyGridStateIntLambda implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LazyGridStateKt.d((Integer) obj);
    }
}
