/*
 * A supplier that picks its result by b: 0 delegates to the provider's O, and any other value
 * returns La.a(); neither branch reads any state besides b.
 */
package androidx.window.embedding;

import com.inmobi.media.La;

import kotlin.jvm.functions.Function0;

public final class f0_2 implements Function0 {
    public final int b;

    public f0_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.O();
            default:
                return La.a();
        }
    }
}
