/*
 * A supplier that picks its result by b: 0 delegates to the provider's i0, and any other value
 * constructs a new Model on each call, so callers never share an instance.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

import models.Model;

public final class e1 implements Function0 {
    public final int b;

    public e1(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i0();
            default:
                return new Model();
        }
    }
}
