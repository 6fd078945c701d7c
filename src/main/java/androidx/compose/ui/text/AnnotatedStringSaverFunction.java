/*
 * Adapts SaversKt.n to Function2, casting the arguments to SaverScope and AnnotatedString; other
 * types fail with ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class AnnotatedStringSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.n((SaverScope) obj, (AnnotatedString) obj2);
    }
}
