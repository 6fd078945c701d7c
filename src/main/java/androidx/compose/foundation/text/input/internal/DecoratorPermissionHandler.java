/*
 * Handles one argument by the kind fixed at construction: kind 0 passes the
 * TextFieldDecoratorModifierNode target and a Boolean to a static helper on the node's class, and
 * any other kind passes an e_2 target and a c_2 argument to a static helper on G$b.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.G$b;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

import kotlin.jvm.functions.Function1;

public final class DecoratorPermissionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public DecoratorPermissionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Boolean stays boxed, so a null argument reaches the helper as null rather
                // than failing here.
                return TextFieldDecoratorModifierNode.u((TextFieldDecoratorModifierNode) this.target, (Boolean) obj);
            default:
                return G$b.a((e_2) this.target, (c_2) obj);
        }
    }
}
