/*
 * A supplier that picks its result by b: 0 delegates to the provider's H, and any other value
 * returns Mh.a(); b is fixed at construction.
 */
package androidx.window.embedding;

import com.inmobi.media.Mh;

import kotlin.jvm.functions.Function0;

public final class m0 implements Function0 {
    public final int b;

    public m0(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.H();
            default:
                return Mh.a();
        }
    }
}
