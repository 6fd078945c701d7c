/*
 * Checks the consent values handed to the AppLovin SDK, read from the RecordedPrivacySettings
 * shadow. Each test starts the consent process by setting up its initializer content provider. It
 * then changes the region, stored answers, CCPA status or server answer, and polls until the
 * recorded values match. Two tests serve the applies endpoint from a loopback HttpServer, whose
 * address is written to consent_environment before the process starts. Teardown resets the
 * recorded values and stops any server so they do not leak into the next test.
 */
package consent

import android.content.Context
import android.os.Looper
import app.suppliers.EditSession
import b8.Consent
import b8.AdsMode
import b8.ConsentInitializer
import com.sun.net.httpserver.HttpServer
import d8.CcpaStatus
import e8.ConsentStatus
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The consent applied to the AppLovin SDK, from the stored answers and the consent server's `consent_ads`. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordedPrivacySettings::class], instrumentedPackages = ["com.applovin.sdk"])
class AdSdkConsentTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Null unless the test starts its own server, so teardown stops it only when present.
     */
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        RecordedPrivacySettings.consent = null
        RecordedPrivacySettings.doNotSell = false
        server?.stop(0)
    }

    /**
     * Setting up the provider runs its startup as at an app launch; the Consent instance is read
     * only afterwards.
     */
    private fun startProcess(): Consent {
        Robolectric.setupContentProvider(ConsentInitializer::class.java, "com.lorrafen.block.puzzle.games.consentinitializer")
        return Consent.getInstance()
    }

    /**
     * Polls every 20 ms for up to 10 seconds and idles the main looper on each round so work
     * posted there can run; check fails the test once the deadline has passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun gdprConsentReachesTheSdk() {
        val manager = startProcess().consentManager
        // In the EU with no answer stored yet, the SDK should first receive consent false.
        manager.settings.region = EditSession.EU
        waitFor { RecordedPrivacySettings.consent == false }

        // Accepting and then saving should flip the recorded consent to true, while doNotSell
        // stays false.
        manager.consentStatusStore.consentStatus = ConsentStatus.ACCEPTED
        manager.saveConsent()
        waitFor { RecordedPrivacySettings.consent == true }
        assertFalse(RecordedPrivacySettings.doNotSell)
    }

    @Test
    fun theServersAnswerForTheNetworkWins() {
        // Port 0 lets the system choose a free port, which is read back through address.port for
        // server_url.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/api/v3/applies") { exchange ->
                val answer = """{"consent_ads":{"applovin":0}}""".toByteArray()
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }
        context.getSharedPreferences("consent_environment", Context.MODE_PRIVATE).edit()
            .putString("server_url", "http://127.0.0.1:${server!!.address.port}").commit()
        val consent = startProcess()
        // With the region OTHER the consent first goes to true; only after the server's answer is
        // kept does the network's 0 turn it to false.
        consent.consentManager.settings.region = EditSession.OTHER
        waitFor { RecordedPrivacySettings.consent == true }

        waitFor { consent.sync.consentAds.hasValue() }
        waitFor { RecordedPrivacySettings.consent == false }
    }

    @Test
    fun theLastAnswerKeptAppliesAtTheNextStart() {
        // The network is set to false in a consentAds object already stored in the sync
        // preferences, so it should apply at start without any server.
        context.getSharedPreferences("com.lorrafen.consent.SYNC", Context.MODE_PRIVATE).edit()
            .putString("consentAds", """{"applovin":false}""").commit()
        startProcess()
        waitFor { RecordedPrivacySettings.consent == false }
    }

    /** The age gate at its non-personalized level (1) wins over the region: in the US ads are non-personalized. */
    @Test
    fun theAgeGatesNonPersonalizedModeWinsInTheUs() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/api/v3/applies") { exchange ->
                mapOf("X-Easy-Vendor-List-Version" to "48", "X-Easy-Applies" to "3", "X-Easy-Agate" to "1", "X-Easy-A-Range" to "12:0;99:2;1")
                    .forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
                // Length -1 sends no body, so this answer is carried by its headers alone.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        context.getSharedPreferences("consent_environment", Context.MODE_PRIVATE).edit()
            .putString("server_url", "http://127.0.0.1:${server!!.address.port}").commit()
        val manager = startProcess().consentManager
        // blockingAwait waits for the manager's start to complete, so the ads mode can be read
        // straight after.
        manager.start().blockingAwait()

        assertEquals(AdsMode.NPA, manager.settings.controller.consentState.adsState.flow.value.mode)
        // The SDK should then receive both consent false and doNotSell true.
        waitFor { RecordedPrivacySettings.consent == false && RecordedPrivacySettings.doNotSell }
    }

    @Test
    fun aCcpaOptOutIsDoNotSell() {
        val manager = startProcess().consentManager
        // A CCPA rejection should reach the SDK as doNotSell true.
        manager.ccpa.updateStatus(CcpaStatus.REJECTED)
        waitFor { RecordedPrivacySettings.doNotSell }
    }
}
