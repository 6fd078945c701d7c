/*
 * Runs the cross-promo ad end to end against a loopback HttpServer that serves one campaign config
 * with an ETag. setUp points the "cross_promo" preferences at that server, clears the factory and
 * connectivity holders, routes the engine dispatcher and the "ads.events" logger into lists, and
 * marks the device online. A CrossPromo becomes ready once the config is loaded. show starts
 * CrossPromoActivity for the campaign, and the tests find its WebView and countdown ring in the
 * view tree and read the shown and closed messages from the engine list. Other tests cover a start
 * for a different campaign id, showing offline or twice, and the conditional request with
 * If-None-Match plus the failure event.
 */
package com.lorrafen.crosspromo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorrafen.crosspromo.ui.CrossPromoActivity;
import com.lorrafen.crosspromo.ui.view.CircleCountdownView;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.ConnectivityMonitor;
import unnamed.CrossPromo;
import unnamed.CrossPromoControllerFactory;
import unnamed.UnityMessageDispatcher;

/**
 * The cross-promo ad, built by the controller from the config that a loopback server answers,
 * starts CrossPromoActivity, which shows the campaign's web playable with the countdown ring; its
 * show and close go to the engine as ECrossPromoCallbackChanged.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossPromoTest {
    /**
     * One rewarded campaign, id c7, with a 2 second close delay; the tests assert its id, app name
     * and URL.
     */
    static final String CONFIG = "{\"campaigns\":[{\"id\":\"c7\",\"app\":\"Word Trip\",\"type\":\"rewarded\",\"placement\":1,"
            + "\"url\":\"http://127.0.0.1/playable.html\",\"close_delay_s\":2}]}";

    /**
     * Messages sent to the engine, each as "name json", added by the dispatcher.
     */
    private final List<String> engine = new CopyOnWriteArrayList<>();
    /**
     * Messages logged to "ads.events", in the order they were logged.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Collects each record's message into events; flush and close have nothing to do.
     */
    private final java.util.logging.Handler eventLog = new java.util.logging.Handler() {
        @Override public void publish(LogRecord record) { events.add(record.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };
    private final Logger eventLogger = Logger.getLogger("ads.events");
    private HttpServer server;
    /**
     * The status the server answers with; ifNoneMatch holds the header of the last config request,
     * or null if none was sent.
     */
    private int configStatus = 200;
    private String ifNoneMatch;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each request stores its If-None-Match header; the ETag "v1" goes out with every status,
        // and the body only with 200, since -1 means no body.
        server.createContext("/api/v2/config", exchange -> {
            ifNoneMatch = exchange.getRequestHeaders().getFirst("If-None-Match");
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("ETag", "\"v1\"");
            exchange.sendResponseHeaders(configStatus, configStatus == 200 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (configStatus == 200) {
                    out.write(body);
                }
            }
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        // apply writes to disk later, but it updates the in-memory preferences at once, before the
        // first CrossPromo reads them.
        app.getSharedPreferences("cross_promo", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/config").apply();
        // Cleared before each test so no controller or connectivity state from an earlier test is
        // reused.
        CrossPromoControllerFactory.HOLDER.state = null;
        ConnectivityMonitor.holder.state = null;
        eventLogger.addHandler(eventLog);
        // Engine messages are collected instead of sent and are posted through a handler on the
        // main looper.
        UnityMessageDispatcher.messageHandler = (name, json) -> engine.add(name + " " + json);
        UnityMessageDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        online(true);
    }

    @After
    public void tearDown() {
        eventLogger.removeHandler(eventLog);
        server.stop(0);
    }

    /**
     * Replaces the active network's capabilities, with INTERNET when on and with none when off.
     */
    private void online(boolean on) {
        ConnectivityManager connectivity = game.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Waits up to 15 s, moving the main looper clock 20 ms and sleeping 20 ms each round; a final
     * idle runs what was posted when the condition turned true.
     */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The screen's frames follow the main looper's clock.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * True if any logged message begins with prefix; the tests match an event name plus its first
     * parameters.
     */
    private boolean logged(String prefix) {
        return events.stream().anyMatch(event -> event.startsWith(prefix));
    }

    /**
     * Depth-first search that starts with view itself and returns the first match in child order,
     * or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A new CrossPromo becomes ready once its controller has built a campaign from the config.
     */
    private CrossPromo readyPromo() throws InterruptedException {
        CrossPromo promo = new CrossPromo();
        until("campaign built from the config", promo::isReady);
        return promo;
    }

    @Test
    public void theAdStartsThePlayableWhichReportsShownAndClosed() throws Exception {
        CrossPromo promo = readyPromo();
        assertTrue(logged("ad_crosspromo_config_loaded"));

        // true means the ad started; the intent names campaign c7.
        assertTrue(promo.show(game));
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(CrossPromoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c7", started.getStringExtra("campaign_id"));
        // The started intent is built into a real activity, which must post the shown message.
        CrossPromoActivity screen = Robolectric.buildActivity(CrossPromoActivity.class, started).setup().get();
        until("shown message", () -> !engine.isEmpty());

        View root = screen.getWindow().getDecorView();
        assertEquals("http://127.0.0.1/playable.html", shadowOf(find(root, WebView.class)).getLastLoadedUrl());
        CircleCountdownView countdown = find(root, CircleCountdownView.class);
        assertTrue(countdown.isShown());
        // The show event carries the app name, a show count of 1 and the campaign id.
        assertTrue(logged("ad_crosspromo_show{app=Word Trip,count=1,id=c7"));
        assertEquals("ECrossPromoCallbackChanged {\"state\":\"shown\"}", engine.get(0));

        // The ring closes the playable only once the campaign's 2 s have run out.
        countdown.performClick();
        // A click right away must not close the screen, because the delay has not run out.
        assertFalse(screen.isFinishing());
        // Each round clicks again while the looper clock moves 20 ms, so with a 2 s delay the
        // close comes after about 2000 / 20 = 100 rounds.
        until("close after the countdown", () -> {
            countdown.performClick();
            return screen.isFinishing();
        });
        assertTrue(logged("ad_crosspromo_close{app=Word Trip,count=1,id=c7"));
        until("closed message", () -> engine.size() == 2);
        assertEquals("ECrossPromoCallbackChanged {\"state\":\"closed\"}", engine.get(1));
        // The closed ad frees the slot, and the controller builds the next one.
        until("next campaign", promo::isReady);
    }

    @Test
    public void aRequestForAnotherCampaignClosesTheScreenAtOnce() throws Exception {
        readyPromo().show(game);
        // An intent for campaign c1 while c7 is the one being shown.
        Intent stale = new Intent(game, CrossPromoActivity.class).putExtra("campaign_id", "c1");

        CrossPromoActivity screen = Robolectric.buildActivity(CrossPromoActivity.class, stale).setup().get();

        // The screen finishes right after setup, and no WebView is in its tree.
        assertTrue(screen.isFinishing());
        assertEquals(null, find(screen.getWindow().getDecorView(), WebView.class));
    }

    @Test
    public void noShowOfflineNorWhileAnotherShows() throws Exception {
        CrossPromo promo = readyPromo();
        online(false);
        // Without the INTERNET capability show refuses and starts nothing.
        assertFalse(promo.show(game));
        assertEquals(null, shadowOf(game).getNextStartedActivity());

        online(true);
        assertTrue(promo.show(game));
        assertTrue(promo.isShowing());
        // A second show while the first ad is showing returns false.
        assertFalse(promo.show(game));
    }

    @Test
    public void theStoredConfigIsAskedForByItsETagAndAFailureIsReported() throws Exception {
        // The first load gets 200 with ETag "v1".
        readyPromo();
        // Clearing the holder makes the next CrossPromo load the config again.
        CrossPromoControllerFactory.HOLDER.state = null;
        // A 304 carries no body, so readiness here rests on the config from the first load; events
        // are cleared so only this load's events count.
        configStatus = 304;
        events.clear();
        readyPromo();
        assertEquals("\"v1\"", ifNoneMatch);
        // An unchanged config logs no change event.
        assertFalse(logged("ad_crosspromo_config_changed"));

        CrossPromoControllerFactory.HOLDER.state = null;
        configStatus = 500;
        new CrossPromo();
        // A 500 is reported as an IOException carrying the status in the failure event.
        until("failure event", () -> logged("ad_crosspromo_config_load_failed{issue=java.io.IOException: HTTP 500"));
    }
}
