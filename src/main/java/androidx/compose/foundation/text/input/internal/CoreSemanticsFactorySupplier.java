/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 hands the stored
 * CoreTextFieldSemanticsModifierNode to a static helper on its class, and any other kind asks a
 * BlockAppFragment target for its ViewModelProvider.Factory.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.lifecycle.ViewModelProvider;

import app.consent.block.BlockAppFragment;

import kotlin.jvm.functions.Function0;

public final class CoreSemanticsFactorySupplier implements Function0 {
    public final int kind;
    public final Object target;

    public CoreSemanticsFactorySupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.j((CoreTextFieldSemanticsModifierNode) this.target);
            default:
                BlockAppFragment blockAppFragment = (BlockAppFragment) this.target;
                // The fragment's blockConfig function is applied to the fragment itself and its
                // result is cast, so it must yield a ViewModelProvider.Factory or the call fails
                // with ClassCastException.
                return (ViewModelProvider.Factory) blockAppFragment.blockConfig.invoke(blockAppFragment);
        }
    }
}
