/*
 * Checks the rate-us helper against a Robolectric activity that is published as the Unity player's
 * current activity. Opening the store page should start a VIEW intent on the market link with the
 * new-task flag set. When only an https browser can handle VIEW intents, the web store page should
 * be started instead. A review request with no store present should end in a logged failure once
 * the main looper has run.
 */
package com.lorrafen.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RateUsHelperTest {

    /**
     * The helper calls take no activity, so each test first publishes one through the static
     * UnityPlayer.currentActivity, which keeps it until it is overwritten.
     */
    private static Activity unityActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        return activity;
    }

    @Test
    public void opensTheStorePageThroughTheMarketLink() {
        Activity activity = unityActivity();

        RateUsHelper.OpenAppInPlayStore("com.example.game");

        // getNextStartedActivity takes the oldest recorded start off the application's queue, so
        // each test reads the start caused by its own call.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.game", started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void fallsBackToTheWebPageWithoutAMarketApp() {
        Activity activity = unityActivity();
        // Only a browser is installed: the market link has no handler and throws.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        RateUsHelper.OpenAppInPlayStore("com.example.game");

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", started.getDataString());
    }

    @Test
    public void reviewRequestWithoutTheStoreEndsInTheLoggedFailure() {
        unityActivity();

        RateUsHelper.ShowRateUsDialog();
        // The failure is expected only after the work queued on the main looper has run, so the
        // looper is idled before the log is searched.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("RateUsHelper").stream()
                .anyMatch(item -> item.msg.equals("review flow request failed")));
    }
}
