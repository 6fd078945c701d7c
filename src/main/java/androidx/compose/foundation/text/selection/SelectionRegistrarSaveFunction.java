/*
 * Two-argument function that passes a SaverScope and a SelectionRegistrarImpl, in that order, to
 * SelectionRegistrarImpl.d.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class SelectionRegistrarSaveFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SelectionRegistrarImpl.d((SaverScope) obj, (SelectionRegistrarImpl) obj2);
    }
}
