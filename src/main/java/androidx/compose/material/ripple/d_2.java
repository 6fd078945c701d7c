/*
 * Wraps two deferred calls as a Function0. Code 0 hands c as a State to
 * RippleIndicationInstance.a, any other code hands it as a SafeActivityEmbeddingComponentProvider
 * to Q, and the result is returned unchanged.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.State;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

public final class d_2 implements kotlin.jvm.functions.Function0 {
    public final int b;
    public final Object c;

    public d_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return RippleIndicationInstance.a((State) this.c);
            default:
                return SafeActivityEmbeddingComponentProvider.Q((SafeActivityEmbeddingComponentProvider) this.c);
        }
    }
}
