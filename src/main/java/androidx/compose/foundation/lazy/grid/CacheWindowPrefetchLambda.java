package androidx.compose.foundation.lazy.grid;

import uy.p;

public final class CacheWindowPrefetchLambda implements kotlin.jvm.functions.Function1 {
    public final p action;
    public final int index;

    /**
     * The constructor takes the index first, but the call passes the action first. Keep the call
     * order as it is.
     */
    public CacheWindowPrefetchLambda(int i, p function2) {
        this.action = function2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LazyGridCacheWindowScope.a(this.action, this.index, (LazyGridPrefetchResultScope) obj);
    }
}
