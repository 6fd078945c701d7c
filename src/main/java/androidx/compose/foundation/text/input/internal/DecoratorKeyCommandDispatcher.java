/*
 * Handles one argument by the kind fixed at construction: kind 0 passes the
 * TextFieldDecoratorModifierNode target and a KeyCommand to a static helper on the node's class.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DecoratorKeyCommandDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public DecoratorKeyCommandDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.A((TextFieldDecoratorModifierNode) this.target, (KeyCommand) obj);
            default:
                // Any other kind expects a Compose State target and a Density argument, and
                // forwards both to a TabRowDefaults helper.
                return TabRowDefaults.c((State) this.target, (Density) obj);
        }
    }
}
