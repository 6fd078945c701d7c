/*
 * Adapts SaversKt.a0 to Function2, casting the first argument to SaverScope and the second to the
 * Compose intl Locale.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.Locale;

import kotlin.jvm.functions.Function2;

public final class LocaleSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.a0((SaverScope) obj, (Locale) obj2);
    }
}
