/*
 * Robolectric tests that build the game activity before each test and then exercise the
 * diagnostics helpers. They check the RAM usage string and the version code, check the data wipe
 * through the ActivityManager shadow, and check the asynchronous attribution-id lookup by
 * capturing what it prints to System.out. The after hook clears the static
 * UnityPlayer.currentActivity so a later test does not inherit this test's activity.
 */
package com.lorrafen.edm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.lorrafen.block.puzzle.games.TemplateActivity;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    private TemplateActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
    }

    @After
    public void reset() {
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void diagnosticsReadTheDeviceAndWipeTheAppData() {
        // The usage string must be two decimal integers joined by a slash, such as "512/2048".
        assertTrue(RamUtils.getRamUsage().matches("\\d+/\\d+"));
        // CpuUtils reads the core count through Os.sysconf, which the Robolectric host doesn't
        // serve (-1); it is left to a device.
        assertTrue(AppUtils.GetVersionCode() >= 0);

        AppUtils.ClearData();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void adjustIdAsyncAnswersTheEngineWithinTheTimeout() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The engine reply is seen only as printed text, so stdout is swapped for a buffer. The
        // finally block puts the real stream back even if polling throws.
        System.setOut(new PrintStream(printed, true));
        try {
            AppUtils.GetAdjustIdAsync("Diagnostics", "OnAdjustId", 200);
            // The loop polls every 20 ms for up to 3000 ms, far past the 200 ms timeout passed
            // above. It stops as soon as the reply appears; otherwise it gives up and lets the
            // assertion report whatever was printed.
            long deadline = System.currentTimeMillis() + 3000;
            while (!printed.toString().contains("UnitySendMessage") && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
        } finally {
            System.setOut(out);
        }
        // No attribution id in this process yet: the engine gets an empty one.
        assertTrue(printed.toString(), printed.toString().contains("UnitySendMessage Diagnostics.OnAdjustId \n"));
    }
}
