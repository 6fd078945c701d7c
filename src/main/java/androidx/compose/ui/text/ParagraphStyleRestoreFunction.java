/*
 * Adapts SaversKt.U to Function1, passing its single argument through uncast to the helper.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class ParagraphStyleRestoreFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SaversKt.U(obj);
    }
}
