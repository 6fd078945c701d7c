/*
 * Holds a start offset, an end offset and an ImeEditCommandScope from construction. On each call
 * it hands them, with the TextFieldBuffer argument, to a static ImeEditCommand_androidKt helper,
 * which receives start, end, scope, then the buffer.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandIndexed implements Function1 {
    public final int end;
    public final ImeEditCommandScope scope;
    public final int start;

    public ImeEditCommandIndexed(ImeEditCommandScope scope, int start, int end) {
        this.start = start;
        this.end = end;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.c(this.start, this.end, this.scope, (TextFieldBuffer) obj);
    }
}
