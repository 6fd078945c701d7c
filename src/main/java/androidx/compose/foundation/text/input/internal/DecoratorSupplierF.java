/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 passes the
 * TextFieldDecoratorModifierNode target to a static helper on its class, and any other kind passes
 * an F target to a static helper on F.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F;

import kotlin.jvm.functions.Function0;

public final class DecoratorSupplierF implements Function0 {
    public final int kind;
    public final Object target;

    public DecoratorSupplierF(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.p((TextFieldDecoratorModifierNode) this.target);
            default:
                return F.d((F) this.target);
        }
    }
}
