/*
 * Adapts a span callback to Function2, forwarding a LazyGridItemSpanScope and an Integer to
 * LazyGridIntervalContent.j.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function2;

public final class LazyGridItemSpanLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return LazyGridIntervalContent.j((LazyGridItemSpanScope) obj, (Integer) obj2);
    }
}
