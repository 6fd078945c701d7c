package androidx.window.embedding;

import functions.Factory;

/**
 * Holds no state, and each invoke calls the provider directly.
 */
public final class k1_2 implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.m();
    }
}
