/*
 * Passes the start and end offsets and the ImeEditCommandScope captured at construction, together
 * with the TextFieldBuffer argument, to a static helper on ImeEditCommand_androidKt and returns
 * its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandAtRange implements Function1 {
    public final ImeEditCommandScope scope;
    public final int start;

    public ImeEditCommandAtRange(ImeEditCommandScope scope, int start, int end) {
        this.start = start;
        this.end = end;
        this.scope = scope;
    }

    /**
     * Assigned in the constructor like the other fields, even though it is declared after it.
     */
    public final int end;

    @Override
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.d(this.start, this.end, this.scope, (TextFieldBuffer) obj);
    }
}
