/*
 * Starts a platform TextClassification request builder for the span of text from start to end; the
 * caller finishes and builds it.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassification;

public final class TextClassificationRequestFactory {
    public static TextClassification.Request.Builder createRequestBuilder(CharSequence text, int start, int end) {
        return new TextClassification.Request.Builder(text, start, end);
    }
}
