package androidx.compose.foundation.text.selection;

import io.bidmachine.media3.exoplayer.analytics.b_2;

public final class SelectionTextCounter implements io.bidmachine.media3.common.util.o.a_2 {
    // Resets the cached horizontal position and returns the length of the selection's text.
    public static int textLength(BaseTextPreparedSelection selection) {
        selection.getState().resetCachedX();
        return selection.getText$foundation().length();
    }

    /**
     * Only the cast and getClass run here: a null argument throws NullPointerException, and
     * otherwise nothing happens.
     */
    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).getClass();
    }
}
