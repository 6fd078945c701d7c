/*
 * Keeps the view passed to the constructor in the public view field; the other steps build input
 * helpers, an empty text range and a lazy value (thread-safety mode NONE) whose initializer is a
 * DeferredAction tagged 5.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class ComposeInputSession {
    public final View view;

    public ComposeInputSession(View view, AndroidComposeView composeView, PositionProvider positionProvider) {
        new InputMethodHelper(view);
        this.view = view;
        long emptyRange = TextRanges.EMPTY;
        CommonUtils.coerceRange(new AnnotatedText("").text.length(), emptyRange);
        int defaultFlags = ImeFlags.DEFAULT;
        new ArrayList<>();
        // The initializer is handed this object before construction ends, after view has already
        // been set.
        DeferredAction initializer = new DeferredAction(this, (byte) 5);
        CommonUtils.lazyOf(ThreadSafetyMode.NONE, initializer);
        new CursorAnchorInfo.Builder();
        new Matrix();
    }
}
