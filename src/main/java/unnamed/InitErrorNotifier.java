/*
 * Runnable that reports an initialization failure to an Audience Network InitListener, passing the
 * stored Throwable through DynamicLoaderFactory.createErrorInitResult.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorNotifier implements Runnable {
    public final AudienceNetworkAds.InitListener listener;
    public final Throwable error;

    public InitErrorNotifier(AudienceNetworkAds.InitListener initListener, Throwable th) {
        this.listener = initListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener is called on whatever thread runs this Runnable.
        this.listener.onInitialized(DynamicLoaderFactory.createErrorInitResult(this.error));
    }
}
