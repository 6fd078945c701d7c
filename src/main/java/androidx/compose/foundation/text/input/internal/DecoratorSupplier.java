/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 passes the
 * TextFieldDecoratorModifierNode target to a static helper on its class, and any other kind passes
 * an so_2 target to a static helper on so_2.
 */
package androidx.compose.foundation.text.input.internal;

import com.inmobi.media.so_2;

import kotlin.jvm.functions.Function0;

public final class DecoratorSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DecoratorSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.f((TextFieldDecoratorModifierNode) this.target);
            default:
                return so_2.b((so_2) this.target);
        }
    }
}
