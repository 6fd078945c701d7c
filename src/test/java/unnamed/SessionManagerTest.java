package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshServices() {
        // The holders outlive one test's Application in this JVM: this test's start builds them.
        ServiceLocator.holder.state = null;
        EventTracker.CONFIG.state = null;
        // The Application that the runner started has counted a launch: this test's start is the
        // first one.
        app.getSharedPreferences("launch_stats", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("session_ns", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Leaves the game for a while: the wall clock that the sessions read moves on as far. */
    private void awayFor(ActivityController<Activity> game, Duration time) {
        game.pause().stop();
        idle(time);
        SharedPreferences store = app.getSharedPreferences("session_ns", Context.MODE_PRIVATE);
        store.edit().putLong("heartbeat_time", store.getLong("heartbeat_time", 0) - time.toMillis()).commit();
        game.restart().resume();
        idle(Duration.ofSeconds(1));
    }

    /** The session numbers that the "new session" events carried to the event tracker. */
    private static List<Integer> newSessionEvents() {
        List<Integer> numbers = new ArrayList<>();
        for (TrackableEvent event : EventTracker.get().events.getReplayCache()) {
            AnalyticsEvent analytics = (AnalyticsEvent) event;
            if (analytics.getName().equals("ad_session_ns")) numbers.add(analytics.getData().getInt("session_ns"));
        }
        return numbers;
    }

    @Test
    public void aReturnAfterMoreThanHalfAnHourStartsTheNextSessionAndTellsTheEventTracker() {
        app.onCreate();
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        idle(Duration.ofSeconds(1));
        assertEquals(1, ServiceLocator.getSessionManager().getState().id);

        // Away for a minute: the same session goes on.
        awayFor(game, Duration.ofMinutes(1));
        assertEquals(List.of(), newSessionEvents());
        assertEquals(LifecycleStateType.MERGED, ServiceLocator.getSessionManager().getState().state);

        // Away for an hour: session 2 starts.
        awayFor(game, Duration.ofHours(1));
        assertEquals(List.of(2), newSessionEvents());
        assertEquals(LifecycleStateType.STARTED, ServiceLocator.getSessionManager().getState().state);
    }

    @Test
    public void anUpdateFromAVersionWithoutSessionsStartsOneAtOnceAndWaitsForAdjust() {
        // Four earlier launches, no session kept yet.
        app.getSharedPreferences("launch_stats", Context.MODE_PRIVATE).edit().putInt("launch_count", 4).commit();
        app.onCreate();
        idle(Duration.ofSeconds(1));

        assertEquals(List.of(5), newSessionEvents());
        // Until Adjust's session info arrives, the manager keeps its number.
        SessionManager sessions = ServiceLocator.getSessionManager();
        assertFalse(sessions.getState().enabled);
        Robolectric.buildActivity(Activity.class).setup();
        idle(Duration.ofSeconds(1));
        assertEquals(LifecycleStateType.STARTED, sessions.getState().state);
    }
}
