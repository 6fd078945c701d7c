/*
 * Keeps no state: casts its Long argument and returns the result of a static helper on the
 * platform text input session class.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function1;

public final class PlatformSessionTimestampMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$2$1.c((Long) obj);
    }
}
