/*
 * Defers one of two computations to invoke by code. Code 0 calls ComposerImpl.b on c, and any
 * other code builds a ScopedComponent.
 */
package androidx.compose.runtime;

import components.ScopedComponent;

import app.scopes.CoroutineScopes;

public final class h implements kotlin.jvm.functions.Function0 {
    public final int b;
    public final Object c;

    public h(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ComposerImpl.b((ComposerImpl) this.c);
            default:
                // Here c must be an AdsController. Each invoke creates a new ScopedComponent from
                // the controller's current state source and the shared I/O coroutine scope.
                com.lorrafen.ads.AdsController controller = (com.lorrafen.ads.AdsController) this.c;
                return new ScopedComponent(controller.getState().source, CoroutineScopes.ioScope);
        }
    }
}
