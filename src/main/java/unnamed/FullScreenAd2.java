/*
 * One bid-cache class serves two full-screen ad types, and the constructor overload decides which:
 * variant 0 with the interstitial context or variant 1 with the rewarded context. loadAndShow
 * clears the cache and builds a rate event from the ad type and the bidder's current state. It
 * then has the cache's flow factory create a flow from the settings, config, timeout and force
 * flag, and passes that flow to requestBids with the continuation. The two variants differ only in
 * the request object that wraps the activity.
 */
package unnamed;

import android.app.Activity;

public final class FullScreenAd2 extends AbstractBidCache {
    public final byte variant;
    public final AdCallbacks adLoadable;

    // Constructor for Interstitial
    public FullScreenAd2(AdCallbacks adLoadable, AdLoader loader, AdTracker tracker, InterstitialRequestFactory requestFactory, AdSettings settings) {
        super(AdContext2.INTERSTITIAL, tracker, requestFactory, settings, loader);
        this.variant = 0;
        // Throws NullPointerException for a null settings, after super has already received it.
        settings.getClass();
        this.adLoadable = adLoadable;
    }

    // Constructor for Rewarded
    public FullScreenAd2(AdCallbacks adLoadable, AdTracker tracker, RewardedRequestFactory requestFactory, RewardedSettings settings, AdLoader loader) {
        super(AdContext2.REWARDED, tracker, requestFactory, settings, loader);
        this.variant = 1;
        // Null check on loader, which super has already been given.
        loader.getClass();
        this.adLoadable = adLoadable;
    }

    @Override
    public final AdCallbacks getCallbacks() {
        // Both variants return the same callbacks object given to the constructor.
        switch (variant) {
            case 0:
                return this.adLoadable;
            default:
                return this.adLoadable;
        }
    }

    public final Object loadAndShow(Activity activity, AdConfig adConfig, BidTimeout bidTimeout, boolean forceLoad, LoadContinuation continuation) {
        Bidder bidder = this.bidder;
        AdContext2 adType = this.bidderContext;
        // Variant 0 wraps the activity in AdRequestContext and any other variant in AdRequest2;
        // all other steps match.
        switch (this.variant) {
            case 0:
                clearCache();
                RateEvent event = new RateEvent(adType, bidder.getState());
                BidFlowFactory cache = getCache();
                AdSettings config = this.config;
                return requestBids(adConfig, event, cache.createFlow(config, adConfig, event, bidTimeout, forceLoad, new AdRequestContext(activity, adConfig, config.getAdUnit()), this.config.getLoadOptions(), this.config.getShowOptions()), continuation);
            default:
                clearCache();
                RateEvent event2 = new RateEvent(adType, bidder.getState());
                BidFlowFactory cache2 = getCache();
                AdSettings config2 = this.config;
                return requestBids(adConfig, event2, cache2.createFlow(config2, adConfig, event2, bidTimeout, forceLoad, new AdRequest2(activity, adConfig, config2.getAdUnit()), this.config.getLoadOptions(), this.config.getShowOptions()), continuation);
        }
    }
}
