/*
 * Keeps no state: casts its argument to TextFieldBuffer and returns the result of a static helper
 * on ImeEditCommand_androidKt.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandBufferMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.g((TextFieldBuffer) obj);
    }
}
