/*
 * Turns one of two calls bound to c into a Function0. Code 0 treats c as an
 * AndroidRippleIndicationInstance, any other code treats it as a
 * SafeActivityEmbeddingComponentProvider, and invoke returns whatever the chosen call yields.
 */
package androidx.compose.material.ripple;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

public final class a_2 implements kotlin.jvm.functions.Function0 {
    public final int b;
    public final Object c;

    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.c);
            default:
                return SafeActivityEmbeddingComponentProvider.w((SafeActivityEmbeddingComponentProvider) this.c);
        }
    }
}
