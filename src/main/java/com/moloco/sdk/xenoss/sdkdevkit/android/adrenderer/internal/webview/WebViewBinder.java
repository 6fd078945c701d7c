/*
 * Defers a WebView binding until a Context exists: the eight captured values are stored at
 * construction, and invoke passes them with the supplied Context to
 * WebViewFactory$Bindings.bindWebView, returning its result.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderOptions;

import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.WebViewConfig;

public final class WebViewBinder implements Function1 {
    public final WebViewConfig config;
    public final WebView innerWebView;
    public final int id;
    public final CoroutineScope renderScope;
    public final Function1 onEvent;
    public final RenderOptions renderOptions;
    public final Function0 requestToPreviousRenderToDie;
    public final Function0 onSafelyFinishedWork;

    /**
     * factory becomes requestToPreviousRenderToDie and factory2 becomes onSafelyFinishedWork;
     * renderOptions comes last here but sixth in the bindWebView call, so keep each argument
     * matched by name, not by position.
     */
    public WebViewBinder(WebViewConfig webViewConfig, WebView webView, int i, CoroutineScope coroutineScope, Function1 onEvent, Function0 factory, Function0 factory2, RenderOptions renderOptions) {
        this.config = webViewConfig;
        this.innerWebView = webView;
        this.id = i;
        this.renderScope = coroutineScope;
        this.onEvent = onEvent;
        this.renderOptions = renderOptions;
        this.requestToPreviousRenderToDie = factory;
        this.onSafelyFinishedWork = factory2;
    }

    /**
     * The argument is cast to Context, so passing anything else throws ClassCastException here
     * rather than at construction.
     */
    public Object invoke(Object obj) {
        return WebViewFactory$Bindings.bindWebView(this.config, this.innerWebView, this.id, this.renderScope, this.onEvent, this.renderOptions, this.requestToPreviousRenderToDie, this.onSafelyFinishedWork, (Context) obj);
    }
}
