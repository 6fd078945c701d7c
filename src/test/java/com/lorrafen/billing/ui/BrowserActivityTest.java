/*
 * Checks that BrowserActivity.start opens a screen that loads the given URL into its WebView and
 * shows a progress bar until the page finishes. The intent the caller started is taken from the
 * caller's shadow and used to build the BrowserActivity.
 */
package com.lorrafen.billing.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.core.R;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void startShowsThePageAndHidesTheProgressOnceLoaded() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(caller, "http://127.0.0.1/terms");
        Intent started = shadowOf(caller).getNextStartedActivity();

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();

        WebView webView = browser.findViewById(R.id.webView);
        View progressBar = browser.findViewById(R.id.progressBar);
        assertEquals("http://127.0.0.1/terms", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Robolectric's WebView does not actually load pages, so the client's onPageFinished is
        // called by hand to end the load.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/terms");
        assertEquals(View.GONE, progressBar.getVisibility());
    }
}
