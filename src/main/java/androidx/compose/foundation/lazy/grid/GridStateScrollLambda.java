/*
 * One Function1 class that serves two callbacks, selected by a kind set once at construction, with
 * receiver holding the bound object.
 */
package androidx.compose.foundation.lazy.grid;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.e_2$d;

import rw.m;

public final class GridStateScrollLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object receiver;

    public GridStateScrollLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 passes the LazyGridState receiver and a Float argument to LazyGridState.c; any
        // other value expects a String receiver and an m argument for e_2$d.a.
        switch (this.kind) {
            case 0:
                return LazyGridState.c((LazyGridState) this.receiver, (Float) obj);
            default:
                return e_2$d.a((String) this.receiver, (m) obj);
        }
    }
}
