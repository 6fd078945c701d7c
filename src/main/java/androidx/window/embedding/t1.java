package androidx.window.embedding;

import functions.Factory;

/**
 * Stateless, so each invoke simply returns the provider's result.
 */
public final class t1 implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.v();
    }
}
