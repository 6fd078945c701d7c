/*
 * Drives real activity lifecycles under Robolectric through an ActivityTracker registered on the
 * Application, and checks that AppLifecycleObserver's state follows whether any started activity
 * remains, not just the latest stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest {

    @Test
    public void appIsInTheBackgroundOnlyOnceTheLastStartedActivityStops() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityTracker tracker = new ActivityTracker();
        // The tracker is registered before any activity is built, so it sees the first activity's
        // start.
        app.registerActivityLifecycleCallbacks(tracker);
        AppLifecycleObserver observer = new AppLifecycleObserver(app, tracker);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // Idling the main looper lets work posted there run before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, observer.getAppState().getValue());

        // A second screen over the first, then the first one stops: still in the foreground.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, observer.getAppState().getValue());

        second.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Only now, with no started activity left, does the state move from 101 to 100.
        assertEquals(100, observer.getAppState().getValue());
    }
}
