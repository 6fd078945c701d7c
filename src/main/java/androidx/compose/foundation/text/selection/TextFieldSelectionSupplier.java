/*
 * Supplier chosen by kind: kind 0 passes the captured TextFieldSelectionManager to
 * TextFieldSelectionManager_androidKt.e, and any other kind casts the source to String and passes
 * it, with a fixed message prefix, to c_2.a.
 */
package androidx.compose.foundation.text.selection;

import androidx.browser.trusted.c_2;

import kotlin.jvm.functions.Function0;

public final class TextFieldSelectionSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public TextFieldSelectionSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManager_androidKt.e((TextFieldSelectionManager) this.source);
            default:
                return c_2.a("Callback - onStorePicture: ", (String) this.source);
        }
    }
}
