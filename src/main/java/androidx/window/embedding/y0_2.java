/*
 * A supplier that returns the result of the provider's static g0 each time.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class y0_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.g0();
    }
}
