/*
 * A supplier that picks its result by b: 0 boxes the provider's f0 flag, 1 returns
 * AdNetwork.Companion.all(), and any other value boxes the flag from Mc.b().
 */
package androidx.window.embedding;

import com.lorrafen.ads.AdNetwork;
import com.inmobi.media.Mc;

import kotlin.jvm.functions.Function0;

public final class k0_2 implements Function0 {
    public final int b;

    public k0_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.f0());
            case 1:
                return AdNetwork.Companion.all();
            default:
                return Boolean.valueOf(Mc.b());
        }
    }
}
