/*
 * A supplier that picks its result by b: 0 delegates to the provider's t, and any other value
 * returns the content of CrossPromoLocator.holder cast to CrossPromoApi.
 */
package androidx.window.embedding;

import com.lorrafen.crosspromo.unity.CrossPromoPlugin;

import crosspromo.CrossPromoApi;
import crosspromo.CrossPromoLocator;

import kotlin.jvm.functions.Function0;

public final class s0_2 implements Function0 {
    public final int b;

    public s0_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.t();
            default:
                // Reading CrossPromoPlugin.INSTANCE initializes that class before the holder is
                // read.
                CrossPromoPlugin crossPromoPlugin = CrossPromoPlugin.INSTANCE;
                return (CrossPromoApi) CrossPromoLocator.holder.get();
        }
    }
}
