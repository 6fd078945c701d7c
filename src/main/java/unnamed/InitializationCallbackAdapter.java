/*
 * Forwards initialization success and failure from the InitializationListener side to the held
 * mediation InitializationCompleteCallback.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

/**
 * Adapter interface implementation for notification of initialization completion.
 */
public final class InitializationCallbackAdapter implements InitializationListener {

    /**
     * Callback notified of the initialization result.
     */
    public final InitializationCompleteCallback callback;

    public InitializationCallbackAdapter(final InitializationCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationFailed(final AdError error) {
        // The callback takes a string, so the AdError is passed as its toString text; a null error
        // throws NullPointerException here.
        this.callback.onInitializationFailed(error.toString());
    }

    @Override
    public void onInitializationSucceeded() {
        this.callback.onInitializationSucceeded();
    }
}
