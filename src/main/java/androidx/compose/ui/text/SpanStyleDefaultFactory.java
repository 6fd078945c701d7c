/*
 * A no-argument function; each call returns whatever SpanStyleKt.a() produces.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function0;

public final class SpanStyleDefaultFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SpanStyleKt.a();
    }
}
