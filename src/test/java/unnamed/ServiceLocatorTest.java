/*
 * Starts the Application afresh and checks that its onCreate fills the ServiceLocator and
 * EventTracker holders and that the locator's lifecycle callbacks report the activity launched
 * next as the resumed one.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @Test
    public void applicationStartCreatesTheLocatorWhoseTrackerSeesTheLaunchedActivity() {
        // The holder outlives one test's Application in this JVM: start this one afresh.
        ServiceLocator.holder.state = null;
        // Both holders are cleared so the assertions below see what this onCreate built, not state
        // left by an earlier test.
        EventTracker.CONFIG.state = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertNotNull(ServiceLocator.holder.state);
        assertNotNull(EventTracker.CONFIG.state);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, ServiceLocator.getLifecycleCallbacks().getResumedActivity());
    }
}
