/*
 * Binds a Function2 action and an int index so a one-argument prefetch callback can forward both,
 * together with the LazyGridPrefetchResultScope it receives, to LazyGridCacheWindowScope.a.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function2;

public final class CacheWindowPrefetchLambda implements kotlin.jvm.functions.Function1 {
    public final Function2 action;
    public final int index;

    public CacheWindowPrefetchLambda(int i, Function2 function2) {
        this.action = function2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LazyGridCacheWindowScope.a(this.action, this.index, (LazyGridPrefetchResultScope) obj);
    }
}
