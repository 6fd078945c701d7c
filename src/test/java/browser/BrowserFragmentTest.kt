/*
 * Drives BrowserFragment inside a Robolectric activity. It should show the configured title, load
 * the configured URL, replace the page with an error screen when a main-frame load fails, load the
 * page again on retry, and hand PDF downloads to another app. The web view callbacks are called by
 * hand through the shadow web view's client and download listener. The main looper is idled after
 * each step so that posted UI work runs before the checks.
 */
package browser

import android.content.Intent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import browserconfig.BrowserConfig
import navigation.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import i9.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {

    /**
     * commitNow attaches the fragment at once, so its binding exists on return; idling the looper
     * then runs whatever the fragment posted while starting.
     */
    private fun open(title: String, url: String): Pair<AppCompatActivity, BrowserFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BrowserFragment(BrowserConfig(title, url), ResourceProvider(activity), Router(activity))
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commitNow()
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    /**
     * A plain GET request whose only significant parts are the URL and the main-frame flag the
     * error callbacks receive.
     */
    private fun mainFrameRequest(url: String) = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun showsThePageWithItsTitleAndRetriesAfterAnError() {
        val (_, fragment) = open("Privacy Policy", "http://127.0.0.1:8089/privacy.no-nav")
        val binding = fragment.binding
        // The shadow records the last URL passed to loadUrl, which is how the tests see loads.
        val webView = shadowOf(binding.webview)
        assertEquals("Privacy Policy", binding.toolbar.title)
        assertEquals("http://127.0.0.1:8089/privacy.no-nav", webView.lastLoadedUrl)

        // The main page fails: the error screen replaces the page.
        webView.webViewClient.onReceivedError(binding.webview, mainFrameRequest(webView.lastLoadedUrl),
            object : WebResourceError() {
                override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
            })
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.errorContent.root.visibility)

        // Retry loads the page again and hides the error screen.
        binding.webview.loadUrl("about:blank")
        // The blank load just above moved lastLoadedUrl away from the page, so the check below
        // shows that the retry loaded the configured URL again rather than leaving a stale value.
        binding.errorContent.retryAction.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("http://127.0.0.1:8089/privacy.no-nav", webView.lastLoadedUrl)
        assertEquals(View.GONE, binding.errorContent.root.visibility)
    }

    @Test
    fun finishingAFailedLoadKeepsTheErrorScreen() {
        val (_, fragment) = open("Terms", "http://127.0.0.1:8089/terms.no-nav")
        val binding = fragment.binding
        // Cast to the fragment's own client so that onPageFinished can be called directly after
        // the HTTP error.
        val client = shadowOf(binding.webview).webViewClient as BrowserWebViewClient
        client.onReceivedHttpError(binding.webview, mainFrameRequest("http://127.0.0.1:8089/terms.no-nav"),
            WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null))
        // The page finishes after a 404 was reported; the error screen must stay visible through
        // this order of callbacks.
        client.onPageFinished(binding.webview, "http://127.0.0.1:8089/terms.no-nav")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.errorContent.root.visibility)
    }

    @Test
    fun pdfDownloadsGoToAnExternalAppAndOtherDownloadsAreIgnored() {
        val (activity, fragment) = open("Partner", "http://127.0.0.1:8089/partner")
        val listener = shadowOf(fragment.binding.webview).downloadListener

        // A zip download with its zip MIME type starts no activity.
        listener.onDownloadStart("http://127.0.0.1:8089/file.zip", "agent", null, "application/zip", 10)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A PDF download starts an ACTION_VIEW intent whose data is the download URL.
        listener.onDownloadStart("http://127.0.0.1:8089/policy.pdf", "agent", null, "application/pdf", 10)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1:8089/policy.pdf", intent.dataString)
    }
}
