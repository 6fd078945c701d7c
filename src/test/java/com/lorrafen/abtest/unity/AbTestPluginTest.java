/*
 * Tests the engine-facing A/B test plug-in and its AbTestManager. The first group applied for a
 * test wins. After init, the whole set of groups is sent to the engine as one JSON object under
 * "EABTestUpdated", and it is sent again on each new group. Groups stored by one manager are seen
 * by a new one, and unreadable storage is discarded. Messages reach the engine through
 * UnityMessageDispatcher, which setUp points at the main looper and a collecting handler.
 */
package com.lorrafen.abtest.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AbTestManager;
import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class AbTestPluginTest {
    private final List<String> messages = new ArrayList<>();

    @Before
    public void setUp() {
        // Without a Handler the dispatcher drops every message, so the test supplies one on the
        // main looper it drives.
        UnityMessageDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        // Each message is recorded as "name json", so a test can compare one string.
        UnityMessageDispatcher.messageHandler = (name, json) -> messages.add(name + " " + json);
        // The plug-in keeps the first manager of the process; each test starts with no groups, as a new install.
        AbTestPlugin.abTestManager.abGroups.clear();
    }

    /** Runs the main looper until the engine got count messages (the groups are read off the main thread). */
    private void awaitMessages(int count) throws InterruptedException {
        // Up to 200 rounds 10 ms apart, about two seconds, with the looper idled each round so
        // that posted deliveries run; on failure the message lists what arrived.
        for (int i = 0; i < 200 && messages.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(messages.toString(), count, messages.size());
    }

    @Test
    public void groupsAreKeptAndStreamedToTheEngine() throws Exception {
        AbTestPlugin.ApplyAbGroup("board_color", "blue");
        // A second group for the same test is ignored, so "blue" stays.
        AbTestPlugin.ApplyAbGroup("board_color", "red");
        assertEquals("blue", AbTestPlugin.GetAbTestGroup("board_color"));
        assertNull(AbTestPlugin.GetAbTestGroup("unknown_test"));

        // Init sends every group known so far in one message.
        AbTestPlugin.AbTestInit();
        awaitMessages(1);
        assertEquals("EABTestUpdated {\"board_color\":\"blue\"}", messages.get(0));

        // A group applied after init sends the whole map again, with both tests in the order they
        // were added.
        AbTestPlugin.ApplyAbGroup("hint_price", "low");
        awaitMessages(2);
        assertEquals("EABTestUpdated {\"board_color\":\"blue\",\"hint_price\":\"low\"}", messages.get(1));
    }

    @Test
    public void storedGroupsSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored through the app's preferences, so the restarted manager below can read it.
        new AbTestManager(context).setAbGroup("level_set", "b");

        AbTestManager restarted = new AbTestManager(context);
        assertEquals("b", restarted.getAbGroup("level_set"));
        // A stored group is not replaced: "c" is ignored and "b" remains.
        restarted.setAbGroup("level_set", "c");
        assertEquals("b", restarted.getAbGroup("level_set"));
    }

    @Test
    public void unreadableStoredGroupsAreDropped() {
        Context context = RuntimeEnvironment.getApplication();
        // A value that is not JSON must leave the manager with no groups and still able to store
        // new ones.
        context.getSharedPreferences("com.lorrafen.abtest", Context.MODE_PRIVATE).edit()
                .putString("current_ab_groups", "not json").commit();

        AbTestManager manager = new AbTestManager(context);
        assertNull(manager.getAbGroup("level_set"));
        manager.setAbGroup("level_set", "a");
        assertEquals("a", manager.getAbGroup("level_set"));
    }
}
