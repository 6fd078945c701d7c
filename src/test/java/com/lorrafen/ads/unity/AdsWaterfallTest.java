/*
 * Drives one ads load cycle per test through the plug-in, with the test standing in for the
 * mediator SDK by answering each request's listener with proxy-built MaxAd or MaxError objects.
 * start initializes the ads from a local config server, brings the network online, takes the three
 * format controllers from the manager's component and enables one format. respond then waits for
 * each new pending listener and answers it. requests reads the ad_mediator_request events back as
 * adunit:floor strings, where floors are CPM values, so a revenue of 0.002 reads as 2.0.
 */
package com.lorrafen.ads.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkConfiguration;

import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.modules.unity.UnityPlugin;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppLovinSetup;
import unnamed.ConfigModuleImpl;
import unnamed.ConfigProvider;
import unnamed.BannerController;
import unnamed.InterstitialController;
import unnamed.RewardedController;

/**
 * The interstitial's load cycle from the engine's EnableInterstitial, with the test playing
 * the mediator SDK's part through the load callbacks that each request registers: pre-bid, the
 * ad-unit profiles in waterfall order with their floors, post-bid, and the best-priced ad kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsWaterfallTest {

    /** Profile "a" takes its floors from the pre-bid (+10% above a price of 0, +0.5); "b" has custom floors with a fallback. */
    private static final String PROFILES = "\"a\":{\"adunit\":\"a-unit\",\"prebid\":{\"price_floor_step\":0.5,"
            + "\"price_floor_p\":{\"0\":10},\"custom_floors_steps\":[0]},\"config\":{\"custom_floors\":[9.0]}},"
            + "\"b\":{\"adunit\":\"b-unit\",\"config\":{\"custom_floors\":[1.0],\"fallback_enabled\":1}}";

    /**
     * Taken from the manager's component by start; pending reads their pendingRequest fields to
     * find the request to answer.
     */
    private InterstitialController interstitials;
    private RewardedController rewarded;
    private BannerController banners;
    private Activity activity;
    /**
     * Made by start for each test and closed in each test's finally.
     */
    private AdsEvents events;

    @Before
    public void newProcessState() {
        AdsPluginState.startOver();
    }

    @Test
    public void cycleGoesPreBidThenProfilesInOrderThenPostBidAndKeepsBestPrice() throws Exception {
        // Both pre-bid and post-bid sections are present, so the cycle opens on the pre-bid unit
        // and ends on the post-bid unit.
        try (AdsConfigServer server = new AdsConfigServer(config(true, true))) {
            start(server);
            // Pre-bid fills at CPM 2.0 (0.002 × 1000), which gives profile a its 2.7 floor.
            respond(ad("prebid-unit", 0.002, "PreBidNet", null));
            // Profile a: one pre-bid floor, 1.1 x 2.0 + 0.5; no fallback, so the waterfall moves on.
            respond(error());
            // Profile b: its custom floor, then its fallback without a floor, which fills.
            respond(error());
            // The fallback fill is priced 1.5, below the pre-bid's 2.0, and carries the waterfall
            // account that the event below records.
            respond(ad("b-unit", 0.0015, "MediatorNet", waterfall()));
            // Post-bid: a floor 50% over the best price so far (the pre-bid's 2.0).
            respond(ad("postbid-unit", 0.004, "PostBidNet", null));

            // Pre-bid has no floor, then a at 2.7, b's custom 1.0, b's fallback without a floor,
            // and post-bid at 2.0 × 1.5 = 3.0; that floor is built with the same double arithmetic
            // instead of a literal.
            assertEquals(List.of("prebid-unit:", "a-unit:2.7", "b-unit:1.0", "b-unit:", "postbid-unit:" + 0.002 * 1000.0 * 1.5),
                    requests());
            assertTrue(events.has("ad_attempt_waterfall{ad_type=interstitial,adunit=b-unit,profile_name=b,"
                    + "waterfall=[{\"adgroup_name\":\"group\",\"adunit_name\":\"MediatorNet\",\"cpm\":1.5"));
            // Post-bid filled at 4.0, over the pre-bid's 2.0 and b's 1.5, so its network is the
            // one cached and shown.
            Waits.until("winner cached", () -> events.has("ad_interstitial_cached{network=PostBidNet}"));
            assertTrue(AdsPlugin.IsInterstitialReady("level_end"));
            assertTrue(AdsPlugin.ShowInterstitial("level_end"));
        } finally {
            events.close();
        }
    }

    @Test
    public void withoutPreBidFillTheProfileUsesItsCustomFloorsAndTheMediatorAdBeatsAFailedPostBid() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(config(true, true))) {
            start(server);
            // Pre-bid fails, so profile a has no pre-bid price to derive a floor from.
            respond(error());
            // Profile a falls back to its custom floor and fills there.
            respond(ad("a-unit", 0.009, "MediatorNet", null));
            // Post-bid asks for 9.0 × 1.5 and fails; b is never asked because a has already
            // filled.
            respond(error());

            assertEquals(List.of("prebid-unit:", "a-unit:9.0", "postbid-unit:" + 0.009 * 1000.0 * 1.5), requests());
            Waits.until("mediator ad cached", () -> events.has("ad_interstitial_cached{network=MediatorNet}"));
        } finally {
            events.close();
        }
    }

    @Test
    public void nothingFilledLeavesNoAdToShow() throws Exception {
        // With no pre-bid or post-bid section, only the profiles run: a at 9.0, then b's 1.0 and
        // its fallback.
        try (AdsConfigServer server = new AdsConfigServer(config(false, false))) {
            start(server);
            respond(error());
            respond(error());
            respond(error());

            assertEquals(List.of("a-unit:9.0", "b-unit:1.0", "b-unit:"), requests());
            // Readiness is checked only after loadCycles.current drops to null, once the cycle has
            // ended.
            Waits.until("cycle over", () -> interstitials.loadCycles.current == null);
            assertTrue(!AdsPlugin.IsInterstitialReady("level_end"));
            // No retry cycle outlives the test.
            interstitials.stopLoading();
        } finally {
            events.close();
        }
    }

    @Test
    public void afterAFullCycleWithFloorReuseTheNextCycleStartsAtTheLastFloor() throws Exception {
        // One profile r with floors 9.0 then 5.0 and floor reuse on, with no pre-bid or post-bid,
        // so each request is one of r's floors.
        String config = "{\"ads\":{\"enabled\":1,\"interstitial\":{\"enabled\":1,\"placements\":[\"level_end\"],"
                + "\"retry_strategy\":[0]},\"networks\":[{\"sname\":\"max\",\"mediator\":{\"adunit_profiles\":{\"interstitial\":"
                + "{\"r\":{\"adunit\":\"r-unit\",\"config\":{\"custom_floors\":[9.0,5.0],\"config_floor_reuse\":1}}}}}}]}}";
        try (AdsConfigServer server = new AdsConfigServer(config)) {
            start(server);
            respond(error());
            respond(error());
            // Nothing filled; the retry cycle, at once by the config's strategy, pins the last floor.
            respond(ad("r-unit", 0.006, "MediatorNet", null));

            // The first cycle walks 9.0 and 5.0; the retry cycle starts at 5.0, not 9.0, and fills
            // at 6.0.
            assertEquals(List.of("r-unit:9.0", "r-unit:5.0", "r-unit:5.0"), requests());
            Waits.until("ad cached", () -> events.has("ad_interstitial_cached{network=MediatorNet}"));
        } finally {
            events.close();
        }
    }

    @Test
    public void rewardedLoadsThroughTheSameStepsWhichThePluginSees() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(config(true, true))) {
            start(server, "rewarded");
            // While still unanswered, the pre-bid request is pending and its job is active.
            Waits.until("pre-bid request", () -> rewarded.pendingRequest != null);
            assertTrue(rewarded.prebidJob.isActive());
            respond(ad("prebid-unit", 0.002, "PreBidNet", null));
            respond(ad("a-unit", 0.003, "MediatorNet", null));
            // Waits for the request after a's, which is post-bid's, and checks that the ad is not
            // offered while post-bid runs.
            Waits.until("post-bid request", () -> rewarded.pendingRequest != answered);
            assertTrue(rewarded.postBidInProgress);
            assertTrue(!AdsPlugin.IsRewardedCached("bonus"));
            respond(error());

            // a fills at 3.0 over its 2.7 floor, so post-bid asks for 3.0 × 1.5 = 4.5 and fails.
            assertEquals(List.of("prebid-unit:", "a-unit:2.7", "postbid-unit:" + 0.003 * 1000.0 * 1.5), requests());
            Waits.until("mediator ad cached", () -> events.has("ad_rewarded_cached{network=MediatorNet}"));
            // After post-bid fails, the 3.0 mediator ad is cached and the post-bid flag has
            // cleared.
            assertTrue(!rewarded.postBidInProgress);
            assertTrue(AdsPlugin.IsRewardedCached("bonus"));
            assertTrue(AdsPlugin.ShowRewarded("bonus"));
        } finally {
            events.close();
        }
    }

    @Test
    public void bannerLoadsItsProfileIntoThePlacedViewAndAWinningPostBidViewTakesItsPlace() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(config(true, true))) {
            start(server, "banner");
            FrameLayout content = activity.findViewById(android.R.id.content);
            // ShowBanner has placed the view before any answer, so the content frame's last child
            // is that view.
            MaxAdView placed = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
            respond(ad("prebid-unit", 0.002, "PreBidNet", null));
            // Profile a is the placed view's ad unit: it loads there, at its pre-bid floor.
            respond(error());
            respond(error());
            respond(ad("b-unit", 0.0015, "MediatorNet", null));
            // Post-bid fills at 4.0, above the pre-bid's 2.0 and b's 1.5.
            respond(ad("postbid-unit", 0.004, "PostBidNet", null));

            assertEquals(List.of("prebid-unit:", "a-unit:2.7", "b-unit:1.0", "b-unit:", "postbid-unit:" + 0.002 * 1000.0 * 1.5),
                    requests());
            // The placed view keeps profile a's unit; the view shown after the load is the
            // post-bid one, the placed view is detached, and the 12 px bottom margin carries over.
            assertEquals("a-unit", placed.getAdUnitId());
            Waits.until("banner loaded", () -> events.has("ad_banner_loaded{placement=main}"));
            MaxAdView shown = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
            assertEquals("postbid-unit", shown.getAdUnitId());
            assertEquals(null, placed.getParent());
            assertEquals(12, ((FrameLayout.LayoutParams) shown.getLayoutParams()).bottomMargin);
        } finally {
            events.close();
        }
    }

    /**
     * The same two profiles serve all three formats under the max network; the pre-bid units and
     * the post-bid units, with a step of 50 (a floor 50% over the best price), are each optional.
     */
    private static String config(boolean preBid, boolean postBid) {
        String max = "{\"sname\":\"max\",\"mediator\":{\"adunit_profiles\":{\"interstitial\":{" + PROFILES + "},"
                + "\"rewarded\":{" + PROFILES + "},\"banner\":{" + PROFILES + "}}}"
                + (preBid ? ",\"prebid\":{\"inter_adunit\":\"prebid-unit\",\"rewarded_adunit\":\"prebid-unit\","
                        + "\"banner_adunit\":\"prebid-unit\"}" : "")
                + (postBid ? ",\"postbid\":{\"inter_adunit\":\"postbid-unit\",\"inter_step\":50,"
                        + "\"rewarded_adunit\":\"postbid-unit\",\"rewarded_step\":50,"
                        + "\"banner_adunit\":\"postbid-unit\",\"banner_step\":50}" : "") + "}";
        // Each format has one placement, and rewarded may show without a connection.
        return "{\"ads\":{\"enabled\":1,\"interstitial\":{\"enabled\":1,\"placements\":[\"level_end\"]},"
                + "\"rewarded\":{\"enabled\":1,\"placements\":[\"bonus\"],\"show_without_connection\":1},"
                + "\"banner\":{\"enabled\":1,\"placements\":[\"main\"]},"
                + "\"networks\":[" + max + "]}}";
    }

    private void start(AdsConfigServer server) throws Exception {
        start(server, "interstitial");
    }

    /**
     * Collects events from the start, runs the content provider as at process start, connects the
     * engine bridge with a no-op listener, and polls the init until state 2.
     */
    private void start(AdsConfigServer server, String format) throws Exception {
        events = new AdsEvents();
        Robolectric.setupContentProvider(ModulesInitializer.class);
        UnityPlugin.UnityInit("{}", (name, json) -> { });
        ConfigModuleImpl.defaults.state = new ConfigProvider(server.url());
        AdsPlugin.AdsInit("{}");
        Waits.until("ads ready", () -> AdsPlugin.getCore().getAdsInitState() == 2);
        // The activity hosts the banner, and the network is marked online before any format is
        // enabled.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // The casts expose the controllers' pendingRequest, cycle and bid fields to the tests.
        interstitials = (InterstitialController) AdsPlugin.getCore().getAdsManagerComponent().interstitialController;
        rewarded = (RewardedController) AdsPlugin.getCore().getAdsManagerComponent().rewardedController;
        banners = (BannerController) AdsPlugin.getCore().getAdsManagerComponent().bannerController;
        if (format.equals("rewarded")) {
            AdsPlugin.EnableRewarded();
        } else if (format.equals("banner")) {
            AdsPlugin.ShowBanner("main", "bottom", 12);
        } else {
            AdsPlugin.EnableInterstitial();
        }
        // Reports the mediator SDK as started, after the format is enabled, with a configuration
        // whose getters return only defaults.
        AppLovinSetup.onStarted.onSdkInitialized(fake(AppLovinSdkConfiguration.class, Map.of()));
    }

    /**
     * The listener answered last; respond waits for a different one, so no request is answered
     * twice.
     */
    private MaxAdListener answered;

    /** The request the running cycle waits on, of whichever format loads. */
    private MaxAdListener pending() {
        // Checks interstitial first, then rewarded, then banner.
        if (interstitials.pendingRequest != null) return interstitials.pendingRequest;
        return rewarded.pendingRequest != null ? rewarded.pendingRequest : banners.pendingRequest;
    }

    /** Waits for the cycle's next SDK request and answers it: the ad loaded, or the error. */
    private void respond(Object answer) throws Exception {
        Waits.until("next request", () -> pending() != null && pending() != answered);
        answered = pending();
        if (answer instanceof MaxAd) {
            answered.onAdLoaded((MaxAd) answer);
        } else {
            answered.onAdLoadFailed("unit", (MaxError) answer);
        }
        // Runs what the answer posted to the main looper before the next wait.
        ShadowLoopers.idle();
    }

    /** Each `ad_mediator_request` as adunit:floor (empty without a floor). */
    private List<String> requests() {
        // Keeps the events' order, so the list follows the order in which the cycle asked.
        return events.events.stream().filter(e -> e.startsWith("ad_mediator_request{"))
                .map(e -> field(e, "adunit") + ":" + field(e, "floor")).collect(Collectors.toList());
    }

    private static String field(String event, String key) {
        // Splits the text between the first brace and the last character on commas; for example
        // adunit=a-unit,floor=2.7 gives a-unit for adunit, and a value holding a comma would be
        // cut there.
        for (String part : event.substring(event.indexOf('{') + 1, event.length() - 1).split(",")) {
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1);
            }
        }
        // A missing key gives an empty string, which is how a request without a floor reads as
        // prebid-unit:.
        return "";
    }

    private static MaxAd ad(String unit, double revenue, String network, MaxAdWaterfallInfo waterfall) {
        // A HashMap because the waterfall may be null, which Map.of rejects.
        Map<String, Object> values = new HashMap<>();
        values.put("getAdUnitId", unit);
        values.put("getRevenue", revenue);
        values.put("getNetworkName", network);
        values.put("getWaterfall", waterfall);
        return fake(MaxAd.class, values);
    }

    private static MaxError error() {
        // A no-fill error with code 204.
        return fake(MaxError.class, Map.of("getCode", 204, "getMessage", "No fill"));
    }

    /** The SDK's account of one request: one network that loaded. */
    private static MaxAdWaterfallInfo waterfall() {
        // One response: MediatorNet loaded in 80 ms.
        MaxNetworkResponseInfo response = fake(MaxNetworkResponseInfo.class, Map.of(
                "getAdLoadState", MaxNetworkResponseInfo.AdLoadState.AD_LOADED,
                "getMediatedNetwork", fake(MaxMediatedNetworkInfo.class, Map.of("getName", "MediatorNet")),
                "getLatencyMillis", 80L));
        Map<String, Object> values = new HashMap<>();
        values.put("getName", "group");
        values.put("getNetworkResponses", Collections.singletonList(response));
        // The loaded ad matches the b-unit fill that respond passes along with this account.
        values.put("getLoadedAd", ad("b-unit", 0.0015, "MediatorNet", null));
        return fake(MaxAdWaterfallInfo.class, values);
    }

    /** An SDK interface answering the named getters with the given values (zero or null otherwise). */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Object> values) {
        // Each call returns the value mapped to the method's name; unmapped boolean, int, long and
        // double getters give false or zero, so equals gives false and hashCode 0; toString gives
        // the simple type name and anything else null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (values.containsKey(method.getName())) {
                return values.get(method.getName());
            }
            Class<?> returns = method.getReturnType();
            if (returns == boolean.class) return false;
            if (returns == int.class) return 0;
            if (returns == long.class) return 0L;
            if (returns == double.class) return 0.0;
            return method.getName().equals("toString") ? type.getSimpleName() : null;
        });
    }

    /**
     * Runs the main looper's pending tasks through Robolectric's ShadowLooper.
     */
    private static final class ShadowLoopers {
        static void idle() {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }
}
