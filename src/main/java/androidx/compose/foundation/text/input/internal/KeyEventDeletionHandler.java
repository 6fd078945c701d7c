/*
 * Keeps no state: casts its argument to SelectionMovementDeletionContext and returns what a static
 * TextFieldKeyEventHandler helper yields for it; an argument of any other type throws
 * ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import kotlin.jvm.functions.Function1;

public final class KeyEventDeletionHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
    }
}
