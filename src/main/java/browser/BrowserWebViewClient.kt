/*
 * Subclasses get onError with a BrowserErrorType and an exception whose message holds the error
 * code or HTTP status. Connection and HTTP failures reach onError only for the main frame, while
 * an SSL error always does. Links with a mailto: or tel: scheme start an activity, and other links
 * load in the WebView. Log lines go out at WARNING level only while the consent log is enabled.
 */
package browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import consentlog.ConsentLog
import java.util.logging.Level

/**
 * Turns failures of the main page into [onError]; subresource failures are only logged.
 * mailto: and tel: links go to the system apps.
 */
abstract class BrowserWebViewClient : WebViewClient() {

    /**
     * The exception message carries the error code and description, or the HTTP status.
     */
    abstract fun onError(errorType: BrowserErrorType, exception: Exception)

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
        log("[BrowserWebViewClient] onReceivedError: ${error.errorCode}")
        // request may be null. A failed image or script has isForMainFrame false, so the page
        // stays shown and the failure is only logged.
        if (request != null && request.isForMainFrame) {
            onError(BrowserErrorType.CONNECTION_ERROR, Exception("${error.errorCode}: ${error.description}"))
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        log("[BrowserWebViewClient] onReceivedHttpError: ${errorResponse.statusCode}")
        if (request != null && request.isForMainFrame) {
            // For example, a 404 on the page itself gives the message "HTTP 404".
            onError(BrowserErrorType.HTTP_ERROR, Exception("HTTP ${errorResponse.statusCode}"))
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The default handling cancels the load.
        super.onReceivedSslError(view, handler, error)
        // No frame check is made here, so an SSL error on any resource switches to the error
        // screen.
        onError(BrowserErrorType.SSL_ERROR, Exception(error.toString()))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // The scheme match ignores case, so MAILTO: also maps to ACTION_SENDTO. Any other scheme
        // returns false and the WebView loads it itself.
        val action = when {
            url.startsWith("mailto:", ignoreCase = true) -> Intent.ACTION_SENDTO
            url.startsWith("tel:", ignoreCase = true) -> Intent.ACTION_DIAL
            else -> return false
        }
        try {
            view.context.startActivity(Intent(action, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            log("[BrowserWebViewClient] no app for $url")
        }
        // Returns true even when no app handled the intent, so the WebView never tries to load a
        // mailto: or tel: address.
        return true
    }

    private fun log(message: String) {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.WARNING, message)
        }
    }
}
