/*
 * Produces a value on demand from one captured source object. Kind 0 treats the source as a
 * SelectionManager and passes it to SelectionContainerKt.h. Any other kind treats it as a
 * SafeActivityEmbeddingComponentProvider and passes it to that type's static d method.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionContainerSupplier implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * The source comes before kind in this constructor's parameters.
     */
    public SelectionContainerSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.h((SelectionManager) this.source);
            default:
                return SafeActivityEmbeddingComponentProvider.d((SafeActivityEmbeddingComponentProvider) this.source);
        }
    }
}
