/*
 * Supplier that forwards its captured source according to kind: a SelectionManager goes to
 * SelectionManagerKt.c, a MultiParagraphIntrinsics goes to its static b, and any other kind calls
 * Resolver.resolve().
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import support.Resolver;

import kotlin.jvm.functions.Function0;

public final class SelectionIntrinsicsSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionIntrinsicsSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionManagerKt.c((SelectionManager) this.source);
            case 1:
                return MultiParagraphIntrinsics.b((MultiParagraphIntrinsics) this.source);
            default:
                // Resolution happens on each invoke, not when the supplier is constructed.
                return ((Resolver) this.source).resolve();
        }
    }
}
