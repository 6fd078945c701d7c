/*
 * Handles one argument by the kind fixed at construction: kind 0 passes the
 * TextFieldDecoratorModifierNode target and a DragAndDropEvent to a static helper on the node's
 * class, and any other kind passes an Ah target and a vh_2 argument to a static helper on Ah.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

import com.inmobi.media.Ah;
import com.inmobi.media.vh_2;

import kotlin.jvm.functions.Function1;

public final class DecoratorEventDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public DecoratorEventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.d((TextFieldDecoratorModifierNode) this.target, (DragAndDropEvent) obj);
            default:
                return Ah.a((Ah) this.target, (vh_2) obj);
        }
    }
}
