/*
 * Adapts SaversKt.h0 to Function2, casting the first argument to SaverScope and the second to
 * TextDirection before calling it.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDirection;

import kotlin.jvm.functions.Function2;

public final class TextDirectionSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.h0((SaverScope) obj, (TextDirection) obj2);
    }
}
