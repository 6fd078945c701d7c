/*
 * Captures a string, a list and an index at construction. On each call it passes them in that
 * order, with the TextFieldBuffer argument, to a static ImeEditCommand_androidKt helper; the
 * constructor takes the index first, but the helper receives it third.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandTextList implements Function1 {
    public final int index;
    public final List items;
    public final String text;

    public ImeEditCommandTextList(int i, String str, List list) {
        this.text = str;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.b(this.text, this.items, this.index, (TextFieldBuffer) obj);
    }
}
