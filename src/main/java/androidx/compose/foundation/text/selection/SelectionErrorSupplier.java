/*
 * Lazily produces a value from a captured source, chosen by kind. Kinds 0 and 1 pass that source
 * to static helpers, and every other kind builds a message string from it.
 */
package androidx.compose.foundation.text.selection;

import io.bidmachine.iab.b_2;

import kotlin.jvm.functions.Function0;

public final class SelectionErrorSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionErrorSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManagerKt.e((TextFieldSelectionManager) this.source);
            case 1:
                return com.moloco.sdk.internal.ilrd.a_2.a((com.moloco.sdk.internal.ilrd.a_2) this.source);
            default:
                // String concatenation calls toString on the source, or inserts "null" when the
                // source is null.
                return "Callback - onError: " + (b_2) this.source;
        }
    }
}
