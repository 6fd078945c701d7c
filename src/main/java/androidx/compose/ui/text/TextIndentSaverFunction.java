/*
 * Adapts SaversKt.e to Function2, casting the first argument to SaverScope and the second to
 * TextIndent before calling it.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextIndent;

import kotlin.jvm.functions.Function2;

public final class TextIndentSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.e((SaverScope) obj, (TextIndent) obj2);
    }
}
