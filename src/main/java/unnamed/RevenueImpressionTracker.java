/*
 * Tracks ad impressions and revenue against baselines kept in AdsStabilityPreferences. Totals are
 * sums of three int values and three revenue amounts read from ConsentManager2 snapshots;
 * resetImpressionData stores a baseline, and onConfigChanged reports revenue earned since the
 * baseline to RevenueSink before taking a new one. The constructor first migrates stored data to
 * tracker version 3 or reacts to a changed config version, then launches a collector over three
 * combined flows in the app scope.
 */
package unnamed;

import java.util.logging.Level;

public final class RevenueImpressionTracker {

    public final ConsentManager2 metricsSource;
    public final AdsStabilityPreferences settings;
    public final RevenueSink revenueSink;
    public final boolean enabled;
    public final Preference3 revenueMetric;
    /**
     * Config version passed in; it is stored as the new version on the reset paths and compared
     * with the stored version otherwise.
     */
    public int configVersion;

    public RevenueImpressionTracker(
            int configVersionHash,
            ConsentManager2 metricsSource,
            AdsStabilityPreferences settings,
            RevenueSink revenueSink,
            boolean enabled) {
        this.metricsSource = metricsSource;
        this.settings = settings;
        this.revenueSink = revenueSink;
        this.enabled = enabled;
        this.configVersion = configVersionHash;

        PaintWrapper impressionsPref = settings.legacyImpressions;
        PaintWrapper impressionConfigPref = settings.impressionConfigVersion;
        this.revenueMetric = settings.preferences.doublePreference("nimpression_revenue", 0.0);
        PaintWrapper trackerVersionPref = settings.trackerVersion;
        KProperty[] props = AdsStabilityPreferences.PROPERTIES;

        // The stored tracker version drives a one-time migration: every branch but the last ends
        // by storing 3, so later launches go straight to the config check. Negative values take
        // the same branch as 1.
        int currentVersion = trackerVersionPref.getValue(settings, props[17]);

        // 0 means nothing stored yet: the baseline becomes the current totals and no revenue is
        // reported.
        if (currentVersion == 0) {
            resetImpressionData(null, null);
            int newVersion = this.configVersion;
            impressionConfigPref.store(settings, props[20], newVersion);
            trackerVersionPref.store(settings, props[17], 3);
        } else if (currentVersion < 2) {
            Logger log = LogRegistry.main;
            Level level = Level.INFO;
            level.getClass();
            if (log.enabled) {
                log.delegate.log(level, "[REVENUE_NIMPRESSION] Migration to v2");
            }
            // Version 1 or lower: revenue since the old baseline is reported before rebaselining.
            onConfigChanged(this.configVersion);
            trackerVersionPref.store(settings, props[17], 3);
        } else if (currentVersion < 3) {
            // Version 2: the new baseline is current totals minus the old stored values, e.g.
            // totals of 100 impressions and 2.5 revenue against stored 40 and 1.0 give a baseline
            // of 60 and 1.5.
            int newImpressions = totalImpressions() - impressionsPref.getValue(settings, props[18]).intValue();
            double newRevenue = totalRevenue() - ((Number) this.revenueMetric.get()).doubleValue();
            Logger log = LogRegistry.main;
            Level level = Level.INFO;
            level.getClass();
            if (log.enabled) {
                log.delegate.log(level, "[REVENUE_NIMPRESSION] Migration to Metrics. Old impressions: " + impressionsPref.getValue(settings, props[18]).intValue() + ", revenue: " + this.revenueMetric.get() + "\nNew impressions start: " + newImpressions + ", new revenue start: " + newRevenue);
            }
            resetImpressionData(newImpressions, newRevenue);
            int newVersion = this.configVersion;
            impressionConfigPref.store(settings, props[20], newVersion);
            trackerVersionPref.store(settings, props[17], 3);
        } else {
            // At version 3, a stored config version that differs triggers onConfigChanged; an
            // equal one leaves all data untouched.
            if (impressionConfigPref.getValue(settings, props[20]).intValue() != this.configVersion) {
                Logger log = LogRegistry.main;
                Level level = Level.INFO;
                level.getClass();
                if (log.enabled) {
                    log.delegate.log(level, StringFormatter.format(this.configVersion, impressionConfigPref.getValue(settings, props[20]).intValue(), "[REVENUE_NIMPRESSION] Config change: ", " =? "));
                }
                onConfigChanged(this.configVersion);
            }
        }


        // Each consent handler's lazily created store is wrapped in a Flow2, the three flows are
        // combined, and the collector built with this tracker is launched on AppScopes.appScope.
        MetricStore ccpaPref = (MetricStore) ((SettingsConsentHandler) metricsSource.ccpaConsent).lazyStore.getValue();
        Flow2 ccpaFlow = new Flow2(ccpaPref, (byte) 26);
        MetricStore privacyPref = (MetricStore) ((SettingsConsentHandler) metricsSource.privacyConsent).lazyStore.getValue();
        Flow2 privacyFlow = new Flow2(privacyPref, (byte) 27);
        MetricStore adsPref = (MetricStore) ((SettingsConsentHandler) metricsSource.adsConsent).lazyStore.getValue();
        Flow2 adsFlow = new Flow2(adsPref, (byte) 28);

        SuspendFunction4 flowCollector = new SuspendFunction4(4, null);
        Flow3[] flows = new Flow3[]{ccpaFlow, privacyFlow, adsFlow};
        ContentFlowDispatcher contentFlow = new ContentFlowDispatcher(flows, flowCollector, (byte) 7);

        CoroutineTask2 collector = new CoroutineTask2(this, null, (byte) 9);
        CoroutineLauncher.launch(new ChannelLauncher(contentFlow, collector, (byte) 3), AppScopes.appScope);
    }

    public final int totalImpressions() {
        ConsentManager2 consentManager = this.metricsSource;
        // Adds the current snapshot values of the three consent handlers as ints; each snapshot
        // value must be a Number.
        return ((Number) ((SettingsConsentHandler) consentManager.ccpaConsent).snapshot().value).intValue()
                + ((Number) ((SettingsConsentHandler) consentManager.privacyConsent).snapshot().value).intValue()
                + ((Number) ((SettingsConsentHandler) consentManager.adsConsent).snapshot().value).intValue();
    }

    public final double totalRevenue() {
        ConsentManager2 consentManager = this.metricsSource;
        // Each amount is divided by 1000.0 before summing, e.g. amounts of 1500, 250 and 0 give
        // 1.75.
        return (((BidTimeout) ((ClickTrackingAdapter) consentManager.activityHolder).snapshot().value).amount / 1000.0)
                + (((BidTimeout) ((ClickTrackingAdapter) consentManager.localStorage).snapshot().value).amount / 1000.0)
                + (((BidTimeout) ((ClickTrackingAdapter) consentManager.agateController).snapshot().value).amount / 1000.0);
    }

    public final void onConfigChanged(int newConfigVersion) {
        // Revenue since the last baseline, e.g. a total of 5.0 against a stored 3.5 reports 1.5;
        // it must be read before resetImpressionData overwrites the stored value.
        double revenue = totalRevenue() - ((Number) this.revenueMetric.get()).doubleValue();
        this.revenueSink.report(revenue);
        resetImpressionData(null, null);
        AdsStabilityPreferences settings = this.settings;
        settings.impressionConfigVersion.store(settings, AdsStabilityPreferences.PROPERTIES[20], newConfigVersion);
    }

    public final void resetImpressionData(Integer trackedImpressions, Double trackedRevenue) {
        Logger log = LogRegistry.main;
        Level level = Level.FINE;
        level.getClass();
        if (log.enabled) {
            log.delegate.log(level, "[REVENUE_NIMPRESSION] resetImpressionData. impressions: " + trackedImpressions + ", revenue: " + trackedRevenue);
        }

        // Null arguments mean the current totals are used; every reset except the version 2
        // migration is called this way.
        int impressions = trackedImpressions != null ? trackedImpressions.intValue() : totalImpressions();
        double revenue = trackedRevenue != null ? trackedRevenue.doubleValue() : totalRevenue();

        // The revenue baseline goes to the nimpression_revenue preference and the impression
        // baseline to impressionsStart.
        this.revenueMetric.set(revenue);
        AdsStabilityPreferences settings = this.settings;
        settings.impressionsStart.store(settings, AdsStabilityPreferences.PROPERTIES[19], impressions);
    }
}
