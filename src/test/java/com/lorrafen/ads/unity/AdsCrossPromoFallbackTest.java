package com.lorrafen.ads.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorrafen.crosspromo.ui.CrossPromoActivity;
import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.modules.unity.UnityPlugin;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppLovinSetup;
import unnamed.ConfigModuleImpl;
import unnamed.ConfigProvider;
import unnamed.CrossPromoControllerFactory;
import unnamed.InterstitialController;
import unnamed.ServiceLocator;

/**
 * With no paid ad from the network, the engine's rewarded show is answered by the cross-promo
 * playable from the cross-promo config server (/api/v2/config on loopback); so is the interstitial's
 * while its load is still running.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCrossPromoFallbackTest {
    private HttpServer crossPromoServer;

    @Before
    public void newProcessState() throws Exception {
        AdsPluginState.startOver();
        // The service locator outlives one test's Application in this JVM; the cross-promo show
        // counts the started activities with its tracker, so build it as this test's start would.
        ServiceLocator.holder.state = null;
        ServiceLocator.holder.get();
        crossPromoServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        crossPromoServer.createContext("/api/v2/config", exchange -> {
            // One campaign, c7, of type rewarded; its id is what the launched CrossPromoActivity
            // carries as campaign_id.
            byte[] body = ("{\"campaigns\":[{\"id\":\"c7\",\"app\":\"Word Trip\",\"type\":\"rewarded\",\"placement\":1,"
                    + "\"url\":\"http://127.0.0.1/playable.html\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        crossPromoServer.start();
        // apply() updates the in-memory preferences at once, so later reads in the same process
        // see the loopback URL before the disk write ends.
        RuntimeEnvironment.getApplication().getSharedPreferences("cross_promo", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + crossPromoServer.getAddress().getPort() + "/api/v2/config").apply();
        // Cleared only after server_url is stored, so nothing the factory held from an earlier
        // test is reused.
        CrossPromoControllerFactory.HOLDER.state = null;
    }

    @After
    public void stopServer() {
        crossPromoServer.stop(0);
    }

    /** The ads started from the engine's init on an already resumed and online game activity. */
    private static ActivityController<Activity> startAds(AdsConfigServer server) throws Exception {
        // Modules first, then a resumed activity, then the engine's init, so the ads start on a
        // screen that is already resumed.
        Robolectric.setupContentProvider(ModulesInitializer.class);
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        UnityPlugin.UnityInit("{}", (name, json) -> { });
        ConfigModuleImpl.defaults.state = new ConfigProvider(server.url());
        AdsPlugin.AdsInit("{}");
        Waits.until("ads ready", () -> AdsPlugin.getCore().getAdsInitState() == 2);
        Activity activity = game.get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Gives the active network the internet capability, so the connectivity manager reports
        // the game as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        return game;
    }

    @Test
    public void theCrossPromoPlayableStandsInForTheMissingRewardedAd() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1));
             AdsEvents events = new AdsEvents()) {
            Activity activity = startAds(server).get();
            AdsPlugin.EnableRewarded();

            // The cross-promo ad counts as the cached rewarded ad once its config has come.
            Waits.until("cross-promo config", () -> AdsPlugin.IsRewardedCached("bonus"));
            assertTrue(events.has("ad_crosspromo_config_loaded"));
            // The show succeeds although no paid rewarded ad was ever loaded.
            assertTrue(AdsPlugin.ShowRewarded("bonus"));

            assertTrue(events.has("ad_rewarded_needed{placement=bonus}"));
            // getNextStartedActivity returns the oldest intent the game started that the test has
            // not yet consumed; it must target CrossPromoActivity.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CrossPromoActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("c7", started.getStringExtra("campaign_id"));
            // While the playable is on screen, another show is refused.
            assertFalse(AdsPlugin.ShowRewarded("bonus"));
        }
    }

    @Test
    public void backOnThePlayableEndsTheCampaignOnceItMayBeClosed() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1))) {
            ActivityController<Activity> game = startAds(server);
            AdsPlugin.EnableRewarded();
            Waits.until("cross-promo config", () -> AdsPlugin.IsRewardedCached("bonus"));
            assertTrue(AdsPlugin.ShowRewarded("bonus"));
            // The game pauses as when another screen covers it, and the cross-promo screen is
            // built from the same intent the show started.
            game.pause();
            ActivityController<CrossPromoActivity> shown = Robolectric.buildActivity(CrossPromoActivity.class,
                    shadowOf(game.get()).getNextStartedActivity()).setup();
            CrossPromoActivity screen = shown.get();
            // Runs the work already posted to the main looper before the first Back press.
            ShadowLooper.idleMainLooper();

            // Back is held while the close button is: until the campaign's 5 s have run out.
            screen.getOnBackPressedDispatcher().onBackPressed();
            assertFalse(screen.isFinishing());
            long pressed = System.currentTimeMillis();
            // Each poll advances the main looper by 20 ms and presses Back again, until a press
            // finishes the screen.
            Waits.until("Back after the countdown", () -> {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                screen.getOnBackPressedDispatcher().onBackPressed();
                return screen.isFinishing();
            });
            // More than 3 s passed between the first press and the one that finished the screen;
            // the bound is looser than the campaign's 5 s.
            assertTrue(System.currentTimeMillis() - pressed > 3_000);
            // The screen leaves as on a device: it pauses, the game resumes, then the screen stops
            // and is destroyed.
            shown.pause();
            game.resume();
            shown.stop().destroy();

            // The campaign ended, so the next rewarded show goes through.
            Waits.until("next campaign", () -> AdsPlugin.IsRewardedCached("bonus"));
            assertTrue(AdsPlugin.ShowRewarded("bonus"));
        }
    }

    @Test
    public void anInterstitialStillLoadingGivesWayToTheCrossPromo() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1));
             AdsEvents events = new AdsEvents()) {
            Activity activity = startAds(server).get();
            // Attempt 2 matches level_attempt in the interstitial's game_data from adsConfig.
            AdsPlugin.SetLevelAttempt(2);
            AdsPlugin.EnableInterstitial();
            // Reporting the mediator as started lets the interstitial load cycle send its request,
            // which is never answered.
            AppLovinSetup.onStarted.onSdkInitialized(new StartedSdk());
            InterstitialController interstitials =
                    (InterstitialController) AdsPlugin.getCore().getAdsManagerComponent().interstitialController;
            // The load cycle waits for the network's answer to its request.
            Waits.until("interstitial request", () -> interstitials.pendingRequest != null);
            // The cross-promo interstitial is in place while the network's request is still
            // pending.
            Waits.until("cross-promo config", () -> interstitials.getCrossPromoInterstitial() != null);

            assertTrue(AdsPlugin.ShowInterstitial("level_end"));

            assertEquals(CrossPromoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // No needed_failed event: the cross-promo met the show.
            assertFalse(events.has("ad_interstitial_needed_failed"));
        }
    }

    /** What the mediator SDK hands its init callback. */
    private static final class StartedSdk implements AppLovinSdkConfiguration {
        @Override public ConsentFlowUserGeography getConsentFlowUserGeography() { return ConsentFlowUserGeography.OTHER; }
        @Override public String getCountryCode() { return "US"; }
        @Override public List<String> getEnabledAmazonAdUnitIds() { return Collections.emptyList(); }
        @Override public boolean isTestModeEnabled() { return true; }
        @Override public ConsentDialogState getConsentDialogState() { return ConsentDialogState.DOES_NOT_APPLY; }
    }
}
