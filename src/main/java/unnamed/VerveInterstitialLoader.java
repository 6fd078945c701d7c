/*
 * Loads a Verve HyBid interstitial and suspends until the SDK listener reports an outcome. The
 * constructor takes the network, its dispatcher, the ad scope and the app token from the
 * initializer's state. loadInterstitial builds a HyBidInterstitialAd for the event's zone and
 * connects an InterstitialLoadCallback to the listener. It then hands the continuation a
 * TaggedTask holding the ad and listener, and starts the load.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;

/**
 * Load Verve Interstitial Ad
 */
public final class VerveInterstitialLoader extends BaseAdLoader {

    public final String appToken;

    public final AdScope scope;

    public VerveInterstitialLoader(TaggedHolder taggedHolder) {
        super(
                (VerveNetwork) taggedHolder.first,
                (AdDispatcher) ((DefaultAdScope) ((ServiceHolder) taggedHolder.second).service).dispatcher,
                (byte) 0
        );

        this.scope = (DefaultAdScope) ((ServiceHolder) taggedHolder.second).service;
        AdNetwork network = (VerveNetwork) taggedHolder.first;
        // The initializer's state value must already be a VerveConfig, so the network has to be
        // initialized before a loader is built or these casts throw.
        String string = ((VerveConfig) ((InitState) ((VerveInitializer) network.initializer).getState()).value).appToken;
        this.appToken = string;
    }

    @Override
    public final Object loadInterstitial(
            ActivityEvent event,
            AdRequest adapterRequest,
            long timeAtRequest,
            gv0 $completion
    ) {
        AdRequestContext requestContext = (AdRequestContext) adapterRequest;
        if (event == null) {
            // A missing event ends with MISSING_AD_UNIT and an empty message before any SDK object
            // is created.
            return failure("", ShowErrorCode.MISSING_AD_UNIT, null);
        }
        TimeDisplay bidTimeout = (TimeDisplay) event.config;
        double priceFloor = bidTimeout.priceFloor;
        String zoneId = (String) event.unitId;
        Level level = Level.CONFIG;
        AdLogger logger = this.logger;
        if (logger.enabled) {
            logger.delegate.log(level,
                    "[VerveInterstitial] process request with priceFloor " + String.valueOf(priceFloor) + " & zoneId: " + zoneId);
        }

        xi1 cont$iv = new xi1(1, gp0.s($completion));
        // The same flag is given to both the load callback and the TaggedTask, so both work
        // through one shared AtomicBoolean.
        AtomicBoolean atomicBoolean = ContinuationUtils.resumeGuard(cont$iv, true);
        BuyerMeta listener = new BuyerMeta();
        HyBidInterstitialAd adInstance = new HyBidInterstitialAd(requestContext.context.getApplicationContext(), this.appToken, zoneId, listener);
        adInstance.setMediation(false);

        // The delegate is set before load() so that no SDK callback can reach the listener without
        // one.
        listener.delegate = new InterstitialLoadCallback(this, requestContext, priceFloor, timeAtRequest, zoneId, adInstance, listener, atomicBoolean, cont$iv);
        cont$iv.w(new TaggedTask(this, atomicBoolean, adInstance, listener, (byte) 10));
        adInstance.load();
        return cont$iv.p();
    }
}
