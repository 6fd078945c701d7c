/*
 * Adapts two static functions to a three-argument TernaryFunction, choosing between them by the
 * code b and passing the captured c first, ahead of the three call arguments.
 */
package androidx.compose.material;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import functions.TernaryFunction;

public final class l1 implements TernaryFunction {
    public final int b;
    public final Object c;

    public l1(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // functions.TernaryFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.b) {
            case 0:
                // Code 0 needs c to be a State, with the arguments cast to MeasureScope,
                // Measurable and Constraints in that order.
                return BackdropScaffoldKt.n((State) this.c, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            default:
                // Any other code needs c to be a String, and p3 is unboxed from Integer, so a null
                // p3 throws NullPointerException.
                return SnackbarKt.e((String) this.c, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
