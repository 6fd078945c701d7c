/*
 * Adapts SaversKt.g to Function2, casting the first argument to SaverScope and the second to
 * TextGeometricTransform before the call.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextGeometricTransform;

import kotlin.jvm.functions.Function2;

public final class TextGeometricTransformSaverFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.g((SaverScope) obj, (TextGeometricTransform) obj2);
    }
}
