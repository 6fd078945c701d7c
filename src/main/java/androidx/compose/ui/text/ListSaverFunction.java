/*
 * Adapts SaversKt.g0 to Function2, casting the arguments to SaverScope and List; other types throw
 * ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.g0((SaverScope) obj, (List) obj2);
    }
}
