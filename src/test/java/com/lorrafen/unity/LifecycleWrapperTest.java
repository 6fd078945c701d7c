package com.lorrafen.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lorrafen.block.puzzle.games.TemplateActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.LifecycleStateType;
import unnamed.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleWrapperTest {

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Leaves the game for a while: the wall clock that the sessions read moves on as far. */
    private static void awayFor(ActivityController<TemplateActivity> game, Duration time) {
        game.pause().stop();
        idle(time);
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("session_ns", Context.MODE_PRIVATE);
        store.edit().putLong("heartbeat_time", store.getLong("heartbeat_time", 0) - time.toMillis()).commit();
        game.restart().resume();
        idle(Duration.ofSeconds(1));
    }

    /** The app's first start with the game screen shown; the engine's messages go to received. */
    private static ActivityController<TemplateActivity> firstStart(List<String> received) {
        // The service locator outlives one test's Application in this JVM: this start builds it,
        // as the app's first start.
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("launch_stats", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("session_ns", Context.MODE_PRIVATE).edit().clear().commit();
        ServiceLocator.holder.state = null;
        app.onCreate();
        AltUnityMessage.registerMessageHandler((name, json) -> received.add(name + " " + json));
        LifecycleWrapper.Initialize();
        ActivityController<TemplateActivity> game = Robolectric.buildActivity(TemplateActivity.class).setup();
        idle(Duration.ofSeconds(1));
        return game;
    }

    @Test
    public void appAndSessionStatesReachTheEngine() {
        List<String> received = new ArrayList<>();
        ActivityController<TemplateActivity> game = firstStart(received);
        // Away for a minute: the session is merged back.
        awayFor(game, Duration.ofMinutes(1));
        // Away for an hour: the session stops and the next one starts.
        awayFor(game, Duration.ofHours(1));

        // The app's state changes first; the session follows it.
        List<String> expected = List.of(
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"started\"}",
                "Lifecycle_AppStateChanged {\"state\":\"foreground\"}",
                "Lifecycle_AppStateChanged {\"state\":\"background\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"may_stop\"}",
                "Lifecycle_AppStateChanged {\"state\":\"foreground\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"merged\"}",
                "Lifecycle_AppStateChanged {\"state\":\"background\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"may_stop\"}",
                "Lifecycle_AppStateChanged {\"state\":\"foreground\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"stopped\"}",
                "Lifecycle_SessionStateChanged {\"id\":2,\"state\":\"started\"}");
        assertEquals(String.join("\n", expected), String.join("\n", received));
    }

    @Test
    public void aSessionStoppedInTheBackgroundIsFollowedByTheNext() {
        List<String> received = new ArrayList<>();
        ActivityController<TemplateActivity> game = firstStart(received);

        // Away for an hour: the manager's timeout stops the session while the app is away.
        game.pause().stop();
        idle(Duration.ofHours(1));
        ServiceLocator.getSessionManager().setState(LifecycleStateType.STOPPED, false);
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("session_ns", Context.MODE_PRIVATE);
        store.edit().putLong("heartbeat_time", store.getLong("heartbeat_time", 0) - Duration.ofHours(1).toMillis()).commit();
        game.restart().resume();
        idle(Duration.ofSeconds(1));

        assertEquals("Lifecycle_SessionStateChanged {\"id\":2,\"state\":\"started\"}", received.get(received.size() - 1));
    }
}
