/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 forwards the
 * CoreTextFieldSemanticsModifierNode target to a static helper on its class, and any other kind
 * forwards an AppLovinMediationVerveCustomNetworkAdapter target to a static helper on that adapter
 * class.
 */
package androidx.compose.foundation.text.input.internal;

import net.pubnative.adapters.applovin.AppLovinMediationVerveCustomNetworkAdapter;

import kotlin.jvm.functions.Function0;

public final class CoreSemanticsSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public CoreSemanticsSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g((CoreTextFieldSemanticsModifierNode) this.target);
            default:
                // The cast throws ClassCastException if a non-zero kind is paired with a target of
                // any other type.
                return AppLovinMediationVerveCustomNetworkAdapter.c((AppLovinMediationVerveCustomNetworkAdapter) this.target);
        }
    }
}
