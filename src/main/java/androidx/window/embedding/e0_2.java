package androidx.window.embedding;

import admob.AdMobComponent;
import admob.AdMobLocator;

import functions.Factory;

public final class e0_2 implements Factory {
    public final int b;

    public e0_2(int i) {
        this.b = i;
    }

    @Override // functions.Factory
    public final Object invoke() {
        // Only 0 reaches the provider. Every other b returns the holder's value cast to
        // AdMobComponent.
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.j();
            default:
                return (AdMobComponent) AdMobLocator.holder.get();
        }
    }
}
