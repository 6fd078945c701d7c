/*
 * Connects the AppLovin MAX SDK to the app's ad adapter framework. Every config change goes
 * through updateConfig. It copies the config's id sets into the static AttributeFilters fields,
 * reapplies settings once the SDK has started, and forwards the wrapper to the base class.
 * initializeSdk builds the SDK start-up configuration, including the collected ad unit ids in test
 * mode, then applies settings, starts the SDK and keeps the instance for later updates.
 * trackImpression logs a check event for the impression's format and then a revenue event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.lorrafen.block.puzzle.games.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppLovinMaxAdapter extends AdNetworkAdapter2 {
    public static final int NOT_INITIALIZED;
    public final ImpressionTracker eventTracker;
    /**
     * Null until initializeSdk runs, and updateConfig pushes settings to the SDK only once this is
     * set.
     */
    public AppLovinSdk sdk;

    public AppLovinMaxAdapter(AdNetworkConfig networkConfig, NetworkConfigs unitConfigs, ImpressionTracker eventTracker, ObfuscatedHub cloudConfig) {
        // The base class gets one wrapper here, and updateConfig then gets a second wrapper built
        // from the same arguments.
        super(NetworkType.APPLOVIN_MAX, new MaxConfigWrapper(networkConfig, unitConfigs), cloudConfig);
        this.eventTracker = eventTracker;
        // Runs while sdk is still null, so only the static filters and the base class config
        // change here; no settings reach the SDK yet.
        updateConfig(new MaxConfigWrapper(networkConfig, unitConfigs));
    }

    @Override
    public final void initializeSdk(SuccessCallback onSuccess, ErrorCallback2 onError) {
        Context context = this.context;
        // The SDK key comes from a string resource, and the mediation provider is set to max.
        AppLovinSdkInitializationConfiguration.Builder builder =
                AppLovinSdkInitializationConfiguration.builder(
                                context.getString(R.string.applovin_sdk_key), context)
                        .setMediationProvider("max");

        // Ad unit ids go to the builder only when the adapter config enables test mode; otherwise
        // the SDK starts without them.
        if (((MaxConfigWrapper) getConfig2()).adapterConfig.isTestModeEnabled()) {
            // Collects every configured ad unit id and passes the non-empty ones to the SDK
            MaxConfigWrapper configWrapper = (MaxConfigWrapper) getConfig2();
            AdNetworkConfig adapterConfig = configWrapper.adapterConfig;
            AdapterState attributesState = adapterConfig.getInterstitialState();
            // Gathers the attribute lists of the interstitial, banner and rewarded states into one
            // list.
            ArrayList joinedAdUnitIds = attributesState.getState().getAttributes();
            joinedAdUnitIds = ListOps.plus(adapterConfig.getBannerState().getState().getAttributes(), joinedAdUnitIds);
            joinedAdUnitIds = ListOps.plus(adapterConfig.getRewardedState().getState().getAttributes(), joinedAdUnitIds);

            ArrayList unitIds = new ArrayList();
            // For each unit config, reads getConfig(type, source).unitIds for every pair of ad
            // type and source and appends the results to unitIds.
            for (Iterator iterator = configWrapper.networkConfigs.configs.iterator(); iterator.hasNext();) {
                Object item = iterator.next();
                ApplovinConfig adNetworkUnitConfig = (ApplovinConfig) item;
                ArrayList unitList = new ArrayList();
                for (Iterator typeIterator = ((Iterable) AdContext2.types).iterator(); typeIterator.hasNext();) {
                    Object typeItem = typeIterator.next();
                    AdContext2 adType = (AdContext2) typeItem;
                    Iterable callbacks = AdCallbacks.sources;
                    ArrayList sourceIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(callbacks, 10));
                    for (Iterator sourceIterator = callbacks.iterator(); sourceIterator.hasNext();) {
                        Object sourceItem = sourceIterator.next();
                        AdCallbacks source = (AdCallbacks) sourceItem;
                        Object ids = adNetworkUnitConfig.getConfig(adType, source).unitIds;
                        sourceIds.add(ids);
                    }
                    ListAppends.addAll(sourceIds, unitList);
                }
                ListAppends.addAll(unitList, unitIds);
            }
            // Merges the per-config ids with the state attributes and removes duplicates by
            // passing through a set before making a list again.
            Iterable uniqueUnitIds = (Iterable) ListOps.toList(ListOps.toSet(ListOps.plus(unitIds, joinedAdUnitIds)));
            List<String> nonEmptyUnitIds = new ArrayList<String>();
            // Empty ids are dropped, so for merged ids a, empty, a, b only a and b reach the
            // builder. A non-String entry would fail the cast.
            for (Object item : uniqueUnitIds) {
                if (((String) item).length() > 0) {
                    nonEmptyUnitIds.add((String) item);
                }
            }
            builder.setAdUnitIds(nonEmptyUnitIds);
        }

        AppLovinSdkInitializationConfiguration initConfig = builder.build();
        AppLovinSdk sdkInstance = AppLovinSdk.getInstance(context);
        AppLovinSdkSettings settings = sdkInstance.getSettings();
        // Settings are applied before initialize, so the creative debugger flag and extra
        // parameters are in place when the SDK starts.
        applySettings(settings);
        sdkInstance.initialize(initConfig, new SdkInitListener(onSuccess, (byte) 14));
        // The instance is stored only after initialize is called, so updateConfig calls made
        // earlier skip the settings step.
        this.sdk = sdkInstance;
    }

    /**
     * Casts the incoming state to MaxConfigWrapper, so any other AdWrapperConfig type throws
     * ClassCastException. The update goes through updateConfig rather than straight to the base
     * class.
     */
    @Override
    public final void initialize2(AdWrapperConfig adapterState) {
        updateConfig((MaxConfigWrapper) adapterState);
    }

    /**
     * Picks the event by the ordinal of the impression's format. Ordinal 0 logs the banner check,
     * filled in by provider when one is given. Ordinal 1 logs the interstitial check, adding the
     * current interstitial delay under inter_delay. Ordinal 2 logs the rewarded check. Any other
     * ordinal calls io.bidmachine.g.a() and returns before revenue is tracked.
     */
    public final void trackImpression(AdImpressionData impression, BannerInfoProvider provider) {
        switch (impression.format.ordinal()) {
            case 0: {
                ImpressionTracker tracker = this.eventTracker;
                // Dereferences the tracker so that a null tracker fails here, before any event is
                // built.
                tracker.getClass();
                AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder("ad_banner_impression_check", false, false, 8);
                impression.addParams(eventBuilder);
                if (provider != null) {
                    provider.fillAnalyticsEvent(eventBuilder);
                }
                AnalyticsEvent event = eventBuilder.build();
                tracker.analytics.logEvent(event);
                break;
            }
            case 1: {
                ImpressionTracker tracker = this.eventTracker;
                tracker.getClass();
                AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder("ad_interstitial_impression_check", false, false, 8);
                impression.addParams(eventBuilder);
                eventBuilder.put(tracker.delays.interstitial.getDelay(), "inter_delay");
                AnalyticsEvent event = eventBuilder.build();
                tracker.analytics.logEvent(event);
                break;
            }
            case 2: {
                ImpressionTracker tracker = this.eventTracker;
                tracker.getClass();
                AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder("ad_rewarded_impression_check", false, false, 8);
                impression.addParams(eventBuilder);
                AnalyticsEvent event = eventBuilder.build();
                tracker.analytics.logEvent(event);
                break;
            }
            default:
                io.bidmachine.g.a();
                return;
        }
        ImpressionTracker tracker = this.eventTracker;
        tracker.getClass();
        // Revenue is divided by 1000 before reporting, so a stored value of 2500.0 is sent as 2.5.
        double revenue = impression.revenue / 1000.0;
        String network = impression.network;
        String unitId = impression.adUnitId;
        String placement = impression.placement;
        // The revenue event is always tagged as real-time revenue in USD, with the fixed token and
        // source names and an empty Bundle.
        RevenueEvent revenueEvent = new RevenueEvent(
                RevenueType.REAL_TIME_REVENUE,
                "adjust_revenue_token",
                new Bundle(),
                revenue,
                "USD",
                network,
                unitId,
                placement,
                "applovin_max_sdk"
        );
        tracker.analytics.trackRevenue(revenueEvent);
    }

    /**
     * Copies the config's segment, placement and ad unit id sets into static AttributeFilters
     * fields shared by every instance. It then refreshes SDK settings if the SDK has started, and
     * finally hands the wrapper to the base class.
     */
    public final void updateConfig(MaxConfigWrapper wrapper) {
        wrapper.getClass();
        Set previousAttributes = AttributeFilters.attributes;
        AdNetworkConfig config = wrapper.adapterConfig;

        Set segmentIds = config.getSegmentIds();
        // Each getClass call makes a null set fail here instead of being stored in the shared
        // filters.
        segmentIds.getClass();
        AttributeFilters.attributes = segmentIds;

        Set placementIds = config.getPlacementIds();
        placementIds.getClass();
        AttributeFilters.states = placementIds;

        Set adUnitIds = config.getAdUnitIds();
        adUnitIds.getClass();
        AttributeFilters.policies = adUnitIds;

        // Skipped until initializeSdk has stored the SDK instance, and also when the SDK returns
        // no settings object.
        if (this.sdk != null) {
            AppLovinSdk sdkInstance = this.sdk;
            AppLovinSdkSettings settings = sdkInstance.getSettings();
            if (settings != null) {
                applySettings(settings);
            }
        }

        // The base class is updated last, so applySettings above reads getConfig2() before this
        // call.
        super.initialize2(wrapper);
    }

    /**
     * Reads the current wrapper through getConfig2 and sets the creative debugger flag. It then
     * copies every extra parameter onto the settings; keys and values must be Strings or the casts
     * throw.
     */
    public final void applySettings(AppLovinSdkSettings settings) {
        MaxConfigWrapper currentConfig = (MaxConfigWrapper) getConfig2();
        AdNetworkConfig adapterConfig = currentConfig.adapterConfig;
        settings.setCreativeDebuggerEnabled(adapterConfig.isCreativeDebuggerEnabled());

        MaxConfigWrapper config = (MaxConfigWrapper) getConfig2();
        Map extraParams = config.adapterConfig.getExtraParameters();
        Iterator iterator = extraParams.entrySet().iterator();
        Object item;
        Map.Entry entry;

        while (iterator.hasNext()) {
            item = iterator.next();
            entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            settings.setExtraParameter(key, value);
        }
    }

    static {
        NOT_INITIALIZED = 0;
    }
}
