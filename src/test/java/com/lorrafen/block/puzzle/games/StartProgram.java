/*
 * Drives a whole program start in one Robolectric test and prints what happens instead of
 * asserting. The nested runner turns on content-provider installation before each test, and the
 * class hooks start and stop the loopback servers around the test. The test then walks from the
 * Application through the launcher activity, the consent pages and the game activity to the engine
 * plugin calls. idleUntil is the way the test lets time pass: it advances the main looper by real
 * elapsed time so that work done on background threads and posted back can finish. The servers
 * field is shared by the hooks and the test, which reads the events the servers recorded.
 */
package com.lorrafen.block.puzzle.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import b8.Consent;
import com.lorrafen.ads.unity.AdsPlugin;
import com.lorrafen.analytics.unity.AnalyticsPlugin;
import com.lorrafen.config.unity.ConfigPlugin;
import com.lorrafen.modules.unity.UnityPlugin;
import servers.LoopbackServers;
import unnamed.AbTestManager;
import unnamed.RateManager;
import unnamed.ServiceLocator;

/**
 * The program's start under Robolectric (README: the start command): the manifest's Application,
 * then the launcher activity; the main looper runs, the screen is saved to target/start-screen.png
 * and what it shows is printed. The stand-in for the app's servers (stubs/servers) listens first.
 * Then the user accepts the consent pages, the game screen starts and the engine's first calls are
 * made (config, ads, rewarded, one event); what reached the program from the servers is printed.
 * Not part of the default test run.
 */
@RunWith(StartProgram.ProcessStart.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /** Robolectric with the manifest's providers created before the Application's onCreate, as on Android. */
    public static class ProcessStart extends RobolectricTestRunner {
        public ProcessStart(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // The flag is set by reflection before super.beforeTest, which sets up the
            // Application, so the providers are installed as part of that setup.
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    private static LoopbackServers servers;

    /** Runs before Robolectric creates the Application, so the program's first requests are answered. */
    @BeforeClass
    public static void startServers() throws Exception {
        servers = LoopbackServers.start();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    /**
     * Runs the main looper, its clock kept in step with the real one (the background HTTP calls take
     * real time), until the condition holds or the seconds have passed.
     */
    private static boolean idleUntil(int seconds, BooleanSupplier condition) throws InterruptedException {
        // last holds the previous step's time, so each idleFor advances the looper only by the
        // real time since then; for example, a step that actually took 23 ms moves the looper
        // clock 23 ms.
        long last = System.currentTimeMillis();
        long end = last + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            // Returns false once the deadline passes; every caller in this test ignores the
            // result, so a timeout only means the next step runs anyway.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
        // A last idle runs whatever became due at the moment the condition first held.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Null for a non-fragment activity or when the container holds no fragment, so callers treat
     * null as no page shown.
     */
    private static Fragment page(Activity activity) {
        return activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) : null;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        // Android creates the manifest's content providers at process start, before the
        // Application's onCreate; the runner (ProcessStart) has Robolectric do the same.
        PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // The providers array is null when the manifest declares none.
        if (packageInfo.providers != null) {
            for (ProviderInfo provider : packageInfo.providers) {
                System.out.println("[start] provider created: " + provider.name);
            }
        }
        // A non-null holder state shows the service locator already exists before any activity is
        // built.
        System.out.println("[start] service locator started: " + (ServiceLocator.holder.state != null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher intent the test ends here with only this message printed.
        if (launch == null) {
            System.out.println("[start] the manifest names no launcher activity yet");
            return;
        }
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the activity is resumed
        // when the wait begins.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idleUntil(5, () -> page(activity) != null);
        System.out.println("[start] activity shown: " + activity.getClass().getName());
        if (ServiceLocator.holder.state != null) {
            Activity resumed = ServiceLocator.getLifecycleCallbacks().getResumedActivity();
            System.out.println("[start] activity tracker sees resumed: " + (resumed == null ? "none" : resumed.getClass().getName()));
            System.out.println("[start] app state (service locator's tracker): " + ((ServiceLocator) ServiceLocator.holder.state).tracker.getAppState().getValue());
            System.out.println("[start] session (service locator's session manager): " + ServiceLocator.getSessionManager().getState());
            System.out.println("[start] event tracker started: " + (unnamed.EventTracker.CONFIG.state != null));
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("[start] fragment shown: " + fragment.getClass().getName());
            }
        }
        // getNextStartedActivity removes the intent it returns, so it is taken once here and the
        // loop below only peeks while waiting.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("[start] activity started next: " + next.getComponent().getClassName());
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so a decor view that has not been laid
        // out still yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the test run.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved: " + png.getPath());

        Consent consent = Consent.getInstance();
        System.out.println("[start] consent region: " + consent.getSettings().getRegion() + " (source " + consent.getSettings().getRegionSource()
                + "), vendor list version " + consent.getSettings().getServerGdprVendorListVersion());
        // The user accepts each consent page until the launcher starts the game.
        for (int i = 0; i < 5 && next == null && page(activity) != null && page(activity).getView() != null; i++) {
            Fragment shown = page(activity);
            View accept = shown.requireView().findViewById(R.id.positiveAction);
            // A page without a positive action cannot be accepted, so the walk stops there.
            if (accept == null) {
                break;
            }
            System.out.println("[start] the user accepts on " + shown.getClass().getName());
            accept.performClick();
            // Waits until the container holds a different page or an activity start is pending;
            // peek leaves the intent for the next line to take.
            idleUntil(5, () -> page(activity) != shown || shadowOf(activity).peekNextStartedActivity() != null);
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("[start] vendor list in use: version " + consent.getConsentManager().getVendorList().getVendorListVersion());
        // No started activity means the consent walk did not reach the game, so the engine calls
        // are skipped.
        if (next == null) {
            return;
        }
        Activity game = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("[start] game screen shown: " + game.getClass().getName());

        // The engine's first calls.
        UnityPlugin.UnityInit("{}", (name, json) -> System.out.println("[engine] " + name + " " + json));
        ConfigPlugin.ConfigInit();
        AdsPlugin.AdsInit("{}");
        // Waits up to 15 s for the ads core to report init state 2 before rewarded ads are
        // enabled.
        idleUntil(15, () -> AdsPlugin.getCore().getAdsInitState() == 2);
        AdsPlugin.EnableRewarded();
        AnalyticsPlugin.AnalyticsSendEvent("level_up", "{\"score\":10}");
        // Waits up to 15 s until the bonus rewarded ad is cached and the servers have logged
        // level_up under both the ets and fairfax prefixes.
        idleUntil(15, () -> AdsPlugin.IsRewardedCached("bonus")
                && servers.events.stream().anyMatch(e -> e.startsWith("ets level_up"))
                && servers.events.stream().anyMatch(e -> e.startsWith("fairfax level_up")));

        // The consent sync posts once the answers have been still for a second.
        idleUntil(2, () -> false);
        // The two-second wait above has a condition that never holds, so it always runs the full
        // time before this value is read.
        System.out.println("[start] consent_ads from the server: " + consent.getSync().getConsentAds().getValue());
        System.out.println("[start] server time (ConfigPlugin.GetActualDate): " + ConfigPlugin.GetActualDate());
        // The rate and A/B values printed here come from the remote config fetched during the ads
        // init.
        System.out.println("[start] ads init state: " + AdsPlugin.getCore().getAdsInitState()
                + "; remote config: rate enabled " + RateManager.get().config.enabled + ", min launches " + RateManager.get().config.minLaunches
                + ", A/B group level_pace=" + ((AbTestManager) AbTestManager.holder.getInstance()).getAbGroup("level_pace"));
        System.out.println("[start] cross-promo rewarded ad ready: " + AdsPlugin.IsRewardedCached("bonus"));
        // Lists every event the loopback servers recorded during the run.
        System.out.println("[start] events the servers received: " + servers.events);
    }
}
