package com.lorrafen.extensions

import android.webkit.WebView

/** WebView helpers shared by the modules. */
object WebViewUtils {
    /** Stops the page and empties the view before it is destroyed; also drops the cache when asked. */
    @JvmStatic
    fun clear(webView: WebView, clearCache: Boolean?) {
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        if (clearCache == true) {
            webView.clearCache(true)
        }
        webView.removeAllViews()
    }
}
