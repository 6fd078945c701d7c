/*
 * Reports the interstitial ad lifecycle to analytics. Each callback builds one named event, fills
 * it from the current MediationAdInfo, adds the placement, a duration and the configured
 * interstitial delay, and sends it to the event sink. Click and impression are also passed to
 * AdReporter. The impression callback is the only place impressionTimeMillis is set, and the
 * click, closed and force-close durations measure from it. Revenue goes out as a separate
 * real-time revenue event, and only when reportRevenue is set.
 */
package unnamed;

import android.os.Bundle;

public final class InterstitialEventReporter implements EventLogger {
    /**
     * Not final: every event reads the instance held at call time.
     */
    public MediationAdInfo request;
    public final boolean reportRevenue;
    public final Clock2 clock;
    public final EventTracker eventSink;
    public final EventDecorator eventFactory;
    public final AdReporter adReporter;
    public final InterstitialConfig config;
    /**
     * Stays 0 until the impression callback runs, so an event sent earlier measures its duration
     * from time zero.
     */
    public long impressionTimeMillis;

    public InterstitialEventReporter(MediationAdInfo mediationAdInfo, boolean reportRevenue, ReporterDependencies reporterDependencies) {
        this.request = mediationAdInfo;
        this.reportRevenue = reportRevenue;
        this.clock = reporterDependencies.clock();
        this.eventSink = reporterDependencies.eventSink();
        this.eventFactory = reporterDependencies.eventFactory();
        this.adReporter = reporterDependencies.adReporter();
        this.config = reporterDependencies.config();
    }

    @Override
    public final void logError(String placement) {
        // Click event: time_1s is the time since the recorded impression.
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_click", false, false, 8);
        this.eventFactory.fillEvent(analyticsEventBuilder, this.request);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.impressionTimeMillis, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.putValue(this.config.getDelay().getValue(), "inter_delay");
        analyticsEventBuilder.build().sendTo(this.eventSink);
        this.adReporter.reportClick(AdType.INTERSTITIAL, this.request, placement);
    }

    @Override
    public final void logWarning(String placement) {
        // Recorded first, so this event and later click, close and force-close events share the
        // same impression timestamp.
        this.impressionTimeMillis = System.currentTimeMillis();
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_impression", false, false, 8);
        this.eventFactory.fillEvent(analyticsEventBuilder, this.request);
        analyticsEventBuilder.put(placement, "placement");
        // time_1s runs from ad load to impression, and time_request_1s from request to load, both
        // taken from the MediationAdInfo timestamps.
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.request.loadTimeMillis, this.impressionTimeMillis, TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.request.requestTimeMillis, this.request.loadTimeMillis, TimeStep.STEP_1S), "time_request_1s");
        analyticsEventBuilder.putValue(this.config.getDelay().getValue(), "inter_delay");
        analyticsEventBuilder.build().sendTo(this.eventSink);
        this.adReporter.reportImpression(AdType.INTERSTITIAL, this.request, placement);
    }

    @Override
    public final void logInfo(String placement) {
        // View-failed event: the duration counts from load time, since no impression occurred.
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_viewFailed", false, false, 8);
        this.eventFactory.fillEvent(analyticsEventBuilder, this.request);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.request.loadTimeMillis, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.putValue(this.config.getDelay().getValue(), "inter_delay");
        analyticsEventBuilder.build().sendTo(this.eventSink);
    }

    @Override
    public final void logVerbose(String issue) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_statefix", false, false, 8);
        // Uses trackSimpleEvent instead of fillEvent, so only the network name and the issue text
        // carry ad details.
        EventDecorator.trackSimpleEvent(this.eventFactory, analyticsEventBuilder);
        analyticsEventBuilder.put(this.request.network.getNetworkName(), "networkName");
        analyticsEventBuilder.put(issue, "issue");
        analyticsEventBuilder.build().sendTo(this.eventSink);
    }

    @Override
    public final void logEvent(String placement) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_closed", false, false, 8);
        this.eventFactory.fillEvent(analyticsEventBuilder, this.request);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.impressionTimeMillis, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.putValue(this.config.getDelay().getValue(), "inter_delay");
        analyticsEventBuilder.build().sendTo(this.eventSink);
    }

    @Override
    public final void logAction(String placement) {
        // When disabled, no revenue event is sent at all.
        if (!this.reportRevenue) {
            return;
        }
        Bundle bundle = new Bundle();
        String settingsDescription = CoroutineLauncher.describe((AdUnitSettings) this.eventFactory.state);
        MediationAdInfo request = this.request;
        // Divides the stored revenue by 1000 before reporting it in USD; for example, 2.5 becomes
        // 0.0025.
        double revenue = request.revenue / 1000.0d;
        String networkName = request.network.getNetworkName();
        String networkPlacement = this.request.networkPlacement;
        this.eventSink.trackRevenue(new RevenueEvent(RevenueType.REAL_TIME_REVENUE, "adjust_revenue_token", bundle, revenue, "USD", networkName, networkPlacement, placement, settingsDescription));
    }

    @Override
    public final void clear() {
        // Expired event: the duration runs from load to now, with no placement attached.
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_expired", false, false, 8);
        this.eventFactory.fillEvent(analyticsEventBuilder, this.request);
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.request.loadTimeMillis, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.build().sendTo(this.eventSink);
    }

    @Override
    public final void logDebugEvent(String placement) {
        // Force-close events report the time since impression but, unlike click and close, omit
        // inter_delay.
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_force_close_shown", false, false, 8);
        this.eventFactory.fillEvent(analyticsEventBuilder, this.request);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.impressionTimeMillis, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.build().sendTo(this.eventSink);
    }

    @Override
    public final void logTrace(String placement) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_interstitial_force_close", false, false, 8);
        this.eventFactory.fillEvent(analyticsEventBuilder, this.request);
        analyticsEventBuilder.put(placement, "placement");
        analyticsEventBuilder.put(TimeUtils2.durationBetween(this.impressionTimeMillis, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s");
        analyticsEventBuilder.build().sendTo(this.eventSink);
    }
}
