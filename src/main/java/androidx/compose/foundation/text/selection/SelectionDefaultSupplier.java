/*
 * Zero-argument supplier whose kind picks between two static factories: kind 0 returns
 * SelectionContainerKt.e() and any other kind returns SafeActivityEmbeddingComponentProvider.R();
 * kind is the only captured state.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionDefaultSupplier implements Function0 {
    public final int kind;

    public SelectionDefaultSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.e();
            default:
                return SafeActivityEmbeddingComponentProvider.R();
        }
    }
}
