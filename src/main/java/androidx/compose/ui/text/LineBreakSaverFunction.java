/*
 * Adapts Savers_androidKt.g to Function2, casting the first argument to SaverScope and the second
 * to LineBreak before calling it.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineBreak;

import kotlin.jvm.functions.Function2;

public final class LineBreakSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return Savers_androidKt.g((SaverScope) obj, (LineBreak) obj2);
    }
}
