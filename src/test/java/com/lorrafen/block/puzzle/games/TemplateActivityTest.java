/*
 * Tests TemplateActivity, the game screen, under Robolectric. The tests cover its window flags and
 * engine player hookup, the deeplink and launch parameters it hands to EasyUtils on create and on
 * a new intent, the status bar it restores on resume, and the process kill when the player quits.
 * reset clears the static deeplink and player activity after each test.
 */
package com.lorrafen.block.puzzle.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.lorrafen.wrappers.EasyUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    @After
    public void reset() {
        // Both values are static, so clearing them keeps one test's deeplink and activity out of
        // the next.
        EasyUtils.ResetDeeplink();
        UnityPlayer.currentActivity = null;
    }

    @Test
    public void gameScreenStylesTheBarsAndHandsItsLifecycleToTheWrappers() {
        // The data URI becomes the deeplink and the extra becomes the launch parameters JSON
        // checked below.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("game://level/7")).putExtra("source", "push");
        ActivityController<TemplateActivity> controller =
                Robolectric.buildActivity(TemplateActivity.class, launch).setup();
        TemplateActivity activity = controller.get();
        // Runs the tasks the activity posted during setup before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Hosts the engine's player; draws behind the bars with no fullscreen flag.
        assertTrue(activity.getWindow().getDecorView().findViewById(android.R.id.content) != null);
        assertEquals(activity, UnityPlayer.currentActivity);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The wrappers saw OnCreate: deeplink and launch parameters are there for the game.
        assertEquals("game://level/7", EasyUtils.GetDeeplink());
        // Each extra appears as a JSON member; here it is the single source extra.
        assertEquals("{\"source\":\"push\"}", EasyUtils.GetLaunchParameters());

        // A new intent replaces the stored deeplink.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://shop")));
        assertEquals("game://shop", EasyUtils.GetDeeplink());
        EasyUtils.ResetDeeplink();
        assertEquals("", EasyUtils.GetDeeplink());
    }

    @Test
    public void resumeRestoresTheStatusBarSavedAtPause() {
        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class).setup();
        TemplateActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // These values, set before pause, are the ones expected back after resume.
        activity.getWindow().setStatusBarColor(0xff112233);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_FULLSCREEN);

        controller.pause();
        // Both values are changed while paused, so resume has to overwrite them.
        activity.getWindow().setStatusBarColor(0xff000000);
        decor.setSystemUiVisibility(0);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0xff112233, activity.getWindow().getStatusBarColor());
        // After resume the visibility holds only the light status bar flag; the fullscreen bit set
        // before pause does not come back.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
    }

    @Test
    public void playerQuitEndsTheProcess() {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        activity.onUnityPlayerQuitted();
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
