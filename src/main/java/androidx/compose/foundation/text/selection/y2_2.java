/*
 * Wraps one of three static calls as a Function0. The code b picks the branch at invoke time, and
 * c is that branch's only argument, cast to the type the branch needs.
 */
package androidx.compose.foundation.text.selection;

import androidx.browser.trusted.c_2;

import kotlin.jvm.functions.Function0;

public final class y2_2 implements Function0 {
    public final int b;
    public final Object c;

    public y2_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TextFieldSelectionManager_androidKt.h((TextFieldSelectionManager) this.c);
            case 1:
                return com.moloco.sdk.internal.ilrd.provider.a_2.c((com.moloco.sdk.internal.ilrd.provider.a_2) this.c);
            // Any code other than 0 and 1 lands here, so c must then be a String or the cast
            // throws ClassCastException.
            default:
                return c_2.a("Callback - onOpen: ", (String) this.c);
        }
    }
}
