/*
 * Selects between two one-argument static calls by the code fixed at construction. invoke casts
 * its argument to Offset for code 0 and to Boolean for any other code, so an argument of the wrong
 * type throws ClassCastException.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.geometry.Offset;

import com.lorrafen.ads.fragmentation.PubnativeFragment;

public final class z0_2 implements kotlin.jvm.functions.Function1 {
    public final int b;

    public z0_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return SelectionMagnifierKt.b((Offset) obj);
            default:
                return PubnativeFragment.onBooleanResult((Boolean) obj);
        }
    }
}
