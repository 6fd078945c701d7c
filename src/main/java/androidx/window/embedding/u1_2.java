/*
 * A supplier that picks its result by b: 0 delegates to the provider's W, and any other value
 * returns l.a() from the vast render package.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l;

import kotlin.jvm.functions.Function0;

public final class u1_2 implements Function0 {
    public final int b;

    public u1_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.W();
            default:
                return l.a();
        }
    }
}
