/*
 * Adapts SaversKt.r to Function2, casting the arguments to SaverScope and VerbatimTtsAnnotation
 * before the call.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class VerbatimTtsSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.r((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
    }
}
