/*
 * Defers one of two static calls until invoke. Code 0 passes c as a SelectionManager, and any
 * other code passes it as a SafeWindowLayoutComponentProvider, so c's runtime type must match the
 * code given to the constructor.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class z1_2 implements Function0 {
    public final int b;
    public final Object c;

    public z1_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SelectionManager_androidKt.a((SelectionManager) this.c);
            default:
                return SafeWindowLayoutComponentProvider.b((SafeWindowLayoutComponentProvider) this.c);
        }
    }
}
