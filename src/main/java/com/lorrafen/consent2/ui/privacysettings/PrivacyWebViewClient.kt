package com.lorrafen.consent2.ui.privacysettings

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports failures of the privacy page itself (not of its parts) by code, and lets the page's
 * links be taken over.
 */
internal abstract class PrivacyWebViewClient : WebViewClient() {

    abstract fun onError(errorCode: Int)

    abstract fun shouldOverrideUrl(url: String): Boolean

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
        if (request == null || request.isForMainFrame) {
            onError(error.errorCode)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
        if (request == null || request.isForMainFrame) {
            onError(errorResponse.statusCode)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrl(request.url.toString())
}
