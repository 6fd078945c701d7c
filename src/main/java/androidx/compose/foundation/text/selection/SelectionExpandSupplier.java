/*
 * Builds a value on demand from the captured source. Kinds 0 and 1 each pass the source to a
 * static helper of the source's own type. Any other kind casts the source to String and passes it,
 * along with a fixed prefix, to c_2.a.
 */
package androidx.compose.foundation.text.selection;

import androidx.browser.trusted.c_2;

import kotlin.jvm.functions.Function0;

public final class SelectionExpandSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionExpandSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManagerKt.b((TextFieldSelectionManager) this.source);
            case 1:
                return com.moloco.sdk.internal.ilrd.provider.a_2.d((com.moloco.sdk.internal.ilrd.provider.a_2) this.source);
            default:
                // Throws ClassCastException if the source for this kind is not a String.
                return c_2.a("Callback - onExpand: ", (String) this.source);
        }
    }
}
