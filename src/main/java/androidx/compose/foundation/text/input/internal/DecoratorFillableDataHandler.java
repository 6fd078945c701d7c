/*
 * Forwards an autofill FillableData argument, together with the TextFieldDecoratorModifierNode and
 * enabled flag fixed at construction, to a static helper on the node's class and returns its
 * result. The helper receives the flag first, then the node, then the data.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import kotlin.jvm.functions.Function1;

public final class DecoratorFillableDataHandler implements Function1 {
    public final boolean enabled;
    public final TextFieldDecoratorModifierNode node;

    public DecoratorFillableDataHandler(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean enabled) {
        this.enabled = enabled;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        return TextFieldDecoratorModifierNode.x(this.enabled, this.node, (FillableData) obj);
    }
}
