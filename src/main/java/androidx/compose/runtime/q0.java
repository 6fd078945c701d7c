/*
 * Defers one of three calls to invoke using the held object c, whose type must match the code: a
 * Recomposer for 0, a SafeActivityEmbeddingComponentProvider for 1, or an AppUpdateModule
 * otherwise.
 */
package androidx.compose.runtime;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import updates.AppUpdateModule;

public final class q0 implements kotlin.jvm.functions.Function0 {
    public final int b;
    public final Object c;

    public q0(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Recomposer.f((Recomposer) this.c);
            case 1:
                return SafeActivityEmbeddingComponentProvider.j0((SafeActivityEmbeddingComponentProvider) this.c);
            default:
                // Each invoke asks AppUpdateManagerFactory for a manager built from the module's
                // context, and nothing is cached here.
                return AppUpdateManagerFactory.create(((AppUpdateModule) this.c).context);
        }
    }
}
