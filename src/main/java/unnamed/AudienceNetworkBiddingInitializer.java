/*
 * Starts the Audience Network SDK and then BiddingKit for this adapter, reporting through a
 * success or error callback. initializeSdk first applies consent and fails with "no_consent" when
 * consent is missing or blocks this network. If Audience Network is already initialized, it goes
 * straight to initBiddingKit. Otherwise it starts initialization with an AudienceInitListener that
 * receives both callbacks. initBiddingKit turns the BiddingKit.init outcome into a VoidResult or a
 * Failure and reports it.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.biddingkit.bridge.BiddingKit;

import java.util.logging.Level;

public final class AudienceNetworkBiddingInitializer extends AdNetworkAdapter2 implements BiddingInitializer {
    public static final int INIT_STATE = 0;

    public AudienceNetworkBiddingInitializer(AdNetwork network, AdWrapperConfig config, ObfuscatedHub hub) {
        super(network, config, hub);
    }

    @Override
    public final void initializeSdk(SuccessCallback successCallback, ErrorCallback2 errorCallback) {
        Context context = this.context;
        ConsentUpdate consentUpdate = config.consent;
        // Without a consent update, initialization is refused as well
        boolean consentRestricted = true;
        if (consentUpdate != null) {
            network.getClass();
            // Consent blocks only when its enabled flag is set and it does not allow this
            // network's name. With enabled false, any network passes.
            consentRestricted = consentUpdate.enabled && !consentUpdate.allowsNetwork(network.getNetworkName());
        }
        if (consentRestricted) {
            errorCallback.invoke(new Exception(logTag + " no_consent"));
        } else if (AudienceNetworkAds.isInitialized(context)) {
            AppLogger appLogger = Logging.logger;
            if (appLogger.enabled) {
                appLogger.delegate.log(Level.CONFIG, logTag + " Audience Network already initialized, initializing BiddingKit only");
            }
            initBiddingKit(successCallback, errorCallback);
        } else {
            // The listener is handed both callbacks, so the outcome is reported when the
            // asynchronous initialization finishes rather than here.
            AudienceNetworkAds.buildInitSettings(context).withInitListener(new AudienceInitListener(this, successCallback, errorCallback, (byte)8)).initialize();
        }
    }

    public final void initBiddingKit(SuccessCallback successCallback, ErrorCallback2 errorCallback) {
        Object result;
        try {
            BiddingKit.init(context);
            result = VoidResult.INSTANCE;
        } catch (Throwable t) {
            result = new Failure(t);
        }
        // The success callback fires only when no Failure was produced. The throwable that
        // exceptionOf takes from the result drives the logging and error path.
        if (!(result instanceof Failure)) {
            successCallback.invoke();
        }
        Throwable throwable = OptionalWrapper.exceptionOf(result);
        if (throwable != null) {
            AppLogger appLogger = Logging.logger;
            if (appLogger.enabled) {
                appLogger.delegate.log(Level.SEVERE, logTag + " BiddingKit initialization failed", throwable);
            }
            errorCallback.invoke(throwable);
        }
    }
}
