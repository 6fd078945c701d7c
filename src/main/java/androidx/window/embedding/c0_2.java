package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state, and every invoke delegates straight to the provider.
 */
public final class c0_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.I();
    }
}
