/*
 * Keeps no state: casts its argument to ImeAction and returns the result of a static
 * LegacyTextInputMethodRequest helper.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.input.ImeAction;

import kotlin.jvm.functions.Function1;

public final class LegacyImeActionMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return LegacyTextInputMethodRequest.b((ImeAction) obj);
    }
}
