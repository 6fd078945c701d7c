/*
 * Keeps no state: forwards a SelectionMovementDeletionContext argument to a static
 * TextFieldKeyEventHandler helper, which is a different one from the deletion handler's, and
 * returns its result unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import kotlin.jvm.functions.Function1;

public final class KeyEventMovementHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
    }
}
