/*
 * Supplies a value from one captured source, with kind choosing among four branches. Three
 * branches pass the source to static helpers on SelectionManager, Recomposer and
 * SafeActivityEmbeddingComponentProvider. The default branch wraps a SessionManager in a new
 * SessionHandle.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Recomposer;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import session.SessionHandle;
import session.SessionManager;

import kotlin.jvm.functions.Function0;

public final class SelectionLazyProvider implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionLazyProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionManager.a((SelectionManager) this.source);
            case 1:
                return Recomposer.a((Recomposer) this.source);
            case 2:
                return SafeActivityEmbeddingComponentProvider.e((SafeActivityEmbeddingComponentProvider) this.source);
            default:
                SessionManager manager = (SessionManager) this.source;
                // Creates a new handle on every invoke and caches nothing, so callers that want
                // one shared instance must keep the first result.
                return new SessionHandle(manager);
        }
    }
}
