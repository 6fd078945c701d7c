/*
 * A Function1 that forwards its argument to one of two helpers, chosen by a kind code set at
 * construction.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.ui.text.Savers_androidKt;

import kotlin.jvm.functions.Function1;

public final class SaverOrSaversUnwrapper implements Function1 {
    /**
     * 0 routes to SaverKt.b; any other value routes to Savers_androidKt.f, so only 0 is special.
     */
    public final int kind;

    public SaverOrSaversUnwrapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return SaverKt.b(obj);
            default:
                return Savers_androidKt.f(obj);
        }
    }
}
