/*
 * Teardown callback for the fragment binding: it clears the WebView through WebViewUtils first and
 * then destroys it, after which the WebView must not be used.
 */
package app.privacy.ui

import android.webkit.WebView

import app.consent.databinding.EbConsentPrivacySettingsFragmentBinding

import app.utils.WebViewUtils

internal class WebViewDestroyer : (EbConsentPrivacySettingsFragmentBinding) -> Unit {
    override fun invoke(binding: EbConsentPrivacySettingsFragmentBinding) {
        val webView: WebView = binding.webview
        WebViewUtils.clearWebView(webView)
        webView.destroy()
    }
}
