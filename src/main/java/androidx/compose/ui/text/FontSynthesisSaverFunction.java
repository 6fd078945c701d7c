/*
 * Adapts SaversKt.i to Function2, casting the first argument to SaverScope and the second to
 * FontSynthesis before calling it.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontSynthesis;

import kotlin.jvm.functions.Function2;

public final class FontSynthesisSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.i((SaverScope) obj, (FontSynthesis) obj2);
    }
}
