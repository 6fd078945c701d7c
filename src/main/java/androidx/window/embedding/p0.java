/*
 * A supplier that holds a kind b and a source c: 0 treats c as the embedding provider and passes
 * it to Z, and any other value treats c as an AdsFacade and returns what its component's
 * dependencies provide.
 */
package androidx.window.embedding;

import com.lorrafen.ads.AdsFacade;

import kotlin.jvm.functions.Function0;

public final class p0 implements Function0 {
    public final int b;
    public final Object c;

    public p0(Object source, int kind) {
        this.b = kind;
        this.c = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.Z((SafeActivityEmbeddingComponentProvider) c);
            default:
                return ((AdsFacade) c).getComponent().dependencies.provide();
        }
    }
}
