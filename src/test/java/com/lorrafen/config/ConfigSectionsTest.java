/*
 * Checks the config sections delivered by the ads init fetch and the deserializers that read them.
 * The first test serves one JSON body from a loopback HttpServer and points the config provider at
 * it. It then runs RemoteConfigTest.startAds and reads the results from ConfigSections and from
 * the crash-report module held in DiskStatsHolder. The other tests feed JSON straight to Gson with
 * the deserializers or adapters registered, and drive DebugLogListener with crash-report configs
 * built by hand.
 */
package com.lorrafen.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrafen.analytics.config.AnalyticsConfig;
import com.lorrafen.analytics.config.AnalyticsConfigDeserializer;
import com.lorrafen.config.adapters.ConfigAdapter;
import com.lorrafen.config.adapters.ConfigExtendedAdapter;
import com.lorrafen.config.firebase.config.FirebaseConfig;
import com.lorrafen.config.firebase.config.FirebaseRemoteConfigDeserializerV1;
import com.lorrafen.stability.config.StabilityConfigDeserializer;
import com.lorrafen.stability.crashlytics.config.CrashlyticsConfigImpl;
import com.lorrafen.wrappers.CrashReports;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stabilityconfig.StabilityConfig;
import unnamed.AnalyticsEvent;
import unnamed.ConfigModuleImpl;
import unnamed.ConfigSections;
import unnamed.DebugLogListener;
import unnamed.DiskStatsHolder;

/**
 * The analytics, analytics events, firebase and stability sections of the config fetched at
 * the ads init, parsed by their deserializers and kept where they go; then the deserializers' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSectionsTest {

    /**
     * Used by the default-values test; each deserializer reads its section from the whole config
     * object, so the JSON there nests analytics and stability at the top level.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(AnalyticsConfig.class, new AnalyticsConfigDeserializer())
            .registerTypeAdapter(FirebaseConfig.class, new FirebaseRemoteConfigDeserializerV1())
            .registerTypeAdapter(StabilityConfig.class, new StabilityConfigDeserializer())
            .create();

    @Test
    public void fetchedSectionsAreParsedAndHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every flag here is the number 1, which the checks below read as enabled; the next test
        // shows that 2 or the string "1" are read as disabled.
        byte[] body = ("{\"ads\":{\"enabled\":0},\"analytics\":{\"server_side_events\":{\"enabled\":1},"
                + "\"segment\":\"s1\",\"firebase_config\":{\"enabled\":1}},"
                + "\"stability\":{\"crashlytics\":{\"analytics_logs_enabled\":1}}}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v3/init", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // Replacing the holder's state makes the ads init fetch from this server and keep its
            // settings in the CONFIG_SETTINGS preferences file.
            ConfigModuleImpl.defaults.state = new unnamed.ConfigProvider(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/init",
                    app.getSharedPreferences("com.lorrafen.config.CONFIG_SETTINGS", Context.MODE_PRIVATE));
            // Returns only after the ads init state leaves 0, so fetching and parsing are finished
            // before the server stops.
            RemoteConfigTest.startAds(app);
        } finally {
            server.stop(0);
        }
        AnalyticsConfig analytics = ConfigSections.INSTANCE.getAnalytics().getValue();
        // segment is the string "s1" in the body, yet it reads as enabled; a null segment reads as
        // disabled in the next test.
        assertTrue(analytics.getServerSideEvents().isEnabled);
        assertTrue(analytics.getSegment().isEnabled());
        assertTrue(ConfigSections.INSTANCE.getFirebase().getValue().getEnabled());
        assertNotNull(ConfigSections.INSTANCE.getAnalyticsEvents().getValue());
        try {
            assertTrue(DiskStatsHolder.get().listener.config.getAnalyticsLogsEnabled());
        } finally {
            // The module holds this test's Application; the next test's builds it anew.
            DiskStatsHolder.holder.state = null;
        }
    }

    @Test
    public void missingOrOtherValuesGiveTheDefaults() {
        AnalyticsConfig none = GSON.fromJson("{}", AnalyticsConfig.class);
        // An empty object has no analytics section, so both flags keep their default of false.
        assertFalse(none.getServerSideEvents().isEnabled || none.getSegment().isEnabled());
        // An enabled of 2 and a null segment also fall back to false.
        AnalyticsConfig other = GSON.fromJson("{\"analytics\":{\"server_side_events\":{\"enabled\":2},\"segment\":null}}", AnalyticsConfig.class);
        assertFalse(other.getServerSideEvents().isEnabled);
        assertFalse(other.getSegment().isEnabled());

        assertFalse(GSON.fromJson("{\"analytics\":{\"firebase_config\":{\"enabled\":2}}}", FirebaseConfig.class).getEnabled());
        assertFalse(GSON.fromJson("{\"analytics\":{}}", FirebaseConfig.class).getEnabled());

        // A top-level array instead of an object gives the default crashlytics config.
        assertFalse(GSON.fromJson("[]", StabilityConfig.class).getCrashlytics().getAnalyticsLogsEnabled());
        // The string "1" is not read as enabled, unlike the number 1 in the first test.
        assertFalse(GSON.fromJson("{\"stability\":{\"crashlytics\":{\"analytics_logs_enabled\":\"1\"}}}", StabilityConfig.class)
                .getCrashlytics().getAnalyticsLogsEnabled());
    }

    /**
     * Minimal model for the adapter test: Gson fills name from the object found at the key path.
     */
    static final class Segment {
        String name;
    }

    @Test
    public void configAdaptersParseTheModelAtTheirKeyPath() {
        String json = "{\"analytics\":{\"segment\":{\"name\":\"s1\"}}}";
        // Both adapters descend through analytics and then segment before parsing, so the outer
        // keys never reach Segment.
        Gson base = new GsonBuilder().registerTypeAdapter(Segment.class,
                new ConfigAdapter<>(Segment.class, Arrays.asList("analytics", "segment"))).create();
        assertEquals("s1", base.fromJson(json, Segment.class).name);
        Gson extended = new GsonBuilder().registerTypeAdapter(Segment.class,
                new ConfigExtendedAdapter<>(Segment.class, Arrays.asList("analytics", "segment"))).create();
        assertEquals("s1", extended.fromJson(json, Segment.class).name);
    }

    @Test
    public void analyticsLogsReachTheCrashReporterOnlyWhenTheConfigEnablesThem() throws Exception {
        DebugLogListener listener = new DebugLogListener();
        // The builder's defaults leave analytics logs off, so this first event is expected not to
        // reach the crash reporter.
        listener.config = new CrashlyticsConfigImpl.Builder().build();
        Bundle data = new Bundle();
        data.putString("level", "3");
        listener.onEvent(new AnalyticsEvent(data, "level_retry", false, false));
        // Enabled: the line is kept in the crash reporter's log, the one before it is not.
        listener.config = new CrashlyticsConfigImpl.Builder().analyticsLogsEnabled(true).build();
        listener.onEvent(new AnalyticsEvent(data, "level_start", false, false));

        // keeping is given the line the enabled event should produce (event name, colon, then the
        // bundle's key=value), and its result must not mention the event logged while disabled.
        assertFalse(CrashReports.keeping("level_start: level=3").contains("level_retry"));
    }
}
