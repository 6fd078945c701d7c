/*
 * Runnable that loads the Audience Network dynamic loader and passes the outcome to
 * DynamicLoaderFactory.doCallInitialize, together with the init listener and settings bundle. It
 * registers activity lifecycle callbacks first. Then, holding the DynamicLoaderFactory class lock,
 * it calls doMakeLoader up to three times. Finally it clears DynamicLoaderFactory.sInitializing.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class AudienceNetworkInitTask implements Runnable {
    public final Context context;
    public final AudienceNetworkAds.InitListener initListener;
    public final MultithreadedBundleWrapper warper;
    public final boolean withExceptionHandling;

    public AudienceNetworkInitTask(Context context, MultithreadedBundleWrapper multithreadedBundleWrapper, AudienceNetworkAds.InitListener initListener, boolean withExceptionHandling) {
        this.context = context;
        this.withExceptionHandling = withExceptionHandling;
        this.warper = multithreadedBundleWrapper;
        this.initListener = initListener;
    }

    @Override
    public final void run() {
        ANActivityLifecycleCallbacksListener.registerActivityCallbacks(this.context);
        Throwable th;
        DynamicLoader dynamicLoader;
        // The class monitor keeps this retry loop from overlapping with other code that
        // synchronizes on DynamicLoaderFactory.
        synchronized (DynamicLoaderFactory.class) {
            DynamicLoader noLoader = null;
            th = null;
            int i = 0;
            // up to three attempts; after the third failure the loader stays null
            while (true) {
                try {
                    dynamicLoader = i < 3 ? DynamicLoaderFactory.doMakeLoader(this.context, false) : noLoader;
                } catch (Throwable th2) {
                    // Failures at i = 0 and 1 sleep 200 ms and retry. A failure at i = 2 keeps the
                    // throwable, and on the next pass i is 3, so the loader is set to null and the
                    // loop breaks. Without exception handling, that third failure also reports the
                    // dex loading issue and switches the factory to fallback mode.
                    if (i == 2) {
                        if (!this.withExceptionHandling) {
                            DexLoadErrorReporter.reportDexLoadingIssue(this.context, DynamicLoaderFactory.createErrorMessage(th2), 0.1);
                            DynamicLoaderFactory.setFallbackMode(true);
                        }
                        th = th2;
                    } else {
                        SystemClock.sleep(200);
                    }
                    i++;
                    continue;
                }
                break;
            }
        }
        // Receives either a loader with a null throwable, or a null loader with the last failure.
        DynamicLoaderFactory.doCallInitialize(this.context, dynamicLoader, th, this.withExceptionHandling, this.warper, this.initListener);
        // Cleared only after doCallInitialize returns; if that call throws, the flag stays set.
        DynamicLoaderFactory.sInitializing.set(false);
    }
}
