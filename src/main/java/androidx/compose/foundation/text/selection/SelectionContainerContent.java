/*
 * Captures a content lambda and an integer, then, when invoked with a Composer and an Integer,
 * forwards all four to SelectionContainerKt.j.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerContent implements Function2 {
    public final Function2 content;
    public final int flags;

    /**
     * Takes the integer first and the lambda second, the reverse of the field order.
     */
    public SelectionContainerContent(int i, Function2 function2) {
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SelectionContainerKt.j(this.content, this.flags, (Composer) obj, (Integer) obj2);
    }
}
