/*
 * Starts a platform TextClassificationContext builder from a package name and a widget type;
 * setting any further fields and calling build() is left to the caller.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassificationContext;

public final class TextClassificationContextFactory {
    public static TextClassificationContext.Builder createContextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
