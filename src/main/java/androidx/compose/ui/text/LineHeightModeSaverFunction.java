/*
 * Adapts SaversKt.V to Function2, casting the first argument to SaverScope and the second to
 * LineHeightStyle.Mode before calling it.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.jvm.functions.Function2;

public final class LineHeightModeSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.V((SaverScope) obj, (LineHeightStyle.Mode) obj2);
    }
}
