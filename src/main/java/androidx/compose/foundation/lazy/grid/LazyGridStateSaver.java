/*
 * A stateless saver callback that casts its arguments to SaverScope and LazyGridState and forwards
 * them to LazyGridState.Companion.a.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class LazyGridStateSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LazyGridState.Companion) null).a((SaverScope) obj, (LazyGridState) obj2);
    }
}
