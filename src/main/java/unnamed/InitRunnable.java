/*
 * Runnable that passes the stored SDK instance and initialization listener to one of two static
 * methods chosen by mode: 0 calls l.b, and any other value calls l.a.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class InitRunnable implements Runnable {
    public final com.applovin.impl.sdk.l sdkInstance;
    public final AppLovinSdk.SdkInitializationListener initListener;
    public final byte mode;

    public InitRunnable(com.applovin.impl.sdk.l sdkInstance, AppLovinSdk.SdkInitializationListener onInitListener, byte b) {
        this.mode = b;
        this.sdkInstance = sdkInstance;
        this.initListener = onInitListener;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        AppLovinSdk.SdkInitializationListener listener = this.initListener;
        com.applovin.impl.sdk.l sdk = this.sdkInstance;
        // The mode is fixed in the constructor, so every run of one instance takes the same
        // branch.
        switch (b) {
            case 0:
                com.applovin.impl.sdk.l.b(sdk, listener);
                return;
            default:
                com.applovin.impl.sdk.l.a(sdk, listener);
                return;
        }
    }
}
