/*
 * Supplier with four branches over one captured source, picked by kind. A SelectionManager goes to
 * SelectionManagerKt.a, a MultiParagraphIntrinsics to its static a, and a
 * SafeActivityEmbeddingComponentProvider to its static C. Any other kind passes a Zc to V5.a.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.inmobi.media.V5;
import com.inmobi.media.Zc;

import kotlin.jvm.functions.Function0;

public final class SelectionMetricsProvider implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionMetricsProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 3 and above, and negative kinds, all take the default branch, which expects the
        // source to be a Zc.
        switch (this.kind) {
            case 0:
                return SelectionManagerKt.a((SelectionManager) this.source);
            case 1:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) this.source);
            case 2:
                return SafeActivityEmbeddingComponentProvider.C((SafeActivityEmbeddingComponentProvider) this.source);
            default:
                return V5.a((Zc) this.source);
        }
    }
}
