/*
 * Supplies a value from three branches chosen by the kind fixed at construction: 0 uses a
 * TextFieldDecoratorModifierNode target, 1 uses a G target, and any other kind treats the target
 * as an Android Context. Each target is passed to a static helper.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.G;

import kotlin.jvm.functions.Function0;

public final class DecoratorContextSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DecoratorContextSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.t((TextFieldDecoratorModifierNode) this.target);
            case 1:
                return G.g((G) this.target);
            default:
                // All kinds from 2 upward land here, so for those kinds the target must be a
                // Context.
                return com.inmobi.media.q.a((Context) this.target);
        }
    }
}
