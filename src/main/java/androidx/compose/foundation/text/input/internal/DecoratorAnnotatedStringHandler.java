/*
 * Passes the enabled flag and TextFieldDecoratorModifierNode captured at construction, plus the
 * AnnotatedString given on each call, to a static helper on the node's class and returns its
 * result. A non-AnnotatedString argument fails at the cast with ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class DecoratorAnnotatedStringHandler implements Function1 {
    public final boolean enabled;
    public final TextFieldDecoratorModifierNode node;

    public DecoratorAnnotatedStringHandler(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean enabled) {
        this.enabled = enabled;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        return TextFieldDecoratorModifierNode.l(this.enabled, this.node, (AnnotatedString) obj);
    }
}
