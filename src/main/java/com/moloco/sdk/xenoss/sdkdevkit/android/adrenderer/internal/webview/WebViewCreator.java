/*
 * Defers WebView creation until a Context exists: the captured values are stored at construction,
 * and invoke passes them with the supplied Context to WebViewFactory.createWebView, returning its
 * result.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderOptions;

import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.WebViewConfig;

public final class WebViewCreator implements Function1 {
    public final WebViewConfig config;
    public final WebView innerWebView;
    public final int id;
    public final CoroutineScope renderScope;
    public final Function1 onEvent;
    public final Function0 requestToPreviousRenderToDie;
    public final RenderOptions renderOptions;
    public final Function0 onSafelyFinishedWork;

    /**
     * factory becomes requestToPreviousRenderToDie and factory2 becomes onSafelyFinishedWork;
     * createWebView takes requestToPreviousRenderToDie before renderOptions, unlike bindWebView in
     * WebViewBinder.
     */
    public WebViewCreator(WebViewConfig webViewConfig, WebView webView, int i, CoroutineScope coroutineScope, Function1 onEvent, Function0 factory, Function0 factory2, RenderOptions renderOptions) {
        this.config = webViewConfig;
        this.innerWebView = webView;
        this.id = i;
        this.renderScope = coroutineScope;
        this.onEvent = onEvent;
        this.requestToPreviousRenderToDie = factory;
        this.renderOptions = renderOptions;
        this.onSafelyFinishedWork = factory2;
    }

    /**
     * A non-Context argument throws ClassCastException when invoked.
     */
    public Object invoke(Object obj) {
        return WebViewFactory.createWebView(this.config, this.innerWebView, this.id, this.renderScope, this.onEvent, this.requestToPreviousRenderToDie, this.renderOptions, this.onSafelyFinishedWork, (Context) obj);
    }
}
