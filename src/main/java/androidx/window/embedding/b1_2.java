package androidx.window.embedding;

import functions.Factory;

/**
 * Holds no state, and every invoke delegates straight to the provider.
 */
public final class b1_2 implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.a();
    }
}
