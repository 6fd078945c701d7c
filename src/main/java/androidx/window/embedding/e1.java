package androidx.window.embedding;

import functions.Factory;

import models.Model;

public final class e1 implements Factory {
    public final int b;

    public e1(int i) {
        this.b = i;
    }

    @Override // functions.Factory
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i0();
            default:
                // Returns a fresh Model on each call, so callers never share one instance.
                return new Model();
        }
    }
}
