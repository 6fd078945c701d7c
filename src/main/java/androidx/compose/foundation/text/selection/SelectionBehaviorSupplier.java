/*
 * Supplies a value with no arguments, chosen by the kind set at construction: kinds 0 and 1 pick
 * two fixed static calls, and every other kind falls through to Mc.d.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.inmobi.media.Mc;

import kotlin.jvm.functions.Function0;

public final class SelectionBehaviorSupplier implements Function0 {
    public final int kind;

    public SelectionBehaviorSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 2, and any negative or larger value, reaches the default branch.
        switch (this.kind) {
            case 0:
                return PlatformSelectionBehaviors_androidKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.S();
            default:
                return Mc.d();
        }
    }
}
