/*
 * Adapts SaversKt.W to Function2, casting the first argument to SaverScope and the second to
 * FontWeight before calling it.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

public final class FontWeightSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.W((SaverScope) obj, (FontWeight) obj2);
    }
}
