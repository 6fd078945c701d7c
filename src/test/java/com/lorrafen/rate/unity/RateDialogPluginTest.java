/*
 * Robolectric tests for the rate-dialog bridge. Setup gives InstanceHolder the application and
 * clears the preferences of the process-wide RateManager. It wires the engine channel, rebuilds
 * the service locator and event tracker by running the application's onCreate again, and resumes a
 * plain activity as the game screen. Each test sets a RateConfig through configure and calls
 * RateDialogShow, whose boolean says whether the dialog was started. The started RateActivity is
 * built from the captured intent and its AlertDialog is driven by button clicks, while results are
 * read from engine messages, the tracker's replay cache and preference keys.
 */
package com.lorrafen.rate.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lorrafen.rate.ui.RateActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rateconfig.RateConfig;
import unnamed.AnalyticsEvent;
import unnamed.EventTracker;
import unnamed.InstanceHolder;
import unnamed.RateManager;
import unnamed.ServiceLocator;
import unnamed.TrackableEvent;
import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class RateDialogPluginTest {
    private final List<String> engine = new ArrayList<>();
    private Activity game;

    @Before
    public void setUp() {
        InstanceHolder.setAppContext(RuntimeEnvironment.getApplication());
        // The plug-in keeps the first RateManager of the process; each test starts from empty
        // preferences in the same session.
        RateManager.get().storage.preferences.edit().clear().commit();
        // The engine's channel, as UnityPlugin.UnityInit sets it up.
        UnityMessageDispatcher.messageHandler = (name, json) -> engine.add(name + " " + json);
        UnityMessageDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        // The service locator outlives one test's Application in this JVM: this test's start builds
        // it, and its activity tracker hands the dialog the game's resumed screen.
        ServiceLocator.holder.state = null;
        // The tracker config is cleared as well, so onCreate builds a new tracker whose replay
        // cache holds only this test's events.
        EventTracker.CONFIG.state = null;
        RuntimeEnvironment.getApplication().onCreate();
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call replaces the manager's config through updateConfig. As the session test shows,
     * with minLaunches of 2 the first show call returns false and the second returns true.
     * maxViewCount caps how many times the dialog may be shown in total.
     */
    private static void configure(int minLaunches, int maxViewCount) {
        RateConfig config = new RateConfig();
        config.enabled = true;
        config.minLaunches = minLaunches;
        config.maxViewCount = maxViewCount;
        RateManager.get().updateConfig(config);
    }

    @Test
    public void showsTheRateDialogAndReportsItsStatesToTheEngine() {
        // RateInit is called before configuring here, while the other tests show the dialog
        // without calling it.
        RateDialogPlugin.RateInit();
        configure(1, 3);

        assertTrue(RateDialogPlugin.RateDialogShow());
        // The idle runs the work posted to the main looper, including the "shown" message to the
        // engine.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(RateActivity.class.getName(), started.getComponent().getClassName());
        RateActivity rate = Robolectric.buildActivity(RateActivity.class, started).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The negative button answers "later": the engine then receives "later" followed by
        // "closed", and the rate activity finishes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(rate.isFinishing());
        assertEquals(List.of(
                "ERDialogStateChanged {\"state\":\"shown\"}",
                "ERDialogStateChanged {\"state\":\"later\"}",
                "ERDialogStateChanged {\"state\":\"closed\"}"), engine);
        // The dialog's analytics reach the event tracker.
        List<String> events = new ArrayList<>();
        for (TrackableEvent event : EventTracker.get().events.getReplayCache()) {
            AnalyticsEvent analytics = (AnalyticsEvent) event;
            // Each event is recorded as its name plus its "source" value, which is "0" for both
            // events here.
            events.add(analytics.getName() + " " + analytics.getData().getString("source"));
        }
        assertEquals(List.of("rate_popup_shown 0", "rate_popup_shown_later 0"), events);
    }

    @Test
    public void rateButtonOpensTheStoreAndEndsTheFeature() {
        configure(1, 3);
        assertTrue(RateDialogPlugin.RateDialogShow());
        Intent started = shadowOf(game).getNextStartedActivity();
        RateActivity rate = Robolectric.buildActivity(RateActivity.class, started).setup().get();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());
        assertTrue(rate.isFinishing());
        assertTrue(RateManager.get().storage.preferences.getBoolean("is_rated", false));
    }

    @Test
    public void waitsForMinLaunchesAndShowsOncePerSession() {
        configure(2, 3);

        // The first call counts as launch 1 of 2 and returns false. The second call reaches 2 and
        // shows the dialog. The third returns false because the dialog has already been shown in
        // this session.
        assertFalse(RateDialogPlugin.RateDialogShow());
        assertTrue(RateDialogPlugin.RateDialogShow());
        assertFalse(RateDialogPlugin.RateDialogShow());
    }

    @Test
    public void disablesItselfAtMaxViewCount() {
        configure(1, 1);
        // With maxViewCount 1, the first show uses the only allowed view. The next call returns
        // false and stores rate_is_disabled.
        assertTrue(RateDialogPlugin.RateDialogShow());

        assertFalse(RateDialogPlugin.RateDialogShow());
        assertTrue(RateManager.get().storage.preferences.getBoolean("rate_is_disabled", false));
    }

    @Test
    public void delayedShowWaitsForShowDelay() {
        configure(1, 3);

        // The call returns true at once even though the start is delayed by show_delay_ms.
        assertTrue(RateDialogPlugin.RateDialogShow("{\"show_delay_ms\": 2000}"));
        // A plain idle runs only tasks that are already due, so the task delayed by 2000 ms has
        // not started the activity yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(game).getNextStartedActivity());

        // Advancing the looper clock by 2000 ms makes the delayed start due, so it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(RateActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
