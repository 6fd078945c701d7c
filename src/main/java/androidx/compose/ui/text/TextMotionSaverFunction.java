/*
 * Adapts Savers_androidKt.c to Function2, casting the first argument to SaverScope and the second
 * to TextMotion.Linearity.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

import kotlin.jvm.functions.Function2;

public final class TextMotionSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
    }
}
