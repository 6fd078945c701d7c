/*
 * A no-argument supplier that picks its source by b: 0 returns the embedding provider's P result,
 * and any other value returns S4.b().
 */
package androidx.window.embedding;

import com.inmobi.media.S4;

import kotlin.jvm.functions.Function0;

public final class a1_2 implements Function0 {
    public final int b;

    public a1_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.P();
            default:
                return S4.b();
        }
    }
}
