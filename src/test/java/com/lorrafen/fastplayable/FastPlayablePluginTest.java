/*
 * Robolectric tests for the fast-playable bridge. ShowFastPlayable starts FastPlayableActivity
 * from UnityPlayer's current activity, and the helper builds that host from the captured intent.
 * It then idles the main looper so the dialog fragment and its WebView attach. The tests inspect
 * the loaded URL, the close button, the host's requested orientation and the engine messages,
 * which the dispatcher delivers on the main looper into the engine list.
 */
package com.lorrafen.fastplayable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.UnityMessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class FastPlayablePluginTest {
    /**
     * Messages are appended in delivery order, so index 0 and index 1 are checked as the first and
     * second states.
     */
    private final List<String> engine = new ArrayList<>();
    private Activity game;

    @Before
    public void setUp() {
        UnityMessageDispatcher.messageHandler = (name, json) -> engine.add(name + " " + json);
        UnityMessageDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        // A plain Activity is enough as the launching screen because the plug-in starts the host
        // from UnityPlayer.currentActivity.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;
    }

    /**
     * The launch intent is only recorded, not run, so the host is built from that exact intent to
     * keep its extras. The idle afterwards runs the pending fragment transaction; without it, the
     * fragment lookup below would return null.
     */
    private FastPlayableActivity showPlayable(String url) {
        FastPlayablePlugin.ShowFastPlayable(url);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(FastPlayableActivity.class.getName(), started.getComponent().getClassName());
        FastPlayableActivity host = Robolectric.buildActivity(FastPlayableActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static View dialogView(FastPlayableActivity host) {
        // The tag must match the one under which the host shows the dialog. requireView throws if
        // the fragment has no view yet.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("FastPlayableDialog");
        return dialog.requireView();
    }

    @Test
    public void showsThePlayableAndReportsShownAndClosed() {
        FastPlayableActivity host = showPlayable("http://127.0.0.1/playable.html");
        View view = dialogView(host);
        WebView webView = view.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/playable.html", shadowOf(webView).getLastLoadedUrl());

        // The click is followed by an idle because both the host's finish and the "closed" message
        // go through the main looper.
        view.findViewById(R.id.closeAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.isFinishing());
        // "shown" must arrive before "closed", at positions 0 and 1.
        assertEquals("EFastPlayableCallbackChanged {\"state\":\"shown\"}", engine.get(0));
        assertEquals("EFastPlayableCallbackChanged {\"state\":\"closed\"}", engine.get(1));
    }

    @Test
    public void aPauseLeavesTheHostOrientationAsItWas() {
        // A null URL still starts the host; this test checks only the orientation after a pause.
        FastPlayablePlugin.ShowFastPlayable(null);
        ActivityController<FastPlayableActivity> host = Robolectric.buildActivity(FastPlayableActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Pausing must leave the requested orientation UNSPECIFIED, meaning no orientation is
        // locked by the pause.
        host.pause();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, host.get().getRequestedOrientation());
    }

    @Test
    public void withoutAUrlTheDefaultPlayableLoads() {
        WebView webView = dialogView(showPlayable(null)).findViewById(R.id.webview);

        // With no URL passed, the WebView loads the built-in default address.
        assertEquals("https://content.studio.example/playable.html", shadowOf(webView).getLastLoadedUrl());
    }
}
