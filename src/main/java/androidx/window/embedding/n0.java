/*
 * A supplier that picks its result by b: 0 returns the provider's g result, and any other value,
 * negative included, returns the static k.a() from the vast package.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k;

import kotlin.jvm.functions.Function0;

public final class n0 implements Function0 {
    public final int b;

    public n0(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.g();
            default:
                return k.a();
        }
    }
}
