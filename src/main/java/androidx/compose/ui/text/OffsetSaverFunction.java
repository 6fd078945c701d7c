/*
 * Adapts SaversKt.K to Function2, casting the first argument to SaverScope and the second to a
 * geometry Offset.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function2;

public final class OffsetSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.K((SaverScope) obj, (Offset) obj2);
    }
}
