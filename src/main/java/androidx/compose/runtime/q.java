/*
 * Supplies one of three no-argument static results as a Function0, picked by the code fixed at
 * construction. Codes other than 0 and 1 all go to the third call, so no code is rejected.
 */
package androidx.compose.runtime;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

public final class q implements kotlin.jvm.functions.Function0 {
    public final int b;

    public q(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ComputedProvidableCompositionLocal.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.b0();
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2.a();
        }
    }
}
