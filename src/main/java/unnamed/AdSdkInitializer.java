/*
 * Starts one third-party ad SDK chosen by sdkKind and signals completion through the callbacks.
 * BidMachine is skipped when it already reports being initialized, and Google Mobile Ads is
 * initialized on every call. InMobi is started directly only on the main thread; from any other
 * thread the work is posted to the main looper. Ogury is started with the asset key from its
 * network config. Each SDK-specific config is read by casting the value of getConfig() to that
 * SDK's config type.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.inmobi.sdk.InMobiSdk;
import com.ogury.sdk.Ogury;

import io.bidmachine.BidMachine;

public final class AdSdkInitializer extends AdNetworkAdapter2 {
    // 0 BidMachine, 1 Google Mobile Ads, 2 InMobi, otherwise Ogury
    public final byte sdkKind;

    public AdSdkInitializer(AdNetwork adNetwork, AdWrapperConfig adWrapperConfig, ObfuscatedHub obfuscatedHub, byte sdkKind) {
        super(adNetwork, adWrapperConfig, obfuscatedHub);
        this.sdkKind = sdkKind;
    }

    @Override
    public final void initializeSdk(SuccessCallback successCallback, ErrorCallback2 errorCallback) {
        Context context = this.context;
        // Any sdkKind other than 0, 1 or 2 falls to the default branch, so an unexpected value
        // starts Ogury.
        switch (this.sdkKind) {
            case 0:
                // An already initialized BidMachine completes at once, with no second initialize
                // call.
                if (BidMachine.isInitialized()) {
                    successCallback.invoke();
                    return;
                } else {
                    BidMachineSettings settings = (BidMachineSettings) ((NetworkConfigs) getConfig()).value;
                    BidMachine.initialize(context, "33", new BidMachineInitListener(successCallback, (byte) 2));
                    return;
                }
            case 1:
                MobileAds.initialize(context, new InitializationListener2(successCallback, (byte) 1));
                return;
            case 2:
                // Off the main thread, a MainThreadTask carrying both callbacks is posted to the
                // main looper instead of calling InMobiSdk.init here.
                if (FlowFactory.isMainThread()) {
                    InMobiSdk.init(context, ((InMobiConfig) ((NetworkConfigs) getConfig()).value).accountId, null, new InMobiInitListener(successCallback, errorCallback));
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(this, successCallback, errorCallback, (byte) 5));
                    return;
                }
            default:
                Ogury.start(context, ((OguryConfigImpl) ((NetworkConfigs) getConfig()).value).assetKey, new OguryStartListener(successCallback, errorCallback));
                return;
        }
    }
}
