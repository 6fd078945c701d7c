/*
 * Tests the permission, locale, notification and status-bar calls of EasyUtils against a started
 * TemplateActivity. Setup initialises the Unity plugin with a handler that appends each engine
 * message to received as a "name json" line, so results can be counted and parsed. Teardown clears
 * the dispatcher's static handler fields and the current activity so the next test starts without
 * them. Tests idle the main looper before reading received or the window state, because the
 * results appear only after that.
 */
package com.lorrafen.wrappers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.view.WindowInsetsControllerCompat;

import com.lorrafen.block.puzzle.games.TemplateActivity;
import com.lorrafen.modules.unity.UnityPlugin;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class EasyUtilsTest {
    /**
     * One entry per engine message: the message name, a space, then its JSON.
     */
    private final List<String> received = new ArrayList<>();
    private TemplateActivity activity;

    @Before
    public void startGame() {
        // setup() takes the activity through create, start and resume, so it is resumed before any
        // call.
        activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        UnityPlugin.UnityInit("{}", (name, json) -> received.add(name + " " + json));
    }

    @After
    public void reset() {
        // These statics outlive a single test in the JVM; left set, they would route the next
        // test's messages into this test's list.
        UnityMessageDispatcher.messageHandler = null;
        UnityMessageDispatcher.mainHandler = null;
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void permissionIsAskedOnceAndEachResultGoesToTheEngine() throws Exception {
        // CAMERA is granted beforehand, so its request gets no prompt and produces the first
        // message, with result true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EasyUtils.RequestPermission(Manifest.permission.CAMERA);

        // Not granted yet: the system prompt is shown; the player refuses.
        EasyUtils.RequestPermission(Manifest.permission.RECORD_AUDIO);
        ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, prompt.requestedPermissions);
        // Robolectric shows no dialog, so the refusal is delivered by calling the activity's
        // result callback with the prompt's own request code and permissions.
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});

        // Asked again: no second prompt, the earlier answer stands.
        EasyUtils.RequestPermission(Manifest.permission.RECORD_AUDIO);
        // assertSame shows that no new request was recorded: the shadow still holds the same
        // PermissionsRequest object.
        assertSame(prompt, shadowOf(activity).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idle();

        // Three results in order: CAMERA granted, then RECORD_AUDIO refused twice, the second
        // without a new prompt.
        assertEquals(3, received.size());
        assertResult(received.get(0), Manifest.permission.CAMERA, true);
        assertResult(received.get(1), Manifest.permission.RECORD_AUDIO, false);
        assertResult(received.get(2), Manifest.permission.RECORD_AUDIO, false);
        // The refusal is expected to be stored as true under the permission's own name in the
        // "[EasyUtils]" preferences.
        assertTrue(activity.getSharedPreferences("[EasyUtils]", Context.MODE_PRIVATE)
                .getBoolean(Manifest.permission.RECORD_AUDIO, false));
    }

    /**
     * A line must start with the message name and a space; the rest is parsed as JSON, and its
     * permission and result fields are compared.
     */
    private static void assertResult(String message, String permission, boolean result) throws Exception {
        assertTrue(message, message.startsWith("EPermissionRequestResult "));
        JSONObject json = new JSONObject(message.substring("EPermissionRequestResult ".length()));
        assertEquals(permission, json.getString("permission"));
        assertEquals(result, json.getBoolean("result"));
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void preferredLanguagesListTheUserLocales() throws Exception {
        // The qualifiers set the locale to French in Canada, which the first Languages entry
        // should split into Code "fr" and Country "CA".
        JSONObject language = new JSONObject(EasyUtils.GetPreferredLanguages())
                .getJSONArray("Languages").getJSONObject(0);
        assertEquals("fr", language.getString("Code"));
        assertEquals("CA", language.getString("Country"));
    }

    @Test
    @Config(sdk = 32)
    public void notificationPermissionBelowAndroid13IsGrantedWithoutAsking() {
        // At SDK 32, below Android 13 where notifications need no runtime permission, the check
        // reports granted and the request answers true with a single message.
        assertTrue(EasyUtils.IsNotificationPermissionGranted());
        EasyUtils.RequestNotificationPermission();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertTrue(received.get(0).contains("\"result\":true"));
    }

    @Test
    public void statusBarStyleFollowsTheGame() {
        // This compat controller reads the same window, so it sees what SetStatusBarStyle wrote
        // once the posted work has run: false gives light status bars, and true clears them.
        WindowInsetsControllerCompat bars =
                new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        EasyUtils.SetStatusBarStyle(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bars.isAppearanceLightStatusBars());

        EasyUtils.SetStatusBarStyle(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bars.isAppearanceLightStatusBars());
    }
}
