package com.lorrafen.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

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

import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class EasyUtilsTest {
    private final List<String> received = new ArrayList<>();
    private TemplateActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        UnityPlugin.UnityInit("{}", (name, json) -> received.add(name + " " + json));
    }

    @After
    public void reset() {
        UnityMessageDispatcher.messageHandler = null;
        UnityMessageDispatcher.mainHandler = null;
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void permissionResultGoesToTheEngineAndIsRememberedPerPermission() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EasyUtils.RequestPermission(Manifest.permission.CAMERA);
        EasyUtils.RequestPermission(Manifest.permission.RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        JSONObject granted = new JSONObject(received.get(0).substring("EPermissionRequestResult ".length()));
        assertEquals(Manifest.permission.CAMERA, granted.getString("permission"));
        assertTrue(granted.getBoolean("result"));
        // The game screen asks no system prompt here (no result launcher), so the answer is "no".
        JSONObject refused = new JSONObject(received.get(1).substring("EPermissionRequestResult ".length()));
        assertEquals(Manifest.permission.RECORD_AUDIO, refused.getString("permission"));
        assertEquals(false, refused.getBoolean("result"));
        assertTrue(activity.getSharedPreferences("[EasyUtils]", Context.MODE_PRIVATE)
                .getBoolean(Manifest.permission.RECORD_AUDIO, false));
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void preferredLanguagesListTheUserLocales() throws Exception {
        JSONObject language = new JSONObject(EasyUtils.GetPreferredLanguages())
                .getJSONArray("Languages").getJSONObject(0);
        assertEquals("fr", language.getString("Code"));
        assertEquals("CA", language.getString("Country"));
    }

    @Test
    @Config(sdk = 32)
    public void notificationPermissionBelowAndroid13IsGrantedWithoutAsking() {
        assertTrue(EasyUtils.IsNotificationPermissionGranted());
        EasyUtils.RequestNotificationPermission();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertTrue(received.get(0).contains("\"result\":true"));
    }
}
