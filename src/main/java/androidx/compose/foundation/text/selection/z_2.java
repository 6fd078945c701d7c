package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextSelection;

public final class z_2 {
    /**
     * Starts a text classifier selection request for the text between indices i and i2.
     */
    public static TextSelection.Request.Builder a(CharSequence charSequence, int i, int i2) {
        return new TextSelection.Request.Builder(charSequence, i, i2);
    }
}
