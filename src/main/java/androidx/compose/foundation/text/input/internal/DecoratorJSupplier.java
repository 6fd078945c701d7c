/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 passes the
 * TextFieldDecoratorModifierNode target to a static helper on its class, and any other kind passes
 * a J target to a static helper on J.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.J;

import kotlin.jvm.functions.Function0;

public final class DecoratorJSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DecoratorJSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.i((TextFieldDecoratorModifierNode) this.target);
            default:
                return J.e((J) this.target);
        }
    }
}
