/*
 * One Function1 class that serves two callbacks, chosen by a kind fixed at construction.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.SaversKt;

public final class PlacementOrSaverLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public PlacementOrSaverLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 casts the argument to Placeable.PlacementScope for LazyGridMeasureKt.c; any other
        // value hands it uncast to SaversKt.f0.
        switch (this.kind) {
            case 0:
                return LazyGridMeasureKt.c((Placeable.PlacementScope) obj);
            default:
                return SaversKt.f0(obj);
        }
    }
}
