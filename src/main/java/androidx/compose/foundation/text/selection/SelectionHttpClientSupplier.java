/*
 * Supplier keyed by kind. Kinds 0 and 1 hand the captured source to static helpers. Any other kind
 * derives a new HTTP client from the one an HttpClientHolder provides.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import network.HttpClientHolder;

import kotlin.jvm.functions.Function0;

public final class SelectionHttpClientSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionHttpClientSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionManager_androidKt.g((SelectionManager) this.source);
            case 1:
                return SafeWindowLayoutComponentProvider.a((SafeWindowLayoutComponentProvider) this.source);
            default:
                HttpClientHolder holder = (HttpClientHolder) this.source;
                // Starts from the provided client's builder and turns off both plain and SSL
                // redirect following, so redirect responses reach the caller unfollowed; each call
                // builds a separate client.
                return holder.clientProvider.get().newBuilder().followSslRedirects(false).followRedirects(false).build();
        }
    }
}
