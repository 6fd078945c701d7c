/*
 * Loads a Verve HyBid banner for a bid request and suspends until the continuation is resumed.
 * processRequest returns an error result at once when the event is missing or no registration
 * delegate exists. Otherwise it builds a HyBidAdView that does not show itself, wraps a
 * VerveBannerRequestListener in a DelegatingBannerListener, and starts the load with the app token
 * and zone id. The same pending flag, view and listener go to both the request listener and the
 * cancellation handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import net.pubnative.lite.sdk.models.AdSize;
import net.pubnative.lite.sdk.views.HyBidAdView;

public final class VerveBannerAdLoader extends BaseAdLoader {
    public final BannerConfigHolder adConfig;
    public final String appToken;

    public VerveBannerAdLoader(DispatchHolder2 dispatchHolder2) {
        // The banner source and slot config come from the holder's primary and secondary slots;
        // the app token is read from the Verve network config.
        super((VerveBannerSource) dispatchHolder2.primary, ((SlotSource) ((DispatchHolder) dispatchHolder2.secondary).first).adSource);
        AdSourceBase bannerSource = (VerveBannerSource) dispatchHolder2.primary;
        this.adConfig = (SlotSource) ((DispatchHolder) dispatchHolder2.secondary).first;
        this.appToken = ((VerveConfig) ((NetworkConfigs) ((VerveNetwork) bannerSource.source).getConfig()).value).appToken;
    }

    // drops the listener and destroys the view while the flag is still set, always on the main thread
    public static void destroyViewIfPending(AtomicBoolean pending, HyBidAdView hyBidAdView, DelegatingBannerListener listener) {
        if (FlowFactory.isMainThread()) {
            // The listener is detached before destroy, so callbacks arriving afterwards are not
            // forwarded to the request listener.
            if (pending.get()) {
                listener.delegate = null;
                hyBidAdView.destroy();
            }
        } else {
            // Off the main thread, a MainThreadTask carrying the same flag, listener and view is
            // posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new MainThreadTask(pending, listener, hyBidAdView, (byte) 11));
        }
    }

    @Override
    public final Object processRequest(ActivityEvent activityEvent, AdRequestParams requestParams, long startTimeMs, LoaderContinuation continuation) {
        BannerRequestParams bannerParams = (BannerRequestParams) requestParams;
        if (activityEvent == null) {
            // Without an event there is no zone id, so the error carries an empty unit id.
            return errorResult("", ShowErrorCode.MISSING_AD_UNIT, null);
        }
        double priceFloor = ((BidTimeout) activityEvent.bid).priceFloor;
        String zoneId = (String) activityEvent.zoneId;
        Level level = Level.CONFIG;
        level.getClass();
        Logger2 logger2 = this.logger;
        if (logger2.enabled) {
            logger2.logger.log(level, StringUtil.concat("[VerveBanner] process request with priceFloor ", String.valueOf(priceFloor), " & zoneId: ", zoneId));
        }
        SdkRegistration registration = this.registration;
        RegistrationDelegate delegate;
        if (registration != null) {
            delegate = registration.delegate;
        } else {
            delegate = null;
        }
        // A missing registration and a registration without a delegate both end in NOT_REGISTERED
        // for this zone.
        if (delegate == null) {
            return errorResult(zoneId, ShowErrorCode.NOT_REGISTERED, null);
        }
        // The continuation is made cancellable and given its handler before load starts, so a
        // cancellation while the ad is loading reaches the handler.
        SuspendContinuation suspendContinuation = new SuspendContinuation(1, ContinuationUtils.intercepted(continuation));
        suspendContinuation.initCancellability();
        Context context = registration.getContext();
        // Tablets get a 728x90 banner and other devices 320x50.
        HyBidAdView hyBidAdView = new HyBidAdView(context, AppUtils.isTablet(context) ? AdSize.SIZE_728x90 : AdSize.SIZE_320x50);
        hyBidAdView.setMediation(false);
        hyBidAdView.setAutoShowOnLoad(false);
        AtomicBoolean pending = new AtomicBoolean(true);
        DelegatingBannerListener listener = new DelegatingBannerListener();
        listener.delegate = new VerveBannerRequestListener(this, bannerParams, priceFloor, startTimeMs, zoneId, delegate, pending, registration, hyBidAdView, listener, suspendContinuation);
        suspendContinuation.invokeOnCancellation(new CancelHandler(this, pending, hyBidAdView, listener, (byte) 9));
        hyBidAdView.load(this.appToken, zoneId, listener);
        // Returns the suspension marker unless the continuation has already been resumed.
        return suspendContinuation.getResult();
    }
}
