/*
 * Supplier chosen by kind: kind 0 passes the captured SelectionManager to
 * SelectionManager_androidKt.i, and any other kind passes a SafeWindowLayoutComponentProvider to
 * its static e.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionWindowSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionWindowSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionManager_androidKt.i((SelectionManager) this.source);
            default:
                return SafeWindowLayoutComponentProvider.e((SafeWindowLayoutComponentProvider) this.source);
        }
    }
}
