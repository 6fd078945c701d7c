package com.lorrafen.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.lorrafen.block.puzzle.games.TemplateActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleWrapperTest {

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void appAndSessionStatesReachTheEngine() {
        // Android creates the manifest's providers at process start (the process lifecycle comes
        // from androidx.startup's); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lorrafen.block.puzzle.games.androidx-startup");
        List<String> received = new ArrayList<>();
        AltUnityMessage.registerMessageHandler((name, json) -> received.add(name + " " + json));
        LifecycleWrapper.Initialize();

        ActivityController<TemplateActivity> game = Robolectric.buildActivity(TemplateActivity.class).setup();
        idle(Duration.ofSeconds(1));
        // Away for a minute: the session is merged back.
        game.pause().stop();
        idle(Duration.ofMinutes(1));
        game.restart().resume();
        idle(Duration.ofSeconds(1));
        // Away for an hour: the session stops and the next one starts.
        game.pause().stop();
        idle(Duration.ofHours(1));
        game.restart().resume();
        idle(Duration.ofSeconds(1));

        List<String> expected = List.of(
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"started\"}",
                "Lifecycle_AppStateChanged {\"state\":\"foreground\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"may_stop\"}",
                "Lifecycle_AppStateChanged {\"state\":\"background\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"merged\"}",
                "Lifecycle_AppStateChanged {\"state\":\"foreground\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"may_stop\"}",
                "Lifecycle_AppStateChanged {\"state\":\"background\"}",
                "Lifecycle_SessionStateChanged {\"id\":1,\"state\":\"stopped\"}",
                "Lifecycle_SessionStateChanged {\"id\":2,\"state\":\"started\"}",
                "Lifecycle_AppStateChanged {\"state\":\"foreground\"}");
        assertEquals(String.join("\n", expected), String.join("\n", received));
    }
}
