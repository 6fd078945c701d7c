/*
 * Covers the remote config fetched during the ads init and what it hands on: the A/B manager's
 * stored groups, the rate, app-update and A/B sections, ETag reuse with a 304 answer, and a
 * redirect to a second config path. It also checks that ETS and extended parameters reach the ETS
 * component and the engine. Each network test starts a loopback HttpServer, points
 * ConfigModuleImpl.defaults at it through a new ConfigProvider and calls startAds, which
 * ConfigSectionsTest also uses.
 */
package com.lorrafen.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AbTestManager;
import unnamed.AdsManager;
import unnamed.AppUpdatePrompt;
import unnamed.ConfigModuleImpl;
import unnamed.RateManager;
import unnamed.UpdateType;
import unnamed.EtsComponent;
import unnamed.UnityMessageDispatcher;
import jc.EtsConfigImpl;
import com.lorrafen.config.unity.ConfigPlugin;

/**
 * The remote config fetched at the ads init (the only fetch of /api/v3/init in the build)
 * hands its rate, app update and A/B sections to their modules; the ETag goes back on the next
 * fetch and a 304 answer gives the stored config.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * Its app_update type 1 is read as UpdateType.FLEXIBLE and minLaunches 2 as the rate
     * threshold, as the assertions below check.
     */
    private static final String CONFIG = "{\"ads\":{\"enabled\":0},"
            + "\"rate\":{\"enabled\":true,\"minLaunches\":2},"
            + "\"app_update\":{\"type\":1,\"count\":3},"
            + "\"ab_groups\":[{\"name\":\"level_pace\",\"group\":\"fast\"}]}";

    /**
     * Builds a fresh AdsManager and completes its signal queue, which lets the init proceed. It
     * then polls every 20 ms, idling the main looper each time, until the init state leaves 0, and
     * fails after 15 s. The final idle runs callbacks posted as the state changed.
     */
    static void startAds(Application app) throws InterruptedException {
        AdsManager manager = new AdsManager(app);
        manager.getSignalQueue().complete(Unit.INSTANCE);
        long end = System.currentTimeMillis() + 15_000;
        while (manager.getAdsInitState() == 0) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the ads init");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void configGroupsReplaceTheStoredOnes() {
        AbTestManager manager = (AbTestManager) AbTestManager.holder.getInstance();
        // Two groups are stored before the config is applied; the config map names only
        // level_pace.
        manager.setAbGroup("level_pace", "slow");
        manager.setAbGroup("old_test", "a");
        java.util.Map<String, String> groups = new java.util.LinkedHashMap<>();
        groups.put("level_pace", "fast");
        manager.applyConfig(groups);
        assertEquals("fast", manager.getAbGroup("level_pace"));
        // applyConfig replaces the whole set, so a group missing from the config is dropped, not
        // kept.
        assertEquals(null, manager.getAbGroup("old_test"));
        // The stored preference has to agree: the new value is present and the dropped name is
        // gone.
        String saved = ((android.content.SharedPreferences) manager.preferences.prefs).getString("current_ab_groups", "");
        assertTrue(saved, saved.contains("fast") && !saved.contains("old_test"));
    }

    @Test
    public void configSectionsReachTheirModulesAndTheEtagIsSentBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The handler runs on the server's thread while the test reads the list, so the list is
        // thread-safe.
        List<String> ifNoneMatch = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v3/init", exchange -> {
            String etag = exchange.getRequestHeaders().getFirst("If-None-Match");
            // String.valueOf records a missing header as the text "null", which is what the first
            // request adds.
            ifNoneMatch.add(String.valueOf(etag));
            if ("\"v1\"".equals(etag)) {
                // A length of -1 sends no body, since a 304 carries none.
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
                return;
            }
            byte[] bytes = CONFIG.getBytes(StandardCharsets.UTF_8);
            // This quoted tag is what the next request has to send back in If-None-Match.
            exchange.getResponseHeaders().add("ETag", "\"v1\"");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            // The config provider as the ads config module creates it, pointed at this machine.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/init";
            ConfigModuleImpl.defaults.state = new unnamed.ConfigProvider(url,
                    app.getSharedPreferences("com.lorrafen.config.CONFIG_SETTINGS", Context.MODE_PRIVATE));

            startAds(app);
            assertTrue(RateManager.get().config.enabled);
            assertEquals(2, RateManager.get().config.minLaunches);
            assertEquals(UpdateType.FLEXIBLE, AppUpdatePrompt.get().updateState.configs.getValue().type);
            assertEquals("fast", ((AbTestManager) AbTestManager.holder.getInstance()).getAbGroup("level_pace"));

            // The next start sends the ETag back; the 304 answer keeps the stored config.
            RateManager.get().config.enabled = false;
            startAds(app);
            // Two fetches: the first without a tag, the second with the tag from the 200 answer.
            assertEquals(2, ifNoneMatch.size());
            assertEquals("\"v1\"", ifNoneMatch.get(1));
            assertTrue(RateManager.get().config.enabled);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRedirectIsFollowedAndItsEtsAndExtendedSectionsReachTheirModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> paths = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A single context at the root answers both the init path and the redirect target.
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // The init answer holds only a redirect and its etag; the config itself comes from the
            // path it names.
            String body = exchange.getRequestURI().getPath().equals("/api/v3/init")
                    ? "{\"redirect\":\"/configs/c7.json\",\"etag\":\"c7\"}"
                    : "{\"ads\":{\"enabled\":0},\"analytics\":{\"ets\":{\"batch_th\":7}},\"extended_params\":{\"level_cap\":\"30\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        List<String> messages = new CopyOnWriteArrayList<>();
        // The static hooks are replaced so that engine messages are posted to the main looper and
        // collected in the list.
        UnityMessageDispatcher.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        UnityMessageDispatcher.messageHandler = (name, json) -> messages.add(name + " " + json);
        try {
            ConfigModuleImpl.defaults.state = new unnamed.ConfigProvider(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/init",
                    app.getSharedPreferences("com.lorrafen.config.CONFIG_SETTINGS", Context.MODE_PRIVATE));

            startAds(app);
            assertEquals(java.util.Arrays.asList("/api/v3/init", "/configs/c7.json"), paths);
            // batch_th 7 from the redirected config becomes the ETS count limit.
            assertEquals(7, EtsComponent.configProvider.getLimits().currentConfig().countLimit());

            ConfigPlugin.ConfigInit();
            // Polls up to 200 times at 10 ms, idling the looper each time, for the extended_params
            // message.
            for (int i = 0; i < 200 && !messages.contains("EConfigReceived {\"level_cap\":\"30\"}"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertTrue(messages.toString(), messages.contains("EConfigReceived {\"level_cap\":\"30\"}"));
        } finally {
            server.stop(0);
            // Restores a default ETS config so the limit of 7 does not carry into other tests.
            EtsComponent.configProvider.update(new EtsConfigImpl.Builder().build());
        }
    }
}
