/*
 * Supplier chosen by kind: kind 0 passes the captured State to SelectionMagnifierKt.c, and any
 * other kind builds a DeviceClock from the captured Context.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.runtime.State;

import clock.DeviceClock;

import kotlin.jvm.functions.Function0;

public final class SelectionMagnifierSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionMagnifierSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionMagnifierKt.c((State) this.source);
            default:
                Context context = (Context) this.source;
                // Each invoke constructs a new DeviceClock rather than reusing one.
                return new DeviceClock(context);
        }
    }
}
