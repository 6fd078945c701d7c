/*
 * Starts the game's TemplateActivity on an xhdpi screen and checks CoreUnityUtils and DeviceHelper
 * against it: the native scale, the point-to-pixel conversion, the status bar height and the
 * keyboard height. reset clears UnityPlayer.currentActivity after each test so no activity carries
 * into later tests.
 */
package com.lorrafen.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrafen.DeviceHelper;
import com.lorrafen.block.puzzle.games.TemplateActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CoreUnityUtilsTest {

    @After
    public void reset() {
        UnityPlayer.currentActivity = null;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void layoutSizesFollowTheGameScreen() {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // xhdpi has density 2.0, so 10 points give 20 pixels.
        assertEquals(2.0f, DeviceHelper.getNativeScale(), 0f);
        assertEquals(20, CoreUnityUtils.PointsToPixels(10));
        // The expected height is the platform's own status_bar_height dimension.
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(statusBarId), CoreUnityUtils.GetStatusBarHeight());
        // No keyboard is shown on the game screen.
        assertEquals(0, CoreUnityUtils.GetKeyboardHeight());
    }
}
