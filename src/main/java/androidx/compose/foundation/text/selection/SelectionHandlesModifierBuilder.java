/*
 * Three-argument function that captures a lambda and a boolean, then forwards them, followed by
 * the incoming Modifier, Composer and Integer, to AndroidSelectionHandles_androidKt.f.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SelectionHandlesModifierBuilder implements Function3 {
    public final Function0 action;
    public final boolean enabled;

    /**
     * Takes the boolean first and the lambda second, the reverse of the field order.
     */
    public SelectionHandlesModifierBuilder(boolean z, Function0 factory) {
        this.action = factory;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return AndroidSelectionHandles_androidKt.f(this.action, this.enabled, (Modifier) obj, (Composer) obj2, (Integer) obj3);
    }
}
