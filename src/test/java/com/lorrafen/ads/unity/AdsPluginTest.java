package com.lorrafen.ads.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import com.lorrafen.modules.ModulesInitializer;
import com.lorrafen.modules.unity.UnityPlugin;

import unnamed.ConfigModuleImpl;
import unnamed.ConfigProvider;

/**
 * The engine's calls into the ads plug-in, in the order a game makes them. The plug-in holds one
 * ads manager for the process, so the whole sequence runs in one test, on a manager started over.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPluginTest {

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ads_settings", Context.MODE_PRIVATE);
    }

    @Before
    public void newProcessState() {
        AdsPluginState.startOver();
    }

    @Test
    public void engineCallsRunTheAdsFromInitToRemoveAds() throws Exception {
        // The process start, as the platform runs it before the Application.
        Robolectric.setupContentProvider(ModulesInitializer.class);
        List<String> messages = new CopyOnWriteArrayList<>();
        UnityPlugin.UnityInit("{}", (name, json) -> messages.add(name + " " + json));
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1));
             AdsEvents events = new AdsEvents()) {
            ConfigModuleImpl.defaults.state = new ConfigProvider(server.url());

            // Init reads the config from the server; the status goes to the engine.
            AdsPlugin.AdsInit("{\"logs\":true}");
            AdsPlugin.startFlow();
            Waits.until("ads ready", () -> AdsPlugin.getCore().getAdsInitState() == 2);
            Waits.until("status message", () -> !messages.isEmpty());
            assertEquals("EAAdsStatusChanged {\"banner_enabled\":true,\"interstitial_enabled\":true,\"rewarded_enabled\":true}",
                    messages.get(0));
            assertEquals(1, server.requests);

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The device is online.
            ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

            // The banner view goes into the content frame, at the bottom.
            int height = AdsPlugin.GetBannerHeight();
            assertEquals((int) (50 * activity.getResources().getDisplayMetrics().density), height);
            AdsPlugin.ShowBanner("main", "bottom", 12);
            FrameLayout content = activity.findViewById(android.R.id.content);
            View banner = content.getChildAt(content.getChildCount() - 1);
            assertTrue(banner instanceof MaxAdView);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
            assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
            assertEquals(12, params.bottomMargin);
            // The request itself waits for the mediator SDK, which cannot start without its servers here.
            assertTrue(events.has("ad_banner_create{placement=main}"));
            AdsPlugin.HideBanner();
            assertEquals(View.GONE, banner.getVisibility());
            // The config allows no reuse, so a new show replaces the banner, here at the top.
            AdsPlugin.ShowBanner("main", "top");
            assertTrue(events.has("ad_banner_destroy"));
            assertEquals(null, banner.getParent());
            View top = content.getChildAt(content.getChildCount() - 1);
            assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) top.getLayoutParams()).gravity);
            AdsPlugin.DisableBanner();
            AdsPlugin.HideBanner();

            // Before the config's level attempt, the first interstitial is not even asked for.
            AdsPlugin.EnableInterstitial();
            AdsPlugin.SetLevelAttempt(1);
            assertFalse(AdsPlugin.ShowInterstitial("level_end"));
            assertFalse(events.has("ad_interstitial_needed"));
            // From it on, no ad from the network here, so the show fails as no_fill after the needed event.
            AdsPlugin.SetLevelAttempt(2);
            assertFalse(AdsPlugin.IsInterstitialCached("level_end"));
            assertFalse(AdsPlugin.IsInterstitialReady("level_end"));
            assertFalse(AdsPlugin.ShowInterstitial("level_end"));
            assertTrue(events.has("ad_interstitial_needed{placement=level_end}"));
            assertTrue(events.has("ad_interstitial_needed_failed{issue=no_fill,placement=level_end}"));

            // The same for a rewarded placement.
            AdsPlugin.EnableRewarded();
            assertFalse(AdsPlugin.IsRewardedCached("bonus"));
            assertFalse(AdsPlugin.ShowRewarded("bonus"));
            assertTrue(events.has("ad_rewarded_needed{placement=bonus}"));
            // Off the main thread the call waits for the show that runs on the main looper.
            AtomicReference<Boolean> offMain = new AtomicReference<>();
            Thread caller = new Thread(() -> offMain.set(AdsPlugin.ShowRewarded("bonus")));
            caller.start();
            Waits.until("rewarded show off the main thread", () -> offMain.get() != null);
            assertFalse(offMain.get());

            // The game's hooks: the level attempt is stored; the crash interval is whole seconds.
            AdsPlugin.SetLevelAttempt(3);
            assertEquals(3, settings().getInt("game_data_level_attempt", -1));
            assertEquals(-1L, AdsPlugin.GetLastAnrTimeInterval());
            RuntimeEnvironment.getApplication().getSharedPreferences("ads_stability", Context.MODE_PRIVATE).edit()
                    .putLong("last_crash_timestamp", System.currentTimeMillis() - 90_500L).commit();
            assertEquals(90L, AdsPlugin.GetLastCrashTimeInterval());

            AdsPlugin.SetAppScreen("menu");
            ShadowSystemClock.advanceBy(Duration.ofMillis(2_500));
            AdsPlugin.SetAppScreen("game");
            assertTrue(events.has("ad_screen_time{screen=menu,time_1s=2}"));

            // The mediator's debugger opens over the game.
            AdsPlugin.ShowMaxMediationDebugger();
            Intent debugger = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.applovin.mediation.MaxDebuggerActivity", debugger.getComponent().getClassName());

            // The purchase is stored and the three formats go off, which the engine hears.
            AdsPlugin.SetRemoveAdsPurchased(true);
            assertTrue(settings().getBoolean("disable_ads_purchased", false));
            Waits.until("status off", () -> messages.contains(
                    "EAAdsStatusChanged {\"banner_enabled\":false,\"interstitial_enabled\":false,\"rewarded_enabled\":false}"));
            assertFalse(AdsPlugin.ShowInterstitial("level_end"));
            AdsPlugin.SetRemoveAdsPurchased(false);
            assertFalse(settings().getBoolean("disable_ads_purchased", true));
            Waits.until("status on again", () -> messages.get(messages.size() - 1).equals(
                    "EAAdsStatusChanged {\"banner_enabled\":true,\"interstitial_enabled\":true,\"rewarded_enabled\":true}"));
        }
    }

    /** A crash of this run is the time that the next start's ads init reports. */
    @Test
    public void aCrashIsReportedByTheNextInit() throws Exception {
        Robolectric.setupContentProvider(ModulesInitializer.class);
        UnityPlugin.UnityInit("{}", (name, json) -> { });
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        // The handler that the crash handler chains to; here it keeps the test run alive.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1));
             AdsEvents events = new AdsEvents()) {
            ConfigModuleImpl.defaults.state = new ConfigProvider(server.url());
            AdsPlugin.AdsInit("{}");
            Waits.until("ads ready", () -> AdsPlugin.getCore().getAdsInitState() == 2);
            Waits.until("crash handler", () -> handedOn.isEmpty() && Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("unnamed."));
            assertEquals(-1L, AdsPlugin.GetLastCrashTimeInterval());

            IllegalStateException crash = new IllegalStateException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handedOn);

            // The next start.
            AdsPluginState.startOver();
            AdsPlugin.AdsInit("{}");
            Waits.until("ads ready again", () -> AdsPlugin.getCore().getAdsInitState() == 2);
            Waits.until("crash reported", () -> events.has("ad_crash"));
            Waits.until("crash time", () -> AdsPlugin.GetLastCrashTimeInterval() == 0L);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform);
        }
    }

    /** An ANR that the ANR killer ends is the time that the next start's ads init reports. */
    @Test
    public void anAnrKillIsReportedByTheNextInit() throws Exception {
        Robolectric.setupContentProvider(ModulesInitializer.class);
        UnityPlugin.UnityInit("{}", (name, json) -> { });
        // The killer's stored config: armed by the ads manager's start, one kill a day.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_stability", Context.MODE_PRIVATE).edit()
                .putString("last_anr_killer_config", "{\"isEnabled\":true,\"anrBlockTimeoutMs\":1000,"
                        + "\"forceKillLimit\":1,\"appRestart\":false,\"delayMode\":\"DEFERRED\"}").commit();
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1))) {
            ConfigModuleImpl.defaults.state = new ConfigProvider(server.url());
            AdsPlugin.AdsInit("{}");
            Waits.until("ads ready", () -> AdsPlugin.getCore().getAdsInitState() == 2);
            assertEquals(-1L, AdsPlugin.GetLastAnrTimeInterval());

            // The main thread is free (its looper runs every 100 ms) for five thresholds: no kill.
            for (int i = 0; i < 50; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));

            // The main thread stays blocked (its looper does not run) while the time goes on.
            long end = System.currentTimeMillis() + 10_000;
            while (!ShadowProcess.wasKilled(Process.myPid()) && System.currentTimeMillis() < end) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(200));
                Thread.sleep(20);
            }
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));

            // The next start.
            AdsPluginState.startOver();
            AdsPlugin.AdsInit("{}");
            Waits.until("ads ready again", () -> AdsPlugin.getCore().getAdsInitState() == 2);
            assertEquals(0L, AdsPlugin.GetLastAnrTimeInterval());
        }
    }
}
