/*
 * Ad SDK listener for one banner load that turns the SDK callback into the result of a suspended
 * coroutine. On load it builds a MediationAdInfo from bid, price and timing data, wraps the view
 * in a BannerAdAdapter with a click handler, and resumes with an AdLoadSuccess. On error it
 * reports the bid loss, destroys the view through the adapter, and resumes with a FailResult. Both
 * paths resume only while the continuation state is ActiveState, so a callback after cancellation
 * or an earlier resume is dropped. Clicks and impressions do nothing here.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FacebookBannerListener implements AdListener {
    public final MetaBannerAdapter owner;
    public final BidResult bidResult;
    public final MetaBidNotifier params;
    /**
     * Floor price for this load; it becomes both the FloorPrice in the ad info and the load price
     * of the success result.
     */
    public final double price;
    /**
     * Start of the load, paired with the time taken in onAdLoaded to bracket it in the ad info.
     */
    public final long loadStartTime;
    public final String placementKey;
    public final AdView adView;
    public final PlaceInfo request;
    public final BannerCallbacks callbacks;
    /**
     * Flag shared with the adapter; it is cleared on success and handed to destroyView on error.
     */
    public final AtomicBoolean completed;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public FacebookBannerListener(MetaBannerAdapter owner, BidResult bidResult, MetaBidNotifier params, double price, long loadStartTime, String placementKey, AdView adView, PlaceInfo request, BannerCallbacks callbacks, AtomicBoolean completed, kotlinx.coroutines.CancellableContinuation continuation) {
        this.owner = owner;
        this.bidResult = bidResult;
        this.params = params;
        this.price = price;
        this.loadStartTime = loadStartTime;
        this.placementKey = placementKey;
        this.adView = adView;
        this.request = request;
        this.callbacks = callbacks;
        this.completed = completed;
        this.continuation = continuation;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        MetaBannerAdapter owner = this.owner;
        AdType adType = owner.adType;
        AdConfig adConfig = this.bidResult.adConfig;
        owner.clock.getClass();
        // The clock field is only null-checked; the load end time comes straight from the system
        // clock.
        long loadedTime = System.currentTimeMillis();
        AdFormatBase format = ((BannerInfoHolder) owner.context).format;
        MetaBidNotifier params = this.params;
        double bidPrice = params.price;
        double price = this.price;
        FloorPrice floorPrice = new FloorPrice(price);
        long loadStartTime = this.loadStartTime;
        String placementKey = this.placementKey;
        // The ad info records the notifier's bid price and the floor price separately, along with
        // both timestamps, the format and the placement key.
        MediationAdInfo adInfo = new MediationAdInfo(adType, adConfig, bidPrice, floorPrice, null, loadStartTime, loadedTime, format, placementKey, null, null, null, null, null, null, 32272);
        double notifierPrice = params.price;
        AdCallbacks adCallbacks = owner.adCallbacks;
        BannerClickHandler clickHandler = new BannerClickHandler(adInfo, this.request, true, this.bidResult, owner.settingsTracker);

        BannerAdAdapter bannerAdapter = new BannerAdAdapter(adCallbacks, this.adView, adInfo, clickHandler, params, this.callbacks);
        String key = this.placementKey;
        key.getClass();
        AdCallbacks successCallbacks = owner.adCallbacks;
        AdNetwork network = owner.network;
        String placement = owner.getPlacement();
        int attemptCount = owner.getAttemptCount();
        double loadPrice = this.price;
        // The success carries both prices, this listener's price as the load price and the
        // notifier's price next to it, plus the attempt count and the banner adapter.
        AdLoadSuccess success = new AdLoadSuccess(successCallbacks, network, attemptCount, key, placement, loadPrice, notifierPrice, bannerAdapter);
        this.completed.set(false);
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (continuation.getState() instanceof ActiveState) {
            continuation.resumeWith(success);
        }

    }

    @Override
    public final void onError(Ad ad, AdError error) {
        MetaBannerAdapter owner = this.owner;
        Logger2 log = owner.logWrapper;
        Level level = Level.CONFIG;
        level.getClass();
        boolean enabled = log.enabled;
        String noMessage = null;
        // The failure message is built and logged only while CONFIG logging is enabled.
        if (enabled) {
            Logger logger = log.logger;
            LogUtils.logMessage("[MetaBanner] failed to load: ", error != null ? error.getErrorMessage() : null, logger, level);
        }

        MetaBidNotifier params = this.params;
        // The loss is reported before the view is destroyed and before the failure is delivered.
        params.notifyLoss();
        BannerCallbacks callbacks = this.callbacks;
        MetaBannerAdapter.destroyView(this.completed, callbacks, this.adView);
        ShowErrorCode errorCode;
        if (error != null) {
            errorCode = CoroutineAwait.toShowErrorCode(error);
        } else {
            errorCode = ShowErrorCode.UNKNOWN_SDK_ERROR;
        }

        String message;
        if (error != null) {
            message = error.getErrorMessage();
        } else {
            message = noMessage;
        }

        FailResult failure = owner.buildErrorResult(this.placementKey, errorCode, message);
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (continuation.getState() instanceof ActiveState) {
            continuation.resumeWith(failure);
        }

    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
