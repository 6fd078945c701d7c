package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;

import uy.p;

/**
 * Both arguments must be a SaverScope and a LazyGridState, in that order, or the cast throws.
 */
public final class LazyGridStateSaver implements p {
    @Override // uy.p
    public final Object invoke(Object obj, Object obj2) {
        return ((LazyGridState.Companion) null).a((SaverScope) obj, (LazyGridState) obj2);
    }
}
