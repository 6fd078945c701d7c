/*
 * Robolectric tests for the general Unity bridge. UnityInit parses a JSON config whose "logs" flag
 * sets the LogConfigurator level, and it installs the engine callback that
 * UnityMessageDispatcher.send later posts to through the main looper. Other tests toggle the
 * status bar flag on the game window and query audio streams when there is no activity. The after
 * hook nulls the dispatcher's static fields and the current activity, because they outlive a
 * single test.
 */
package com.lorrafen.modules.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorrafen.block.puzzle.games.TemplateActivity;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LogConfigurator;
import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginTest {

    @After
    public void reset() {
        UnityMessageDispatcher.messageHandler = null;
        UnityMessageDispatcher.mainHandler = null;
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void unityInitOpensTheChannelToTheEngine() {
        List<String> received = new ArrayList<>();
        // With "logs" set to true, the level becomes ALL, as the next line checks.
        UnityPlugin.UnityInit("{\"logs\":true}", (name, json) -> received.add(name + " " + json));
        assertEquals(Level.ALL, LogConfigurator.INSTANCE.getLevel());

        UnityMessageDispatcher.send("EPing", "{\"n\":1}");
        // Posted to the engine's thread: nothing arrives before the looper runs.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("EPing {\"n\":1}"), received);
    }

    @Test
    public void aNonBooleanLogsValueSwitchesLoggingOff() {
        // The string "yes" is not a JSON boolean, so logging is switched off rather than on.
        UnityPlugin.UnityInit("{\"logs\":\"yes\"}", (name, json) -> { });
        assertEquals(Level.OFF, LogConfigurator.INSTANCE.getLevel());
    }

    @Test
    public void statusBarIsHiddenAndShownOnTheGameScreen() {
        // The check reads the decor view's system UI flags. Each call is followed by an idle
        // because the change is applied on the main looper.
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();

        UnityPlugin.HideStatusBar();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        UnityPlugin.ShowStatusBar();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void streamQueriesFallBackWithoutAnActivity() {
        // With no current activity, the volume query returns -1 and the mute query returns false.
        assertEquals(-1, UnityPlugin.getStreamVolume(3));
        assertFalse(UnityPlugin.isStreamMute(3));
    }
}
