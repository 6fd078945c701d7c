/*
 * Tests ActivityTracker registered as lifecycle callbacks on the application. Activities are built
 * with Robolectric, window focus is changed through the view tree observer, and the main looper
 * clock is advanced by hand past the block delay. Each activity's status is read from the
 * tracker's activities map, keyed by the activity's hash code, through its ActivityRecord. The
 * tests expect 300 after a focus loss that outlasts the delay and 200 after a pause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    /**
     * JUnit builds a new test instance per test, so each test registers a fresh tracker on the
     * shared application.
     */
    private final ActivityTracker tracker = new ActivityTracker();

    @Before
    public void register() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The window reports a focus change to the listeners on its view tree.
    private static void windowFocus(Activity activity, boolean hasFocus) throws Exception {
        // No public method dispatches a window focus change, so the hidden dispatcher on the root
        // view's observer is called through reflection.
        ViewTreeObserver observer = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnWindowFocusChange", boolean.class);
        dispatch.setAccessible(true);
        dispatch.invoke(observer, hasFocus);
    }

    private int status(Activity activity) {
        // The map holds ActivityRecord values under each activity's hashCode, hence the cast.
        return ((ActivityRecord) tracker.activities.get(activity.hashCode())).a;
    }

    @Test
    public void resumedActivityLosingFocusIsBlockedAfterTheDelayAndResumedOnRefocus() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // idle(0) runs work already queued without moving the clock.
        idle(0);

        windowFocus(activity, false);
        // 100 ms short of the delay the activity is still resumed; the next 100 ms reach the delay
        // exactly and the block takes effect.
        idle(ActivityStateJob.BLOCK_DELAY_MILLIS - 100);
        assertSame(activity, tracker.getResumedActivity());
        idle(100);
        assertEquals(300, status(activity));
        assertNull(tracker.getResumedActivity());

        // Regaining focus makes it the resumed activity again at once, with no idling.
        windowFocus(activity, true);
        assertSame(activity, tracker.getResumedActivity());
    }

    @Test
    public void pauseRightAfterTheFocusLossCancelsTheBlock() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        idle(0);

        windowFocus(activity, false);
        // The pause comes before the delay ends; idling for twice the delay shows that no block
        // runs later.
        controller.pause();
        idle(ActivityStateJob.BLOCK_DELAY_MILLIS * 2);

        assertEquals(200, status(activity));
    }

    @Test
    public void lookupsTakeTheNewestActivityInTheAskedStatus() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // second is the newer activity. Pausing it leaves first as the only resumed one, while
        // second stays the newest activity in any status.
        second.pause();
        idle(0);

        assertSame(first.get(), tracker.getResumedActivity());
        assertSame(second.get(), tracker.getAnyActivity());

        // Once second is destroyed, the any-status lookup falls back to first.
        second.stop().destroy();
        assertSame(first.get(), tracker.getAnyActivity());
    }
}
