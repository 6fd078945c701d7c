/*
 * These tests run the real Adjust SDK against a loopback HTTPS server and check what reaches it:
 * interstitial ad revenue, an engine event with its parameters, only events addressed to adjust,
 * consent-driven third-party sharing, a new push token, and an adapter that stays idle without an
 * app token. The server records each request as its path plus the form body decoded into a map,
 * and request() polls those records until one matches. The setup resets the SDK's lifecycle
 * singleton, then starts consent, the SDK's lifecycle provider, a resumed activity and the
 * analytics adapters, in that order. @After stops the server and restores both JVM-wide HTTPS
 * defaults.
 */
package com.lorrafen.ads.unity

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.suppliers.EditSession
import b8.Consent
import com.adjust.sdk.SystemLifecycle
import com.adjust.sdk.SystemLifecycleContentProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.lorrafen.analytics.unity.AnalyticsPlugin
import com.lorrafen.fcm.FcmMessagingService
import com.lorrafen.modules.ModulesInitializer
import com.lorrafen.modules.unity.UnityPlugin
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import e8.ConsentStatus
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AAXInitError
import unnamed.AnalyticsAdapters
import unnamed.BaseApplication
import unnamed.ConfigModuleImpl
import unnamed.ConfigProvider
import unnamed.InterstitialController
import unnamed.ServerEventData
import unnamed.AbTestManager
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * The attribution SDK's side of the analytics: the events addressed to it reach the Adjust adapter,
 * which hands them to the real Adjust SDK; the SDK's requests go to the attribution server that the
 * app's setting names, here a TLS server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class AdRevenueAttributionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
    private val certificates = HandshakeCertificates.Builder().heldCertificate(certificate).addTrustedCertificate(certificate.certificate).build()
    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 8790), 0)
    /**
     * The server thread appends and the test thread polls; the copy-on-write list lets both
     * proceed without locking.
     */
    private val received = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    private val defaultSockets: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val defaultHosts: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    @Before
    fun start() {
        server.httpsConfigurator = HttpsConfigurator(certificates.sslContext())
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // Pairing each map with its path keeps the same key from different endpoints apart.
            received += exchange.requestURI.path to body.split("&").filter { it.isNotEmpty() }.associate {
                val (key, value) = it.split("=", limit = 2)
                key to URLDecoder.decode(value, "UTF-8")
            }
            // Every path gets the same answer naming an adid.
            val answer = "{\"adid\":\"test-adid\"}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        HttpsURLConnection.setDefaultSSLSocketFactory(certificates.sslSocketFactory())
        // The process starts as on a device: INTERNET granted, the SDK's lifecycle provider, the Application,
        // and the first screen resumed before the SDK's own start has ended.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        newProcessLifecycle()
        Consent.init(context)
        Robolectric.setupContentProvider(SystemLifecycleContentProvider::class.java)
        Robolectric.buildActivity(Activity::class.java).setup()
        AnalyticsAdapters.start(context)
    }

    /** The SDK's lifecycle watcher registers once per process; each test's process starts it anew. */
    private fun newProcessLifecycle() {
        SystemLifecycle::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets)
        HttpsURLConnection.setDefaultHostnameVerifier(defaultHosts)
    }

    /**
     * Waits for a request on path whose parameters satisfy matching, then returns the first such
     * one; by default any request on that path matches.
     */
    private fun request(path: String, matching: (Map<String, String>) -> Boolean = { true }): Map<String, String> {
        Waits.until(path) { received.any { it.first == path && matching(it.second) } }
        return received.first { it.first == path && matching(it.second) }.second
    }

    @Test
    fun anInterstitialsRevenueGoesToTheAttributionServer() {
        // Only this test starts the ads plugin, the modules and the engine; the other tests need
        // just the adapters from start.
        AdsPluginState.startOver()
        Robolectric.setupContentProvider(ModulesInitializer::class.java)
        UnityPlugin.UnityInit("{}") { _, _ -> }
        AdsConfigServer(AdsConfigServer.adsConfig(1)).use { config ->
            ConfigModuleImpl.defaults.state = ConfigProvider(config.url())
            AdsPlugin.AdsInit("{}")
            Waits.until("ads ready") { AdsPlugin.core.adsInitState == 2 }
            AdsPlugin.EnableInterstitial()
            // Calls the mediator SDK's init callback as the SDK would after starting.
            unnamed.AppLovinSetup.onStarted.onSdkInitialized(StartedSdk())
            val interstitials = AdsPlugin.core.adsManagerComponent.interstitialController as InterstitialController
            Waits.until("interstitial request") { interstitials.pendingRequest != null }
            // Answers the pending load as filled with LoadedAd: revenue 0.0125 from TestNetwork on
            // unit inter-unit.
            interstitials.pendingRequest!!.onAdLoaded(LoadedAd())
            Waits.until("interstitial load") { interstitials.loadCycles.current?.ad != null }

            // The revenue callback on the loaded ad is what leads to the /ad_revenue request. The
            // values asserted below trace back to LoadedAd.
            interstitials.loadCycles.current!!.ad!!.onAdRevenuePaid(LoadedAd())

            val revenue = request("/ad_revenue")
            assertEquals("applovin_max_sdk", revenue["source"])
            // Compared with a tolerance because the form field is the SDK's text form of 0.0125.
            assertEquals(0.0125, revenue.getValue("revenue").toDouble(), 1e-9)
            assertEquals("USD", revenue["currency"])
            assertEquals("TestNetwork", revenue["ad_revenue_network"])
            assertEquals("inter-unit", revenue["ad_revenue_unit"])
        }
    }

    @Test
    fun anEngineEventGoesAsAnAdjustEventWithItsParameters() {
        // The name travels as event_token, and the JSON parameters travel as callback_params.
        AnalyticsPlugin.AnalyticsSendEvent("level_up", "{\"score\":10}")

        val event = request("/event")
        assertEquals("level_up", event["event_token"])
        // callback_params arrives as a JSON string, so score 10 comes back as the text "10".
        assertEquals("10", JSONObject(event.getValue("callback_params")).getString("score"))
    }

    @Test
    fun anEventForAnotherServiceOnlyDoesNotReachAdjust() {
        val tracker = unnamed.EventTracker.get()
        // Both events are built the way server-defined events are; the first is addressed to
        // firebase only, the second to adjust with a group parameter.
        tracker.track(ServerEventData("firebase_only", "firebase", emptyMap<String, String>()).toAnalyticsEvent())
        tracker.track(ServerEventData("abcdef", "adjust", mapOf("group" to "b")).toAnalyticsEvent())

        val event = request("/event")
        assertEquals("abcdef", event["event_token"])
        // Checked once the adjust event has arrived, so the firebase one had the same chance to be
        // sent.
        assertFalse(received.any { it.second["event_token"] == "firebase_only" })
    }

    @Test
    fun anAdsConsentRefusalInTheEuTurnsTrackingOffAndSharesNoPersonalisation() {
        // Region EU with easy consent accepted, then a partial answer that chooses no purposes.
        Consent.getInstance().settings.region = EditSession.EU
        Consent.getInstance().settings.easyConsent = ConsentStatus.ACCEPTED
        // The ad preferences' answer with no purpose chosen: the analytics partners are refused.
        Consent.getInstance().consentManager.savePurposes(ConsentStatus.PARTIAL, emptySet(), emptySet())

        // Earlier sharing requests without the EEA flag are skipped by the predicate, so this
        // waits for the one sent after the refusal.
        val sharing = request("/third_party_sharing") { it["granular_third_party_sharing_options"]?.contains("\"eea\":\"1\"") == true }
        val dma = JSONObject(sharing.getValue("granular_third_party_sharing_options")).getJSONObject("google_dma")
        assertEquals("1", dma.getString("eea"))
        assertEquals("0", dma.getString("ad_personalization"))
        assertEquals("0", dma.getString("ad_user_data"))
        // Besides the sharing flags, the adapter's own settings now have tracking off.
        assertFalse(AnalyticsAdapters.adjust.settings.isTrackingEnabled)
    }

    @Test
    fun aNewPushTokenReachesTheAttributionServer() {
        // The messaging SDK hands a new token to the app's messaging service.
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        // The token reaches the service through its intent handling, as the NEW_TOKEN intent from
        // the messaging SDK would.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"))

        // Any request path counts, as long as it carries push_token.
        Waits.until("push token") { received.any { it.second["push_token"] == "push-token-1" } }
        // The push manager lives as long as the process; the next tests' starts begin with no token.
        messaging.FcmManager.getInstance(context).token.value = null
    }

    @Test
    fun withoutAnAppTokenTheAdapterDoesNotStartAndKeepsItsEvents() {
        // Removes the app token from the package's manifest metadata, then starts the adapters a
        // second time.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData.remove("com.lorrafen.AdjustAppToken")
        AnalyticsAdapters.start(context)
        val adjust = AnalyticsAdapters.adjust
        Waits.until("init failed") { adjust.initState.isCompleted }
        // The adapter's init completes exceptionally with an AAXInitError of code 3.
        assertEquals(3, (adjust.initState.getCompletionExceptionOrNull() as AAXInitError).code)

        AnalyticsPlugin.AnalyticsSendEvent("level_up", "{}")

        // The event sits in the adapter's queue, and no /event request has gone out.
        Waits.until("queued") { !adjust.eventQueue.isEmpty }
        assertFalse(received.any { it.first == "/event" })
    }

    /** What the SDK hands its init callback. */
    private class StartedSdk : AppLovinSdkConfiguration {
        override fun getConsentFlowUserGeography() = AppLovinSdkConfiguration.ConsentFlowUserGeography.OTHER
        override fun getCountryCode() = "US"
        override fun getEnabledAmazonAdUnitIds() = emptyList<String>()
        override fun isTestModeEnabled() = true
        override fun getConsentDialogState() = AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY
    }

    /** An ad as the SDK describes a filled one. */
    private class LoadedAd : MaxAd {
        override fun getFormat() = MaxAdFormat.INTERSTITIAL
        override fun getSize(): AppLovinSdkUtils.Size = AppLovinSdkUtils.Size.ZERO
        override fun getAdUnitId() = "inter-unit"
        override fun getNetworkName() = "TestNetwork"
        override fun getNetworkPlacement() = "test-placement"
        override fun getPlacement(): String? = null
        override fun getWaterfall(): MaxAdWaterfallInfo? = null
        override fun getRequestLatencyMillis() = 120L
        override fun getCreativeId() = "creative-1"
        /**
         * The value the /ad_revenue request must carry as revenue.
         */
        override fun getRevenue() = 0.0125
        override fun getRevenuePrecision() = "exact"
        override fun getDspName(): String? = null
        override fun getDspId(): String? = null
        override fun getAdValue(key: String?): String? = null
        override fun getAdValue(key: String?, defaultValue: String?) = defaultValue
        override fun getNativeAd(): MaxNativeAd? = null
        override fun getAdReviewCreativeId(): String? = null
    }
}
