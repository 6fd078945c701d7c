/*
 * Serves two unrelated interfaces. As an ExoPlayer Consumer, accept casts each value to
 * DrmSessionEventListener.EventDispatcher and calls drmKeysRestored on it. As a
 * TextInclusionStrategy, it returns TextInclusionStrategy.Companion.a for the two rectangles.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class DrmKeysRestoredConsumer implements TextInclusionStrategy, Consumer {
    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.a(rect, rect2);
    }
}
