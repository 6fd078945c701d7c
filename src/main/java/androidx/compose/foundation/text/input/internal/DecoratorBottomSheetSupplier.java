/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 forwards the
 * TextFieldDecoratorModifierNode target to a static helper on its class, and any other kind
 * forwards a BottomSheetScaffoldState target to a static helper on BottomSheetScaffoldKt.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldState;

import kotlin.jvm.functions.Function0;

public final class DecoratorBottomSheetSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DecoratorBottomSheetSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.r((TextFieldDecoratorModifierNode) this.target);
            default:
                // The target is cast only when invoked, so a mismatched pairing of kind and target
                // surfaces at call time, not at construction.
                return BottomSheetScaffoldKt.n((BottomSheetScaffoldState) this.target);
        }
    }
}
