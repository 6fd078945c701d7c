/*
 * Opens the privacy settings through ConsentPlugin from a plain activity, then recreates the
 * resulting ConsentActivity twice through its controller to check that the pages are rebuilt from
 * their arguments. After the first recreate the settings page must show the same address, and its
 * goto link must then open a BrowserFragment. That browser's toolbar title and address must
 * survive the second recreate. Back from the browser must return to the settings page. waitFor
 * pumps the main looper between checks because fragment transactions and page loads are posted
 * there.
 */
package com.lorrafen.consent2.ui.consent

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import b8.ConsentInitializer
import browser.BrowserFragment
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import com.lorrafen.consent2.unity.ConsentPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens built with arguments come back when the consent activity is recreated (a rotation). */
@RunWith(RobolectricTestRunner::class)
class ConsentRecreateTest {

    /**
     * The page currently in the fragment container, or null while none is attached.
     */
    private fun shown(activity: Activity): Fragment? =
        (activity as ConsentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Up to 250 rounds of idling plus a 20 ms sleep, then fails with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun webView(page: Fragment): WebView = page.requireView().findViewById(R.id.webview)

    @Test
    fun privacySettingsAndItsBrowserSurviveARotation() {
        Robolectric.setupContentProvider(ConsentInitializer::class.java, "com.lorrafen.block.puzzle.games.consentinitializer")
        // A running activity from which the plugin starts ConsentActivity; the intent is then read
        // from its shadow.
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConsentPlugin.ShowPrivacySettings()
        // The started intent is built into a real ConsentActivity, and the controller is kept so
        // recreate can be called on it.
        val controller = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        // Waits for the settings fragment, its view and a first loaded URL, since the address is
        // only known once the page has loaded.
        waitFor { (shown(controller.get()) as? PrivacySettingsFragment)?.view?.let { shadowOf(webView(shown(controller.get())!!)).lastLoadedUrl } != null }
        val address = shadowOf(webView(shown(controller.get())!!)).lastLoadedUrl

        // recreate returns the same controller with a new activity instance, so activity is read
        // again after each call.
        var activity = controller.recreate().get()
        waitFor { shown(activity) is PrivacySettingsFragment && shown(activity)!!.view != null }
        val page = shown(activity)!!
        assertEquals(address, shadowOf(webView(page)).lastLoadedUrl)

        // The page's goto still opens the browser, in the new activity.
        val view = webView(page)
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("action://goto?url=http://127.0.0.1:1/policy")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        waitFor { shown(activity) is BrowserFragment }
        // Kept to compare with the rebuilt browser's title.
        val title = shown(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar).title

        activity = controller.recreate().get()
        waitFor { shown(activity) is BrowserFragment && shown(activity)!!.view != null }
        val browser = shown(activity)!!
        assertEquals(title, browser.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        // The rebuilt browser shows the goto target, not the settings address.
        assertEquals("http://127.0.0.1:1/policy", shadowOf(webView(browser)).lastLoadedUrl)

        // Back from the browser returns to the settings page.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown(activity) is PrivacySettingsFragment }
    }
}
