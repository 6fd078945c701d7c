package androidx.window.embedding;

import functions.Factory;

/**
 * Keeps no state, and invoke defers entirely to the provider.
 */
public final class v0_2 implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.y();
    }
}
