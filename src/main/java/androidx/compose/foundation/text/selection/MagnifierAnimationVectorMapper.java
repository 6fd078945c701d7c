/*
 * Acts as a one-argument function: it casts its argument to AnimationVector2D and returns whatever
 * SelectionMagnifierKt.d gives for it.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.AnimationVector2D;

import kotlin.jvm.functions.Function1;

public final class MagnifierAnimationVectorMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SelectionMagnifierKt.d((AnimationVector2D) obj);
    }
}
