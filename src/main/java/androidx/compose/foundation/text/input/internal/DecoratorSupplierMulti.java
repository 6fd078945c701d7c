/*
 * Supplies a value from three branches chosen by the kind fixed at construction: 0 uses a
 * TextFieldDecoratorModifierNode target, 1 passes an e_2 target to a helper on A, and any other
 * kind reads from a ValueSource.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A;

import source.ValueSource;

import kotlin.jvm.functions.Function0;

public final class DecoratorSupplierMulti implements Function0 {
    public final int kind;
    public final Object target;

    public DecoratorSupplierMulti(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.j((TextFieldDecoratorModifierNode) this.target);
            case 1:
                return A.b((e_2) this.target);
            default:
                // provide() is called afresh on each invoke, so the result is whatever the source
                // yields at that moment.
                return ((ValueSource) this.target).provide();
        }
    }
}
