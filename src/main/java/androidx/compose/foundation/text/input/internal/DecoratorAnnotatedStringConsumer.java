/*
 * Forwards each AnnotatedString argument, together with the TextFieldDecoratorModifierNode and
 * enabled flag captured at construction, to a static helper on the node's class and returns
 * whatever that helper returns. Both fields are final, so the flag cannot change after creation.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class DecoratorAnnotatedStringConsumer implements Function1 {
    public final boolean enabled;
    public final TextFieldDecoratorModifierNode node;

    public DecoratorAnnotatedStringConsumer(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean enabled) {
        this.enabled = enabled;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        return TextFieldDecoratorModifierNode.c(this.enabled, this.node, (AnnotatedString) obj);
    }
}
