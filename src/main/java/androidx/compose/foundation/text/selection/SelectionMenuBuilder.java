/*
 * Two-argument function that captures a SelectionManager. Given a menu builder scope and a
 * Context, it calls SelectionManager_androidKt.c with the manager, the context and the builder.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import kotlin.jvm.functions.Function2;

public final class SelectionMenuBuilder implements Function2 {
    public final SelectionManager manager;

    public SelectionMenuBuilder(SelectionManager selectionManager) {
        this.manager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextContextMenuBuilderScope builder = (TextContextMenuBuilderScope) obj;
        Context context = (Context) obj2;
        // The helper takes context before builder, the reverse of invoke's argument order.
        return SelectionManager_androidKt.c(this.manager, context, builder);
    }
}
