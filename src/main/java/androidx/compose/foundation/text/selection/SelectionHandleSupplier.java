/*
 * Supplier with three branches over one captured source, chosen by kind: an OffsetProvider passed
 * to AndroidSelectionHandles_androidKt.a, an Outcome unwrapped to its success value, or an Ie
 * passed to Ie.a.
 */
package androidx.compose.foundation.text.selection;

import com.inmobi.media.Ie;

import kotlin.jvm.functions.Function0;

import result.Outcome;

public final class SelectionHandleSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionHandleSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.a((OffsetProvider) this.source);
            case 1:
                // Assumes the outcome is a Success; any other subtype throws ClassCastException
                // here.
                return ((Outcome.Success) ((Outcome) this.source)).value;
            default:
                return Ie.a((Ie) this.source);
        }
    }
}
