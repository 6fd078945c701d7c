/*
 * Tests the server-time sync started by ConfigPlugin.ConfigInit and the date GetActualDate reports
 * from it. A loopback server on the host and port of the time_sync_url resource counts requests
 * and answers each one with a fixed x-easy-date header. The time state lives in preferences under
 * server_time_millis, uptime_millis and wall_clock_millis, which are cleared before each test. The
 * tests cover a fresh sync, an empty store, a wall clock moved against the boot clock, and a store
 * left from before a reboot.
 */
package com.lorrafen.config.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lorrafen.block.puzzle.games.R;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class ConfigPluginTest {
    private static final long SERVER_SECONDS = 1893456000L; // Tue, 01 Jan 2030 00:00:00 GMT

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * The time state's own preferences, which the tests read and write directly.
     */
    private static SharedPreferences timePrefs() {
        return ConfigPlugin.timeState.preferences.prefs;
    }

    @Before
    public void setUp() throws Exception {
        // The server at the address that the setting time_sync_url names.
        HttpUrl setting = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.time_sync_url));
        // Bound where the app resource points, so the plugin's request reaches this server without
        // further setup.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(setting.host()), setting.port()), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("x-easy-date", "Tue, 01 Jan 2030 00:00:00 GMT");
            // Status 200 with length -1 sends no body; only the date header matters.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        timePrefs().edit().clear().commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void initSyncsServerTimeAndActualDateEstimatesIt() throws Exception {
        ConfigPlugin.ConfigInit();
        // Polls up to 5 s for the sync to store its time, then waits 100 ms more so that a second
        // request would be counted.
        for (int i = 0; i < 500 && !timePrefs().contains("wall_clock_millis"); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals(1, requests.get());
        // The header's date, SERVER_SECONDS, stored in milliseconds.
        assertEquals(SERVER_SECONDS * 1000L, timePrefs().getLong("server_time_millis", 0L));

        JSONObject date = new JSONObject(ConfigPlugin.GetActualDate());
        assertTrue(date.getBoolean("isReliable"));
        long timestamp = date.getLong("timestamp");
        // The timestamp is in seconds and may have moved on a few seconds since the sync.
        assertTrue(String.valueOf(timestamp), timestamp >= SERVER_SECONDS && timestamp <= SERVER_SECONDS + 5);
    }

    @Test
    public void noStoredTimeGivesAnUnreliableZero() throws Exception {
        JSONObject date = new JSONObject(ConfigPlugin.GetActualDate());
        assertEquals(0L, date.getLong("timestamp"));
        assertFalse(date.getBoolean("isReliable"));
    }

    @Test
    public void aMovedWallClockKeepsTheStoredTimeUnreliable() throws Exception {
        // The wall clock moved 10 s against the boot clock since the time was stored.
        timePrefs().edit()
                .putLong("server_time_millis", 1_000_000_999L)
                .putLong("uptime_millis", SystemClock.elapsedRealtime())
                .putLong("wall_clock_millis", System.currentTimeMillis() - 10_000L)
                .commit();

        JSONObject date = new JSONObject(ConfigPlugin.GetActualDate());
        // 1_000_000_999 ms stored with no boot time elapsed gives 1_000_000 s; the trailing 999 ms
        // are cut off when rounding down to whole seconds.
        assertEquals(1_000_000L, date.getLong("timestamp"));
        // The 10 s gap between wall-clock and boot-clock progress marks the value unreliable,
        // though it is still returned.
        assertFalse(date.getBoolean("isReliable"));
    }

    @Test
    public void aTimeStoredBeforeARebootIsSyncedAnew() throws Exception {
        // The boot clock is now below the uptime stored with the time: the device rebooted.
        timePrefs().edit()
                .putLong("server_time_millis", 1_000_000_999L)
                .putLong("uptime_millis", SystemClock.elapsedRealtime() + 60_000L)
                .putLong("wall_clock_millis", System.currentTimeMillis())
                .commit();

        // A stored uptime above the current boot clock makes init sync again and replace the
        // stored time.
        ConfigPlugin.ConfigInit();
        for (int i = 0; i < 500 && requests.get() == 0; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals(1, requests.get());
        assertEquals(SERVER_SECONDS * 1000L, timePrefs().getLong("server_time_millis", 0L));
    }
}
