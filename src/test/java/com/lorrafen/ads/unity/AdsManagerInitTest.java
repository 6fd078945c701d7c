/*
 * Checks the state that the ads manager's init settles in, as read through getAdsInitState. The
 * state is 1 when the config or a stored remove-ads purchase turns ads off, and 3 when the config
 * body cannot be read. On a device whose default coroutine workers are all held, the init still
 * ends and restores the last interstitial time from preferences. Each test points the config
 * module at a local AdsConfigServer and collects events with AdsEvents where it checks them.
 */
package com.lorrafen.ads.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdsManager;
import unnamed.ConfigModuleImpl;
import unnamed.ConfigProvider;

/**
 * The branches of the ads init: off by config, off by the remove-ads purchase, failed; the time of
 * the last interstitial restored by the init.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerInitTest {

    /**
     * Points the config at the URL, builds a manager and completes its signal queue with Unit,
     * then polls until the state leaves 0; the value returned is whatever state the init settled
     * in.
     */
    private static int initWith(String configUrl) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigModuleImpl.defaults.state = new ConfigProvider(configUrl);
        AdsManager manager = new AdsManager(app);
        manager.getSignalQueue().complete(Unit.INSTANCE);
        Waits.until("ads init", () -> manager.getAdsInitState() != 0);
        return manager.getAdsInitState();
    }

    @Test
    public void configWithAdsOffDisablesTheModule() throws Exception {
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(0));
             AdsEvents events = new AdsEvents()) {
            assertEquals(1, initWith(server.url()));
            assertTrue(events.has("ad_module_disabled"));
        }
    }

    @Test
    public void removeAdsPurchaseDisablesTheModule() throws Exception {
        // commit writes synchronously, so the flag is stored before the manager exists; the config
        // turns ads on (1), so the flag alone must yield state 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("disable_ads_purchased", true).commit();
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(1))) {
            assertEquals(1, initWith(server.url()));
        }
    }

    @Test
    public void theInitRestoresTheLastInterstitialTimeOnABusyDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Five seconds in the past; the holder must later report this exact millisecond value.
        long shownAt = System.currentTimeMillis() - 5_000;
        app.getSharedPreferences("ads_settings", Context.MODE_PRIVATE).edit()
                .putLong("interstitial_last_impression", shownAt).commit();
        // The config turns ads off, so the init ends in state 1 while the restore is still
        // expected.
        try (AdsConfigServer server = new AdsConfigServer(AdsConfigServer.adsConfig(0))) {
            ConfigModuleImpl.defaults.state = new ConfigProvider(server.url());
            AdsManager manager = new AdsManager(app);
            // Every worker of the default dispatcher is busy, so the restore job that the init
            // starts waits for a free one.
            int workers = Math.max(2, Runtime.getRuntime().availableProcessors());
            CountDownLatch busy = new CountDownLatch(workers);
            CountDownLatch free = new CountDownLatch(1);
            for (int i = 0; i < workers; i++) {
                Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                    busy.countDown();
                    try {
                        free.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            // Goes on only once every task has started and sits on free.
            assertTrue(busy.await(5, TimeUnit.SECONDS));
            // The init runs through runBlocking on getLazyInit on its own thread, so this thread
            // stays free to release the workers.
            Thread init = new Thread(() -> {
                try {
                    BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) -> manager.getLazyInit().invoke(continuation));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            init.start();
            // The init gets two seconds while the workers are held; then they are freed and the
            // init gets up to fifteen seconds more to end.
            init.join(2_000);
            free.countDown();
            init.join(15_000);
            assertEquals(1, manager.getAdsInitState());
            assertEquals(shownAt, manager.getInterstitialHolder().getLastShownAt());
        }
    }

    @Test
    public void configServerErrorFailsTheInit() throws Exception {
        // A body that is not JSON gives state 3 and the failed event.
        try (AdsConfigServer server = new AdsConfigServer("not json");
             AdsEvents events = new AdsEvents()) {
            assertEquals(3, initWith(server.url()));
            assertTrue(events.has("ad_module_init_failed"));
        }
    }
}
