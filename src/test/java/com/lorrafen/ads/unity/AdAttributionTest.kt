/*
 * Each test runs the engine's ads init against a loopback config server and checks the
 * `ad_attribution` analytics event for one case: an attribution carried in the HTTPS server's
 * answer, a timeout with none, refused consent, an excluded network, and a later start that
 * reports only a change. The setup starts the HTTPS server and makes its self-signed certificate
 * the JVM's default trust. It then resets the SDK's lifecycle singleton and brings up consent, the
 * SDK's provider, the analytics adapters, a resumed activity, the modules and the engine plugin,
 * in that order. A test either sets the server's extra JSON or pushes a state into the Adjust
 * adapter with sdkReports. attributionEvent then polls the tracker's replay cache for the event
 * with the expected issue.
 */
package com.lorrafen.ads.unity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import b8.Consent
import com.adjust.sdk.SystemLifecycle
import com.adjust.sdk.SystemLifecycleContentProvider
import com.lorrafen.modules.ModulesInitializer
import com.lorrafen.modules.unity.UnityPlugin
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsAdapters
import unnamed.AnalyticsEvent
import unnamed.AttributionUpdate
import unnamed.BannerCategory
import unnamed.ConfigModuleImpl
import unnamed.ConfigProvider
import unnamed.EventTracker
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.net.ssl.HttpsURLConnection

/**
 * The `ad_attribution` event: on a first start the ads init waits for the install attribution
 * that the attribution SDK reports (its server here a TLS server on loopback), and reports it.
 */
@RunWith(RobolectricTestRunner::class)
class AdAttributionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
    private val certificates = HandshakeCertificates.Builder().heldCertificate(certificate).addTrustedCertificate(certificate.certificate).build()
    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 8790), 0)
    private val defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory()
    /**
     * Extra JSON members spliced in after the adid of every server answer. It is volatile because
     * the server's thread reads it while the test thread sets it.
     */
    @Volatile private var attribution = ""
    /**
     * Taken when the test instance is created; isAttribution ignores older events that the
     * tracker's replay cache may still hold from earlier tests.
     */
    private val since = System.currentTimeMillis()

    @Before
    fun start() {
        server.httpsConfigurator = HttpsConfigurator(certificates.sslContext())
        // Every path gets the same 200 answer, so any request the SDK makes sees the attribution
        // once a test has set it.
        server.createContext("/") { exchange ->
            val answer = "{\"adid\":\"test-adid\"$attribution}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // From here on, every HttpsURLConnection without its own factory trusts only the test
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(certificates.sslSocketFactory())
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        // Clears the SDK's static lifecycle instance by reflection, so setting up its content
        // provider below registers one for this test's Application.
        SystemLifecycle::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Consent.init(context)
        Robolectric.setupContentProvider(SystemLifecycleContentProvider::class.java)
        AnalyticsAdapters.start(context)
        Robolectric.buildActivity(Activity::class.java).setup()
        Robolectric.setupContentProvider(ModulesInitializer::class.java)
        // The engine callback ignores every message; these tests only read analytics events.
        UnityPlugin.UnityInit("{}") { _, _ -> }
    }

    @After
    fun stop() {
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets)
    }

    /** Starts the ads as the engine does, with an `ad_attribution` section, and waits for their init to end. */
    private fun adsInit(attribution: String) {
        // Runs before every init, so the second adsInit in the last test also starts from this
        // point.
        AdsPluginState.startOver()
        // adsConfig ends in `]}}`, so dropping the final `}}` leaves the ads object open, and the
        // section lands inside it: `...],"ad_attribution":{...}}}`.
        val ads = AdsConfigServer.adsConfig(1).removeSuffix("}}") + ",\"ad_attribution\":$attribution}}"
        AdsConfigServer(ads).use { config ->
            ConfigModuleImpl.defaults.state = ConfigProvider(config.url())
            AdsPlugin.AdsInit("{}")
            Waits.until("ads ready") { AdsPlugin.core.adsInitState == 2 }
        }
    }

    private fun attributionEvent(issue: String): Bundle {
        val events = EventTracker.get().events
        // Polls until a matching event exists, then returns the first match, which is the oldest
        // one since `since`.
        Waits.until("ad_attribution $issue") { events.replayCache.any { isAttribution(it, issue) } }
        return (events.replayCache.first { isAttribution(it, issue) } as AnalyticsEvent).data
    }

    private fun isAttribution(event: Any, issue: String) =
        event is AnalyticsEvent && event.timestamp >= since && event.name == "ad_attribution" && event.data.getString("issue") == issue

    private fun sdkReports(state: Any) {
        // Pushes a state as if the SDK had reported it, but only once the adapter's init has
        // completed. The tests call it before adsInit, or after it in the last test to stand for a
        // later update.
        Waits.until("adapter started") { AnalyticsAdapters.adjust.initState.isCompleted }
        AnalyticsAdapters.adjust.stateHolder.tryEmit(state)
    }

    @Test
    fun theFirstStartsAdsInitReportsTheAttributionTheSdkReceived() {
        // Network Organic and campaign spring; the event reports them as by and by_ca.
        attribution = ",\"attribution\":{\"tracker_token\":\"t1\",\"tracker_name\":\"Organic\",\"network\":\"Organic\",\"campaign\":\"spring\"}"

        adsInit("{\"enabled\":1,\"timeout\":20,\"networks\":[\"organic\"]}")

        val event = attributionEvent("success")
        assertEquals("Organic", event.getString("by"))
        assertEquals("spring", event.getString("by_ca"))
    }

    @Test
    fun withoutAnAttributionTheTimeoutLetsTheAdsStartAndReportsIt() {
        // No attribution in the answer and timeout 1 instead of 20: the init still ends, and the
        // event has issue tmax and no by.
        adsInit("{\"enabled\":1,\"timeout\":1,\"value\":0.5}")

        assertEquals(null, attributionEvent("tmax").getString("by"))
    }

    @Test
    fun consentRefusedOnTheFirstStartReportsAFailure() {
        // NO_CONSENT is reported before the init, so the first-start wait ends with issue failed.
        sdkReports(BannerCategory.NO_CONSENT)

        adsInit("{\"enabled\":1,\"timeout\":20}")

        attributionEvent("failed")
    }

    @Test
    fun anExcludedNetworkIsStoredAsTheFallbackWithItsCampaign() {
        sdkReports(AttributionUpdate("Blocked Net", "c7", null))

        // The lowercase exclude entry matches the reported name Blocked Net, so by becomes
        // applovin. Campaign c7 is kept, and by_c takes value 0.25.
        adsInit("{\"enabled\":1,\"timeout\":20,\"exclude\":[\"blocked net\"],\"value\":0.25}")

        val event = attributionEvent("exclude")
        assertEquals("applovin", event.getString("by"))
        assertEquals("c7", event.getString("by_ca"))
        assertEquals(0.25, event.getDouble("by_c"), 0.0)
    }

    @Test
    fun onTheNextStartTheStoredAttributionStandsAndOnlyAChangeIsReported() {
        sdkReports(AttributionUpdate("Organic", null, null))
        adsInit("{\"enabled\":1,\"timeout\":20,\"networks\":[\"organic\"]}")
        attributionEvent("success")
        // launch_count 2 in launch_stats makes the second adsInit a later start, not a first one.
        context.getSharedPreferences("launch_stats", 0).edit().putInt("launch_count", 2).commit()

        adsInit("{\"enabled\":1,\"timeout\":20,\"networks\":[\"organic\"]}")
        // This update arrives after the second init has ended. It names a different network with
        // third value 1.5, which the change event reports as by and by_c.
        sdkReports(AttributionUpdate("Paid Net", "c2", 1.5))

        val event = attributionEvent("change")
        assertEquals("Paid Net", event.getString("by"))
        assertEquals(1.5, event.getDouble("by_c"), 0.0)
    }
}
