/*
 * Binds a TextFieldSelectionManager and a LaunchScope into a two-argument callback for
 * TextFieldSelectionManager_androidKt.l.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import coroutines.LaunchScope;

import kotlin.jvm.functions.Function2;

public final class z2_2 implements Function2 {
    public final TextFieldSelectionManager b;
    public final LaunchScope c;

    public z2_2(TextFieldSelectionManager textFieldSelectionManager, LaunchScope launchScope) {
        this.b = textFieldSelectionManager;
        this.c = launchScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // l receives the arguments in the opposite order after the two captured values, so callers
        // must pass the TextContextMenuBuilderScope as p1 and the Context as p2.
        return TextFieldSelectionManager_androidKt.l(this.b, this.c, (Context) p2, (TextContextMenuBuilderScope) p1);
    }
}
