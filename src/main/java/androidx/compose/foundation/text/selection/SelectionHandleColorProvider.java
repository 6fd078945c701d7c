/*
 * Supplier dispatching on kind: kind 0 asks SelectionContainerKt.c about the captured
 * SelectionManager, and any other kind reads the current value out of the captured StateHolder.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

import state.StateHolder;

public final class SelectionHandleColorProvider implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionHandleColorProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.c((SelectionManager) this.source);
            default:
                // The value is read on every invoke, so later changes to the holder are seen by
                // later calls.
                return ((StateHolder) this.source).current.value;
        }
    }
}
