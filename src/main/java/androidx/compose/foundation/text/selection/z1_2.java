package androidx.compose.foundation.text.selection;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import functions.Factory;

public final class z1_2 implements Factory {
    public final int b;
    public final Object c;

    public z1_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // functions.Factory
    public final Object invoke() {
        // Tag 0 treats c as a SelectionManager, and every other value falls through to the window
        // layout provider branch.
        switch (this.b) {
            case 0:
                return SelectionManager_androidKt.a((SelectionManager) this.c);
            default:
                return SafeWindowLayoutComponentProvider.b((SafeWindowLayoutComponentProvider) this.c);
        }
    }
}
