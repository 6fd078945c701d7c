/*
 * This test runs one interstitial and one rewarded ad through load, show, revenue, reward and
 * close, calling the mediator's callbacks itself in place of the SDK. It records each engine
 * message whose name ends in StateChanged, and watches the ads.events log through AdsEvents and
 * the tracker's replay cache. It also reads the ads_settings preferences that a show writes. The
 * steps follow a set order. The ads init ends before the network is marked online and the formats
 * are enabled. The mediator's init callback comes next, and each load listener is taken from the
 * controller's pendingRequest before it is answered.
 */
package com.lorrafen.ads.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.modules.unity.UnityPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AnalyticsEvent;
import unnamed.AppLovinSetup;
import unnamed.ConfigModuleImpl;
import unnamed.ConfigProvider;
import unnamed.EventTracker;
import unnamed.InterstitialController;
import unnamed.MaxFullscreenAd;
import unnamed.RewardedController;
import unnamed.TrackableEvent;

/**
 * The success path of the interstitial and the rewarded ad, from the engine's calls: the mediator
 * SDK can't fill an ad here, so the test plays the SDK's part through the callbacks that the ads
 * code registers with it (init done, ad loaded, displayed, revenue paid, rewarded, hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFullscreenShowTest {

    @Before
    public void newProcessState() {
        AdsPluginState.startOver();
    }

    @Test
    public void loadedAdsShowAndCloseAndReward() throws Exception {
        Robolectric.setupContentProvider(ModulesInitializer.class);
        // Copy-on-write because the engine callback may run off the test thread while the test
        // polls the list's size.
        List<String> engine = new CopyOnWriteArrayList<>();
        UnityPlugin.UnityInit("{}", (name, json) -> {
            // Only state changes are kept, so each ad adds exactly four entries below.
            if (name.endsWith("StateChanged")) {
                engine.add(name + " " + json);
            }
        });
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1));
             AdsEvents events = new AdsEvents()) {
            // The game screen is resumed before the engine's ads init.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ConfigModuleImpl.defaults.state = new ConfigProvider(server.url());
            AdsPlugin.AdsInit("{}");
            Waits.until("ads ready", () -> AdsPlugin.getCore().getAdsInitState() == 2);
            ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
            // Attempt 2 matches level_attempt in the interstitial's game_data from adsConfig.
            AdsPlugin.SetLevelAttempt(2);
            AdsPlugin.EnableInterstitial();
            AdsPlugin.EnableRewarded();
            // The banner is requested before the mediator has started, and no request is logged
            // for it yet.
            AdsPlugin.ShowBanner("main", "bottom");
            assertFalse(events.has("ad_banner_request"));
            AppLovinSetup.onStarted.onSdkInitialized(new StartedSdk());
            // The banner's request waited for the mediator's start.
            Waits.until("banner request", () -> events.has("ad_banner_request{placement=main}"));

            // The loader hands its listener to the SDK; the SDK reports the ad loaded.
            InterstitialController interstitials =
                    (InterstitialController) AdsPlugin.getCore().getAdsManagerComponent().interstitialController;
            Waits.until("interstitial request", () -> interstitials.pendingRequest != null);
            // Kept to tell the listener of the next load apart from this one after the close.
            MaxAdListener request = interstitials.pendingRequest;
            // A filled interstitial from TestNetwork on unit inter-unit.
            request.onAdLoaded(new LoadedAd(MaxAdFormat.INTERSTITIAL));
            Waits.until("interstitial load", () -> interstitials.loadCycles.current != null && interstitials.loadCycles.current.ad != null);
            MaxFullscreenAd interstitial = interstitials.loadCycles.current.ad;
            // Logged with the network that LoadedAd names.
            assertTrue(events.has("ad_interstitial_cached{network=TestNetwork}"));
            assertTrue(AdsPlugin.IsInterstitialReady("level_end"));
            assertTrue(AdsPlugin.ShowInterstitial("level_end"));
            // The flag is already written when ShowInterstitial returns, before any display
            // callback.
            assertTrue(settings().getBoolean("interstitial_was_shown", false));
            interstitial.onAdDisplayed(new LoadedAd(MaxAdFormat.INTERSTITIAL));
            // The impression's revenue goes to the analytics tracker for the attribution SDK.
            interstitial.onAdRevenuePaid(new LoadedAd(MaxAdFormat.INTERSTITIAL));
            // Read as the newest event the tracker holds, right after the revenue callback.
            AnalyticsEvent revenue = (AnalyticsEvent) lastTracked();
            assertEquals("adjust_revenue_token", revenue.name);
            // The revenue event is addressed to the adjust service alone.
            assertEquals(Collections.singletonList("adjust"), revenue.delivery.services);
            interstitial.onAdClicked(new LoadedAd(MaxAdFormat.INTERSTITIAL));
            interstitial.onAdHidden(new LoadedAd(MaxAdFormat.INTERSTITIAL));
            // The engine hears the ad's states.
            Waits.until("interstitial states", () -> engine.size() == 4);
            assertEquals(Arrays.asList("EAInterstitialStateChanged {\"state\":\"cached\"}",
                    "EAInterstitialStateChanged {\"state\":\"shown\"}", "EAInterstitialStateChanged {\"state\":\"clicked\"}",
                    "EAInterstitialStateChanged {\"state\":\"closed\"}"), engine);
            assertTrue(events.has("ad_interstitial_impression{network=TestNetwork,placement=level_end}"));
            assertTrue(events.has("ad_interstitial_closed{placement=level_end}"));
            Waits.until("last impression stored", () -> settings().getLong("interstitial_last_impression", 0L) > 0L);
            // The closed ad is replaced by a new load.
            Waits.until("next interstitial request", () -> interstitials.pendingRequest != null && interstitials.pendingRequest != request);

            // The same for the rewarded ad, with the reward.
            RewardedController rewarded =
                    (RewardedController) AdsPlugin.getCore().getAdsManagerComponent().rewardedController;
            Waits.until("rewarded request", () -> rewarded.pendingRequest != null);
            MaxAdListener rewardedRequest = rewarded.pendingRequest;
            rewardedRequest.onAdLoaded(new LoadedAd(MaxAdFormat.REWARDED));
            // currentAd() stays null until the listener's onAdLoaded has been handled.
            Waits.until("rewarded load", () -> rewarded.currentAd() != null);
            MaxFullscreenAd rewardedAd = rewarded.currentAd();
            assertTrue(AdsPlugin.IsRewardedCached("bonus"));
            assertTrue(AdsPlugin.ShowRewarded("bonus"));
            rewardedAd.onAdDisplayed(new LoadedAd(MaxAdFormat.REWARDED));
            // The reward is 10 coins.
            rewardedAd.onUserRewarded(new LoadedAd(MaxAdFormat.REWARDED), new Coins());
            rewardedAd.onAdHidden(new LoadedAd(MaxAdFormat.REWARDED));
            assertTrue(events.has("ad_rewarded_finished{placement=bonus}"));
            // Four more states, cached, shown, completed and closed, now at positions 4 to 7.
            Waits.until("rewarded states", () -> engine.size() == 8);
            assertEquals(Arrays.asList("EARewardedStateChanged {\"state\":\"cached\"}", "EARewardedStateChanged {\"state\":\"shown\"}",
                    "EARewardedStateChanged {\"state\":\"completed\"}", "EARewardedStateChanged {\"state\":\"closed\"}"),
                    engine.subList(4, 8));
            assertTrue(events.has("ad_rewarded_closed{placement=bonus}"));
            // Back-to-back callbacks reach the engine in callback order.
            List<String> expected = new ArrayList<>(engine);
            // 100 rounds of three callbacks with no wait between them add 300 expected states,
            // each in the order its callback was called.
            for (int i = 0; i < 100; i++) {
                rewardedAd.onAdDisplayed(new LoadedAd(MaxAdFormat.REWARDED));
                rewardedAd.onAdClicked(new LoadedAd(MaxAdFormat.REWARDED));
                rewardedAd.onUserRewarded(new LoadedAd(MaxAdFormat.REWARDED), new Coins());
                for (String state : new String[] {"shown", "clicked", "completed"}) {
                    expected.add("EARewardedStateChanged {\"state\":\"" + state + "\"}");
                }
            }
            // expected ends with 8 + 300 = 308 entries; the whole list must match, not just its
            // size.
            Waits.until("repeated states", () -> engine.size() == expected.size());
            assertEquals(expected, engine);
            // The close started a new rewarded load.
            Waits.until("next rewarded request", () -> rewarded.pendingRequest != null && rewarded.pendingRequest != rewardedRequest);

            // The ads events reach the app's analytics tracker.
            List<TrackableEvent> tracked = EventTracker.get().events.getReplayCache();
            assertTrue(tracked.stream().anyMatch(event -> event.getName().equals("ad_rewarded_finished")));
        }
    }

    private static TrackableEvent lastTracked() {
        List<TrackableEvent> tracked = EventTracker.get().events.getReplayCache();
        // The newest event is last, because the replay cache keeps events oldest first.
        return tracked.get(tracked.size() - 1);
    }

    private static SharedPreferences settings() {
        // The preferences where the show stores interstitial_was_shown and
        // interstitial_last_impression.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ads_settings", Context.MODE_PRIVATE);
    }

    /** What the SDK hands its init callback. */
    private static final class StartedSdk implements AppLovinSdkConfiguration {
        @Override public ConsentFlowUserGeography getConsentFlowUserGeography() { return ConsentFlowUserGeography.OTHER; }
        @Override public String getCountryCode() { return "US"; }
        @Override public List<String> getEnabledAmazonAdUnitIds() { return Collections.emptyList(); }
        @Override public boolean isTestModeEnabled() { return true; }
        @Override public ConsentDialogState getConsentDialogState() { return ConsentDialogState.DOES_NOT_APPLY; }
    }

    /** An ad as the SDK describes a filled one. */
    private static final class LoadedAd implements MaxAd {
        private final MaxAdFormat format;

        LoadedAd(MaxAdFormat format) {
            this.format = format;
        }

        @Override public MaxAdFormat getFormat() { return format; }
        @Override public AppLovinSdkUtils.Size getSize() { return AppLovinSdkUtils.Size.ZERO; }
        /**
         * The unit follows the format, matching the inter-unit and rewarded-unit that adsConfig
         * names.
         */
        @Override public String getAdUnitId() { return format == MaxAdFormat.REWARDED ? "rewarded-unit" : "inter-unit"; }
        @Override public String getNetworkName() { return "TestNetwork"; }
        @Override public String getNetworkPlacement() { return "test-placement"; }
        @Override public String getPlacement() { return null; }
        @Override public MaxAdWaterfallInfo getWaterfall() { return null; }
        @Override public long getRequestLatencyMillis() { return 120L; }
        @Override public String getCreativeId() { return "creative-1"; }
        @Override public double getRevenue() { return 0.0125; }
        @Override public String getRevenuePrecision() { return "exact"; }
        @Override public String getDspName() { return null; }
        @Override public String getDspId() { return null; }
        @Override public String getAdValue(String key) { return null; }
        @Override public String getAdValue(String key, String defaultValue) { return defaultValue; }
        @Override public MaxNativeAd getNativeAd() { return null; }
        @Override public String getAdReviewCreativeId() { return null; }
    }

    private static final class Coins implements MaxReward {
        @Override public String getLabel() { return "coins"; }
        @Override public int getAmount() { return 10; }
    }
}
