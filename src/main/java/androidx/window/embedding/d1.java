/*
 * A supplier that picks its result by b: 0 delegates to the provider's z, and any other value
 * reads AdMobLocator.holder, casting it to AdMobComponent and then to AdMobDependencies.
 */
package androidx.window.embedding;

import admob.AdMobComponent;
import admob.AdMobDependencies;
import admob.AdMobLocator;

import kotlin.jvm.functions.Function0;

public final class d1 implements Function0 {
    public final int b;

    public d1(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.z();
            default:
                return (AdMobDependencies) ((AdMobComponent) AdMobLocator.holder.get());
        }
    }
}
