/*
 * Adapts SaversKt.X to Function2, casting the arguments to SaverScope and TextRange before the
 * call.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class TextRangeSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.X((SaverScope) obj, (TextRange) obj2);
    }
}
