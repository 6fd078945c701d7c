/*
 * Adapts Savers_androidKt.i to Function2, casting the first argument to SaverScope and the second
 * to EmojiSupportMatch.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class EmojiSupportMatchSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return Savers_androidKt.i((SaverScope) obj, (EmojiSupportMatch) obj2);
    }
}
