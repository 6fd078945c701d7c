/*
 * Adapts SaversKt.A to Function1, passing its single argument through uncast.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class TextUnitRestoreFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SaversKt.A(obj);
    }
}
