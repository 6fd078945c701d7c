/*
 * A supplier that picks its result by b: 0 returns the provider's j result, and any other value
 * returns the content of AdMobLocator.holder cast to AdMobComponent.
 */
package androidx.window.embedding;

import admob.AdMobComponent;
import admob.AdMobLocator;

import kotlin.jvm.functions.Function0;

public final class e0_2 implements Function0 {
    public final int b;

    public e0_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.j();
            default:
                return (AdMobComponent) AdMobLocator.holder.get();
        }
    }
}
