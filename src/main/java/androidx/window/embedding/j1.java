package androidx.window.embedding;

import functions.Factory;

/**
 * Holds no state, and each invoke calls the provider directly.
 */
public final class j1 implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.Y();
    }
}
