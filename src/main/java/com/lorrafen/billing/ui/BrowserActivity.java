/*
 * A screen that loads one URL in a WebView with JavaScript on. start packs the URL into the intent
 * extras under "url", onCreate reads it back and loads it, and the progress bar is hidden once the
 * page reports it has finished loading.
 */
package com.lorrafen.billing.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.core.R;

/**
 * Activity with integrated WebView.
 * It supports only simple functionality for render pages in WebView with showing progress.
 */
public class BrowserActivity extends AppCompatActivity {

    public static void start(Activity activity, String url) {
        final Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putString("url", url);

        final Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        final ProgressBar progressBar = findViewById(R.id.progressBar);
        final WebView webView = findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a client keeps link navigation inside this WebView; onPageFinished can fire for
        // later pages too, but the bar is only ever hidden, never shown again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.GONE);
            }
        });
        // Extras are present only when launched through start or another intent carrying extras;
        // without them this line throws.
        String url = getIntent().getExtras().getString("url");
        webView.loadUrl(url);
    }
}
