/*
 * Captures a selectable, a start and end offset, a layout and a lazily computed boundary at
 * construction. Each invoke passes them unchanged to SelectionAdjustmentKt.b, so that work is put
 * off until the supplier is called.
 */
package androidx.compose.foundation.text.selection;

import core.LazyValue;

import kotlin.jvm.functions.Function0;

public final class SelectionAdjustmentAction implements Function0 {
    public final SelectionLayout layout;
    public final SelectableInfo selectable;
    public final int start;
    public final int end;
    /**
     * Typed as Object, but the only constructor stores the LazyValue it is given here, which is
     * why invoke can cast it back.
     */
    public final Object boundary;

    public SelectionAdjustmentAction(SelectableInfo selectableInfo, int i, int i2, SelectionLayout selectionLayout, LazyValue lazyValue) {
        this.selectable = selectableInfo;
        this.start = i;
        this.end = i2;
        this.layout = selectionLayout;
        this.boundary = lazyValue;
    }

    @Override
    public final Object invoke() {
        return SelectionAdjustmentKt.b(this.selectable, this.start, this.end, this.layout, (LazyValue) this.boundary);
    }
}
