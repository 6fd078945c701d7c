/*
 * Defers one of two calls on c as a Function0. Code 0 passes c as an AndroidRippleNode to
 * AndroidRippleNode.a, and any other code passes it as a SafeActivityEmbeddingComponentProvider to
 * its E method.
 */
package androidx.compose.material.ripple;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

public final class b_2 implements kotlin.jvm.functions.Function0 {
    public final int b;
    public final Object c;

    public b_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AndroidRippleNode.a((AndroidRippleNode) this.c);
            default:
                return SafeActivityEmbeddingComponentProvider.E((SafeActivityEmbeddingComponentProvider) this.c);
        }
    }
}
