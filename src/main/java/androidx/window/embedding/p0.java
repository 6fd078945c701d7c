package androidx.window.embedding;

import com.lorrafen.ads.AdsFacade;

import functions.Factory;

public final class p0 implements Factory {
    public final int b;
    public final Object c;

    public p0(Object source, int kind) {
        this.b = kind;
        this.c = source;
    }

    @Override // functions.Factory
    public final Object invoke() {
        // Case 0 needs c to be the provider. Any other kind needs an AdsFacade, whose dependencies
        // are provided again on each call.
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.Z((SafeActivityEmbeddingComponentProvider) c);
            default:
                return ((AdsFacade) c).getComponent().dependencies.provide();
        }
    }
}
