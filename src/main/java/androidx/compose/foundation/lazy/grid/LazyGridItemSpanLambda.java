package androidx.compose.foundation.lazy.grid;

import uy.p;

/**
 * Holds no state. The first argument must be a LazyGridItemSpanScope and the second an Integer.
 */
public final class LazyGridItemSpanLambda implements p {
    @Override // uy.p
    public final Object invoke(Object obj, Object obj2) {
        return LazyGridIntervalContent.j((LazyGridItemSpanScope) obj, (Integer) obj2);
    }
}
