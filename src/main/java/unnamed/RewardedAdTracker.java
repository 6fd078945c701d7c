/*
 * Turns rewarded-ad lifecycle callbacks into analytics events. Each event is named for its
 * callback, filled with the load info through the event hub, tagged with the placement and sent to
 * the analytics tracker. Clicks and impressions are also forwarded to the ad event dispatcher.
 * Durations are bucketed in one-second steps and measured either from the impression time that
 * onAdImpression records or from the load info's expiry time. onAdImpression must therefore run
 * before click, close and finish for their durations to mean anything.
 */
package unnamed;

import android.os.Bundle;

public final class RewardedAdTracker implements RewardedAdListener {
    public final boolean revenueEnabled;
    /**
     * Stays zero until onAdImpression sets it. Click, close and finish measure from this value to
     * the current time.
     */
    public long impressionTime;
    /**
     * Source of the ad details that fillEvent adds, and of the network and revenue used for state
     * issues and paid events.
     */
    public MediationAdInfo loadInfo;
    public final EventTracker analytics;
    public final AdEventDispatcher adEvents;
    public final ObfuscatedHub eventBuilder;
    public final Clock2 clock;

    @Override
    public final void onAdClicked(String placement) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_rewarded_click", false, false, 8);
        this.eventBuilder.fillEvent(analyticsEventBuilder, this.loadInfo);
        // The builder's put takes the value first and the key second.
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeBuckets.bucket(this.impressionTime, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        AnalyticsEvent event = analyticsEventBuilder.build();
        event.sendTo(this.analytics);
        this.adEvents.onClick(AdContext2.REWARDED, this.loadInfo, placement);
    }

    @Override
    public final void onAdClosed(String placement) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_rewarded_closed", false, false, 8);
        this.eventBuilder.fillEvent(analyticsEventBuilder, this.loadInfo);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeBuckets.bucket(this.impressionTime, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        AnalyticsEvent event = analyticsEventBuilder.build();
        event.sendTo(this.analytics);
    }

    @Override
    public final void onAdExpired() {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_rewarded_expired", false, false, 8);
        this.eventBuilder.fillEvent(analyticsEventBuilder, this.loadInfo);
        // Measures from the load info's expiry time to now, not from the impression.
        analyticsEventBuilder.put(TimeBuckets.bucket(this.loadInfo.expiryTime, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        AnalyticsEvent event = analyticsEventBuilder.build();
        event.sendTo(this.analytics);
    }

    @Override
    public final void onAdFinished(String placement) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_rewarded_finished", false, false, 8);
        this.eventBuilder.fillEvent(analyticsEventBuilder, this.loadInfo);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeBuckets.bucket(this.impressionTime, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        AnalyticsEvent event = analyticsEventBuilder.build();
        event.sendTo(this.analytics);
    }

    @Override
    public final void onAdImpression(String placement) {
        // Recorded before the event is built, so this event and the later click, close and finish
        // timings all use the same instant.
        this.impressionTime = System.currentTimeMillis();
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_rewarded_impression", false, false, 8);
        this.eventBuilder.fillEvent(analyticsEventBuilder, this.loadInfo);
        analyticsEventBuilder.put(placement, "placement");
        // time_1s spans from the expiry time to the impression, and time_request_1s spans from the
        // load time to the expiry time.
        analyticsEventBuilder.put(TimeBuckets.bucket(this.loadInfo.expiryTime, this.impressionTime, TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.put(TimeBuckets.bucket(this.loadInfo.loadTime, this.loadInfo.expiryTime, TimeStep.STEP_1S), "time_request_1s");
        AnalyticsEvent event = analyticsEventBuilder.build();
        event.sendTo(this.analytics);
        this.adEvents.onImpression(AdContext2.REWARDED, this.loadInfo, placement);
    }

    @Override
    public final void onAdStateIssue(String issue) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_rewarded_statefix", false, false, 8);
        // Uses the hub's simpler fill instead of fillEvent, then adds the network name and the
        // issue text. No placement or timing is sent.
        ObfuscatedHub.trackSimpleEvent(this.eventBuilder, analyticsEventBuilder);
        analyticsEventBuilder.put(this.loadInfo.network.getNetworkName(), "networkName");
        analyticsEventBuilder.put(issue, "issue");
        AnalyticsEvent event = analyticsEventBuilder.build();
        event.sendTo(this.analytics);
    }

    @Override
    public final void onAdViewFailed(String placement) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_rewarded_viewFailed", false, false, 8);
        this.eventBuilder.fillEvent(analyticsEventBuilder, this.loadInfo);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeBuckets.bucket(this.loadInfo.expiryTime, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        AnalyticsEvent event = analyticsEventBuilder.build();
        event.sendTo(this.analytics);
    }

    @Override
    public final void onPaidEvent(String placement) {
        // Revenue is reported only if it was enabled at construction; otherwise paid events are
        // dropped.
        if (this.revenueEnabled) {
            Bundle bundle = new Bundle();
            String settingsTag = CoroutineLauncher.toTag((AdUnitSettings) this.eventBuilder.state);
            // Revenue is divided by 1000 before it is reported in USD, so a stored 2500.0 is sent
            // as 2.5. The bundle is sent empty.
            RevenueEvent revenueEvent = new RevenueEvent(RevenueEventType.REAL_TIME_REVENUE, "adjust_revenue_token", bundle, this.loadInfo.revenue / 1000.0d, "USD", this.loadInfo.network.getNetworkName(), this.loadInfo.networkPlacement, placement, settingsTag);
            this.analytics.trackRevenue(revenueEvent);
        }
    }

    /**
     * Takes the clock, analytics tracker, event hub and dispatcher from the event source once, so
     * all later events share them.
     */
    public RewardedAdTracker(MediationAdInfo mediationAdInfo, boolean revenueEnabled, AdEventSource adEventSource) {
        this.loadInfo = mediationAdInfo;
        this.revenueEnabled = revenueEnabled;
        this.clock = adEventSource.getClock();
        this.analytics = adEventSource.getAnalytics();
        this.eventBuilder = adEventSource.getEventHub();
        this.adEvents = adEventSource.getAdEvents();
    }
}
