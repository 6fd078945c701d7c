/*
 * One-argument function that captures a text field selection manager, a ContextMenuState and a
 * State. When given a ContextMenuScope, it forwards all four to TextFieldSelectionManagerKt.g,
 * with the state first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class TextFieldContextMenuBuilder implements Function1 {
    public final TextFieldSelectionManager manager;
    public final ContextMenuState menuState;
    public final State state;

    /**
     * The constructor takes manager, menu state and state, while the helper call takes state,
     * manager, menu state and then scope.
     */
    public TextFieldContextMenuBuilder(TextFieldSelectionManager textFieldSelectionManager, ContextMenuState contextMenuState, State state) {
        this.state = state;
        this.manager = textFieldSelectionManager;
        this.menuState = contextMenuState;
    }

    @Override
    public final Object invoke(Object obj) {
        ContextMenuState contextMenuState = this.menuState;
        ContextMenuScope contextMenuScope = (ContextMenuScope) obj;
        return TextFieldSelectionManagerKt.g(this.state, this.manager, contextMenuState, contextMenuScope);
    }
}
