/*
 * Adapts SaversKt.v to Function2, casting the first argument to SaverScope and the second to a
 * graphics Shadow.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;

import kotlin.jvm.functions.Function2;

public final class ShadowSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.v((SaverScope) obj, (Shadow) obj2);
    }
}
