/*
 * Adapts SaversKt.u to Function2, casting the first argument to SaverScope and the second to
 * TextUnitType.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function2;

public final class TextUnitSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.u((SaverScope) obj, (TextUnitType) obj2);
    }
}
