/*
 * A two-argument saver callback that takes a SaverScope plus a value, with a fixed kind choosing
 * which save routine handles it.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.TextUnit;

import kotlin.jvm.functions.Function2;

public final class GridStateOrTextUnitSaver implements Function2 {
    public final int kind;

    public GridStateOrTextUnitSaver(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 saves a LazyGridState through LazyGridState.a; any other value treats the second
        // argument as a TextUnit and saves it through SaversKt.N.
        switch (this.kind) {
            case 0:
                return LazyGridState.a((SaverScope) obj, (LazyGridState) obj2);
            default:
                return SaversKt.N((SaverScope) obj, (TextUnit) obj2);
        }
    }
}
