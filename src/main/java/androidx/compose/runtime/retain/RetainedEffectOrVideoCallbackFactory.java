/*
 * A no-argument function with three branches picked by a kind code, each casting the shared source
 * object to its own type. Kind 0 uses a Function1, kind 1 a String, and any other kind a
 * StoreSource, so the constructor arguments must match.
 */
package androidx.compose.runtime.retain;

import androidx.browser.trusted.c_2;

import datastore.StoreState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import states.StateHolders;

import stores.StoreSource;

public final class RetainedEffectOrVideoCallbackFactory implements Function0 {
    public final int kind;
    public final Object source;

    public RetainedEffectOrVideoCallbackFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            // Kind 0 passes the Function1 to RetainedEffectKt.b.
            case 0:
                return RetainedEffectKt.b((Function1) obj);
            // Kind 1 passes the fixed play-video prefix and the source string to c_2.a.
            case 1:
                return c_2.a("Callback - onPlayVideo: ", (String) obj);
            // Kinds 2 and up, and negatives, wrap the source's initialValue in a new StoreState
            // whose two other fields are null, then hand it to StateHolders.create.
            default:
                StoreSource storeSource = (StoreSource) obj;
                return StateHolders.create(new StoreState<>(storeSource.initialValue, null, null));
        }
    }
}
