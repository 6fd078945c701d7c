/*
 * Robolectric tests for the Facebook login bridge. Setup sends every engine message into the
 * engine list through UnityMessageDispatcher, with the dispatcher's handler on the main looper. It
 * also makes the game activity UnityPlayer's current activity and initializes the plug-in with
 * logging on. The tests call the login and user-data entry points, answer the login screen through
 * the activity shadow, and then poll until a message reaches the engine list.
 */
package com.lorrafen.facebook.login.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.lorrafen.block.puzzle.games.TemplateActivity;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginPluginTest {
    /**
     * A copy-on-write list, so the polling loop can read it while a message is appended from
     * another thread.
     */
    private final List<String> engine = new CopyOnWriteArrayList<>();
    /** The game's activity: it hands activity results to the login module. */
    private TemplateActivity game;

    @Before
    public void setUp() {
        // The SDK's background work (settings and app events from Facebook's servers) is not run.
        FacebookSdk.setExecutor(command -> { });
        UnityMessageDispatcher.messageHandler = (name, json) -> engine.add(name + " " + json);
        UnityMessageDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        game = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        UnityPlayer.currentActivity = game;
        FacebookLoginPlugin.FacebookLoginInit("{\"logs\": true}");
    }

    /** The answer comes through the single scheduler, then the engine's channel on the main looper. */
    private void awaitEngineMessage() throws InterruptedException {
        // Idling the main looper runs any message the dispatcher has posted, and the 10 ms sleep
        // gives the scheduler's thread time to post one. After 5000 ms the loop gives up, and the
        // caller's assertion then fails on the empty list.
        long end = System.currentTimeMillis() + 5000;
        while (engine.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void loginOpensTheFacebookScreenAndReportsTheCancel() throws InterruptedException {
        // A freshly set-up plug-in has no login, so the check reports false.
        assertFalse(FacebookLoginPlugin.Facebook_IsLoggedIn());

        // Even with a null behaviour name, the call starts the Facebook activity for a result, as
        // the next two lines check.
        FacebookLoginPlugin.Facebook_Login(null);

        ShadowActivity.IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        // Cancelling with no data intent produces a cancel, which reaches the engine as
        // Facebook_LoginCancelled with an empty JSON object.
        shadowOf(game).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        awaitEngineMessage();

        assertEquals(List.of("Facebook_LoginCancelled {}"), engine);
    }

    @Test
    public void loginBehaviourIsMatchedByExactNameWithFallback() {
        FacebookLoginPlugin.Facebook_Login("WEB_ONLY");
        assertEquals(LoginBehavior.WEB_ONLY, LoginManager.getInstance().getLoginBehavior());

        // The name match is case-sensitive. Lower-case "web_only" matches no enum name, so the
        // manager is reset to NATIVE_WITH_FALLBACK instead of keeping WEB_ONLY from the previous
        // call.
        FacebookLoginPlugin.Facebook_Login("web_only");
        assertEquals(LoginBehavior.NATIVE_WITH_FALLBACK, LoginManager.getInstance().getLoginBehavior());
    }

    @Test
    public void userDataWithoutALoginFails() throws InterruptedException {
        // With no login, the request fails and produces exactly one message. Only its name,
        // Facebook_UserDataFailed, and the space before the payload are checked.
        FacebookLoginPlugin.Facebook_UserData();
        awaitEngineMessage();

        assertEquals(1, engine.size());
        assertTrue(engine.get(0).startsWith("Facebook_UserDataFailed "));
    }
}
