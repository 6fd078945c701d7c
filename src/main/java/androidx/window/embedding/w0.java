package androidx.window.embedding;

import functions.Factory;

/**
 * Keeps no state, and invoke defers entirely to the provider.
 */
public final class w0 implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.c();
    }
}
