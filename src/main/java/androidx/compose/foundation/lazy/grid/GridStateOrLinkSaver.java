/*
 * A two-argument saver callback that takes a SaverScope and a value to save.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function2;

public final class GridStateOrLinkSaver implements Function2 {
    public final int kind;

    /**
     * kind never changes after construction, so each instance always takes the same branch on
     * every invoke.
     */
    public GridStateOrLinkSaver(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 saves a LazyGridState through LazyGridState.Companion.b; any other value saves a
        // LinkAnnotation.Clickable through SaversKt.t.
        switch (this.kind) {
            case 0:
                return ((LazyGridState.Companion) null).b((SaverScope) obj, (LazyGridState) obj2);
            default:
                return SaversKt.t((SaverScope) obj, (LinkAnnotation.Clickable) obj2);
        }
    }
}
