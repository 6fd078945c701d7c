/*
 * Runs the ads badge plug-in on the game's TemplateActivity. At game start the badge is added at
 * the position given in the JSON and counts down from ten seconds. A tap sends a click message
 * with its reward and removes the badge. The badge also goes away on game end and when its time
 * runs out. Standard output is captured so the tests can count click messages there, and the tests
 * move time only by idling the main looper.
 */
package com.lorrafen.ads.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrafen.ads.badge.unity.AdsBadgePlugin;
import com.lorrafen.ads.badge.ui.CountdownView;
import com.lorrafen.ads.badgecore.TimerView;
import com.lorrafen.block.puzzle.games.TemplateActivity;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsBadgePluginTest {

    /**
     * The full printed line expected for one click, with its target, method and a reward of 1.
     */
    private static final String CLICK = "UnitySendMessage UnityAdsBadgePlugin.EABadgeClick {\"reward\":1}";

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    private Activity activity;

    @Before
    public void startGame() {
        // The badge's ring ends at once, so that only the tests move the clock.
        ValueAnimator.setDurationScale(0);
        // Kept so that endGame can restore the real output.
        stdout = System.out;
        // Autoflush, so each printed line is in the buffer as soon as it is written.
        System.setOut(new PrintStream(printed, true));
        // The game screen that hosts the engine is up before its scripts call the plug-in.
        activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        AdsBadgePlugin.AdsBadgeInit("{\"logs\":true}");
    }

    @After
    public void endGame() {
        // Ends the game and drains the looper so that no badge or posted work carries into the
        // next test. The animator scale is then restored and currentActivity is cleared so no
        // activity is held across tests.
        AdsBadgePlugin.AdsBadgeOnGameEnd();
        shadowOf(Looper.getMainLooper()).idle();
        System.setOut(stdout);
        ValueAnimator.setDurationScale(1);
        UnityPlayer.currentActivity = null;
    }

    private View badge() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The badge is looked up by view id 990 under the content view; null means it is gone.
        return content.findViewById(990);
    }

    /**
     * The seconds left are the text of the CountdownView child inside TimerView; null if there is
     * no such child.
     */
    private String secondsShown() {
        TimerView timer = badge().findViewById(com.lorrafen.block.puzzle.games.R.id.timer);
        for (int i = 0; i < timer.getChildCount(); i++) {
            if (timer.getChildAt(i) instanceof CountdownView) {
                return ((TextView) timer.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private int clicksSent() {
        // A limit of -1 keeps trailing empty pieces, so n occurrences give n+1 pieces: one click
        // line gives 2 pieces and a count of 1. Pattern.quote is needed because the braces and dot
        // are regex syntax.
        return printed.toString().split(java.util.regex.Pattern.quote(CLICK), -1).length - 1;
    }

    @Test
    public void badgeShownAtGameStartSendsItsRewardOnClick() {
        AdsBadgePlugin.AdsBadgeOnGameStart("{\"x\":12,\"y\":34}");
        shadowOf(Looper.getMainLooper()).idle();

        View badge = badge();
        assertNotNull(badge);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
        // The margins come from x and y of the start JSON.
        assertEquals(12, params.leftMargin);
        assertEquals(34, params.topMargin);
        assertEquals("10", secondsShown());

        badge.performClick();

        assertEquals(1, clicksSent());
        // The tap removes the badge at once, with no looper idle in between.
        assertNull(badge());
    }

    @Test
    public void repeatedGameStartsKeepOneClickSubscription() {
        AdsBadgePlugin.AdsBadgeOnGameStart("{\"x\":0,\"y\":0}");
        // A second start must not add another click subscription: one tap still prints one click.
        AdsBadgePlugin.AdsBadgeOnGameStart("{\"x\":5,\"y\":5}");
        shadowOf(Looper.getMainLooper()).idle();

        badge().performClick();

        assertEquals(1, clicksSent());
    }

    @Test
    public void gameEndRemovesTheBadge() {
        AdsBadgePlugin.AdsBadgeOnGameStart("{\"x\":0,\"y\":0}");
        shadowOf(Looper.getMainLooper()).idle();

        AdsBadgePlugin.AdsBadgeOnGameEnd();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(badge());
    }

    @Test
    public void userInteractionGivesTheBadgeItsFullTimeAgain() {
        AdsBadgePlugin.AdsBadgeOnGameStart("{\"x\":0,\"y\":0}");
        passSeconds(8);

        // After 8 of 10 seconds the interaction gives back the full ten, so the badge survives 8
        // more seconds and is gone after 3 further (11 since the reset).
        AdsBadgePlugin.AdsBadgeOnUserInteraction();
        passSeconds(8);
        assertNotNull(badge());

        passSeconds(3);
        assertNull(badge());
    }

    private static void passSeconds(int seconds) {
        // One second at a time, so that what each second posts runs in the next.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
