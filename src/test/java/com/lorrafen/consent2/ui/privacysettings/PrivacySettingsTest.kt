package com.lorrafen.consent2.ui.privacysettings

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import b8.Consent
import browser.BrowserFragment
import com.lorrafen.consent2.R
import com.sun.net.httpserver.HttpServer
import d8.CcpaStatus
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest {

    /**
     * Started on an ephemeral loopback port in setUp and stopped after each test.
     */
    private lateinit var server: HttpServer
    /**
     * Filled from the server's handler thread and read by the test thread, hence a concurrent
     * list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private lateinit var activity: AppCompatActivity
    /**
     * Set by a test before the request and read on the server thread, so it is volatile.
     */
    @Volatile private var deleteStatus = 200

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The consent server on loopback: DELETE /api/v1/device answers 200.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Each request is recorded as "METHOD URI eaid=<header> body" so the tests can match its
        // start and end; a length of -1 sends no body.
        server.createContext("/api/v1/device") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests.add("${exchange.requestMethod} ${exchange.requestURI} eaid=${exchange.requestHeaders.getFirst("x-easy-eaid")} $body")
            exchange.sendResponseHeaders(deleteStatus, -1)
            exchange.close()
        }
        server.start()
        // commit writes synchronously, so the loopback address is stored before Consent.init runs.
        context.getSharedPreferences("consent_environment", Context.MODE_PRIVATE).edit()
            .putString("server_url", "http://127.0.0.1:${server.address.port}").commit()
        Consent.init(context)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Attaches the settings page to the activity's content view, with an empty callback.
        PrivacySettingsViewModelFactory.openPrivacySettings(activity, android.R.id.content) {}
        // The page counts as ready once its WebView has loaded a URL.
        waitFor { webView().let { shadowOf(it).lastLoadedUrl != null } }
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * The most recently added fragment, which is the page on top.
     */
    private fun fragment() = activity.supportFragmentManager.fragments.last()

    private fun webView(): WebView = fragment().requireView().requireViewById(R.id.webview)

    /**
     * Idles once before the first check, then every 20 ms until the condition holds or 10 s pass;
     * check throws IllegalStateException on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        ShadowLooper.idleMainLooper()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The page follows a link: the client decides whether the app takes it over. */
    private fun follow(url: String): Boolean {
        val view = webView()
        // The looper is idled after the call so the fragment changes posted by an action are done
        // before the caller asserts.
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }).also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun loadsThePrivacyPageWithTheDeviceHeadersAndRunsItsCommands() {
        val page = shadowOf(webView())
        // The page URL is the stored server address plus /privacy-settings.
        assertEquals("http://127.0.0.1:${server.address.port}/privacy-settings", page.lastLoadedUrl)
        val headers = page.lastAdditionalHttpHeaders
        // Only the presence of these headers is checked, not their values.
        for (name in listOf("Accept-Language", "X-Easy-Installation-Id", "X-Easy-EAID", "X-Easy-EUID", "X-Easy-Applies", "X-Easy-LAT")) {
            assertTrue(name, headers.containsKey(name))
        }
        assertEquals("lorrafen://launch_com.lorrafen.block.puzzle.games", headers["X-Easy-Restart-Deeplink"])

        assertTrue(follow("action://open?title=My%20data"))
        assertEquals("My data", fragment().requireView().requireViewById<Toolbar>(R.id.toolbar).title)

        // status=on is mapped to REJECTED and status=off back to ACCEPTED.
        assertTrue(follow("action://update-ccpa-settings?status=on"))
        assertEquals(CcpaStatus.REJECTED, Consent.getInstance().consentManager.ccpa.state)
        assertTrue(follow("action://update-ccpa-settings?status=off"))
        assertEquals(CcpaStatus.ACCEPTED, Consent.getInstance().consentManager.ccpa.state)

        // Ordinary links stay in the page.
        assertFalse(follow("http://127.0.0.1:${server.address.port}/more"))

        // goto opens the in-app browser on the address.
        assertTrue(follow("action://goto?url=http://127.0.0.1:${server.address.port}/policy"))
        waitFor { fragment() is BrowserFragment }
    }

    @Test
    fun deleteUserDataWaitsForTheGameThenShowsTheResultPage() {
        // The engine's handler, as ConsentPlugin.SubscribeOnDeleteUserData sets it on the manager
        // (the plug-in keeps the manager of the first process start, so a test sets it directly).
        var pending: io.reactivex.CompletableEmitter? = null
        // The emitter is kept instead of completed, so the deletion stays pending until the test
        // completes it.
        Consent.getInstance().consentManager.settings.controller.onDeleteUserData = { pending = it }
        val done = "http://127.0.0.1:${server.address.port}/deleted"
        // The url parameter is the result page to open once deletion ends.
        assertTrue(follow("action://delete-user-data?url=$done"))

        // The request arrives on the server thread, so the test waits for it.
        waitFor { requests.isNotEmpty() }
        assertTrue(requests[0], requests[0].startsWith("DELETE /api/v1/device eaid="))
        // The JSON body {"reason":1} is the end of the recorded line.
        assertTrue(requests[0], requests[0].endsWith("""{"reason":1}"""))
        // The result page waits until the game reports its data deleted.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // The emitter is still open after 200 ms and an idle, so the settings page must still be
        // on top.
        assertTrue(fragment() is PrivacySettingsFragment)

        // What ConsentPlugin.DeleteUserDataFinished does with it.
        pending!!.onComplete()
        waitFor { fragment() is BrowserFragment }
        // The browser loads exactly the url given in the action.
        assertEquals(done, shadowOf((fragment() as BrowserFragment).binding.webview).lastLoadedUrl)
    }

    @Test
    fun aFailedDeleteRequestStillEndsOnTheResultPage() {
        // The server answers the DELETE with 500, and no game handler is set.
        deleteStatus = 500
        Consent.getInstance().consentManager.settings.controller.onDeleteUserData = null
        val done = "http://127.0.0.1:${server.address.port}/deleted"
        assertTrue(follow("action://delete-user-data?url=$done"))
        waitFor { fragment() is BrowserFragment }
        // The failed request is sent once, with no retry.
        assertEquals(1, requests.size)
    }

    @Test
    fun aFailedDeletionInTheGameStillEndsOnTheResultPage() {
        // The game handler fails at once with a TimeoutException.
        Consent.getInstance().consentManager.settings.controller.onDeleteUserData = { it.onError(java.util.concurrent.TimeoutException()) }
        assertTrue(follow("action://delete-user-data?url=http://127.0.0.1:${server.address.port}/deleted"))
        waitFor { fragment() is BrowserFragment }
    }

    @Test
    fun aFailedPageShowsTheErrorDialogThatCloses() {
        val view = webView()
        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP; the request argument is passed as
        // null.
        shadowOf(view).webViewClient.onReceivedError(view, null, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        ShadowLooper.idleMainLooper()
        // getLatestDialog returns the last dialog shown; the cast fails the test if it is another
        // type.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.privacy_settings_error_title),
            dialog.requireViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // The positive button must close the dialog and finish the activity.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
