/*
 * Adapts MultiParagraphKt.a to Function1, casting its single argument to ParagraphInfo before the
 * call.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class ParagraphInfoMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MultiParagraphKt.a((ParagraphInfo) obj);
    }
}
