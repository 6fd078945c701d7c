/*
 * A supplier that reads c according to b: 0 passes it to the provider's L, 1 wraps a new LatState
 * in a mutable state, and any other value runs a pending action.
 */
package androidx.window.embedding;

import actions.PendingAction;

import flows.MutableStates;

import kotlin.jvm.functions.Function0;

import consent.lat.LatProvider;
import consent.lat.LatState;

import results.Unit;

public final class p1_2 implements Function0 {
    public final int b;
    public final Object c;

    public p1_2(Object source, int kind) {
        this.b = kind;
        this.c = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.L((SafeActivityEmbeddingComponentProvider) this.c);
            case 1:
                LatProvider latProvider = (LatProvider) this.c;
                // Only the first LatState argument varies; it is read from isEnabled each time
                // invoke runs, while the second is always true.
                return MutableStates.of(new LatState(latProvider.isEnabled(), true));
            default:
                ((PendingAction) this.c).perform();
                // The action branch returns Unit.INSTANCE, so callers get the same value whatever
                // perform does.
                return Unit.INSTANCE;
        }
    }
}
