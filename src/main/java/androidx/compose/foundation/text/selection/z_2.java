package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextSelection;

public final class z_2 {
    /**
     * Starts a text classifier selection request for the text between indices start and end.
     */
    public static TextSelection.Request.Builder a(CharSequence text, int start, int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }
}
