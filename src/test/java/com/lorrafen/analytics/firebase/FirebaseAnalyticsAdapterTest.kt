package com.lorrafen.analytics.firebase

import android.os.Bundle
import android.os.Looper
import app.suppliers.EditSession
import b8.Consent
import com.google.android.gms.internal.measurement.zzcp
import com.google.android.gms.internal.measurement.zzez
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrafen.analytics.unity.AnalyticsPlugin
import e8.ConsentStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsAdapters
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * Firebase Analytics' side of the analytics: the events addressed to it reach the real SDK, whose
 * calls arrive at the measurement service of Play services; here the test stands in for that
 * service (its binder interface), so nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    @Before
    fun start() {
        Consent.init(context)
        val service = Proxy.newProxyInstance(zzcp::class.java.classLoader, arrayOf(zzcp::class.java)) { _, method, args ->
            calls += method.name to args.orEmpty().toList()
            null
        }
        // The SDK's client holds the service it reached (none under Robolectric) and whether that
        // failed; its start, on its own thread, is let finish before the service is put in.
        (field("zzb").get(client()) as ExecutorService).submit {}.get()
        service(service, false)
        AnalyticsAdapters.start(context)
    }

    /** The SDK's client lives on in the process: it is left as it was found, with no service. */
    @After
    fun stop() = service(null, true)

    private fun client() = FirebaseAnalytics::class.java.getDeclaredMethod("zza").apply { isAccessible = true }.invoke(FirebaseAnalytics.getInstance(context))

    private fun field(name: String) = zzez::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun service(service: Any?, failed: Boolean) {
        field("zzj").set(client(), service)
        field("zzh").set(client(), failed)
    }

    private fun call(name: String, matching: (List<Any?>) -> Boolean): List<Any?> {
        val deadline = System.currentTimeMillis() + 10_000
        while (calls.none { it.first == name && matching(it.second) }) {
            assertTrue("no $name call in ${calls.map { it.first }}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return calls.first { it.first == name && matching(it.second) }.second
    }

    @Test
    fun anEngineEventReachesFirebaseAnalyticsWithItsParameters() {
        AnalyticsPlugin.AnalyticsSendEvent("level_up", "{\"score\":10}")

        val event = call("logEvent") { it[1] == "level_up" }
        assertEquals("10", (event[2] as Bundle).getString("score"))
    }

    @Test
    fun anEventWithMoreThan25ParametersReachesFirebaseWith25() {
        AnalyticsPlugin.AnalyticsSendEvent("level_end", (1..30).joinToString(",", "{", "}") { "\"p$it\":$it" })

        assertEquals(25, (call("logEvent") { it[1] == "level_end" }[2] as Bundle).size())
    }

    @Test
    fun inTheEuFirebaseFollowsItsOwnPartnerAnswer() {
        // Before any answer collection is off and every consent type denied.
        val before = call("setConsentThirdParty") { true }
        assertEquals("denied", (before[0] as Bundle).getString("analytics_storage"))
        assertEquals(false, call("setMeasurementEnabled") { true }[0])

        val settings = Consent.getInstance().settings
        settings.region = EditSession.EU
        settings.easyConsent = ConsentStatus.ACCEPTED
        // Every purpose chosen, the attribution service switched off among the analytics partners.
        Consent.getInstance().consentManager.savePurposes(ConsentStatus.ACCEPTED, (1..11).toSet(), emptySet(), mapOf("adjust" to false))

        val consent = call("setConsentThirdParty") { (it[0] as Bundle).getString("ad_user_data") == "granted" }[0] as Bundle
        for (type in listOf("ad_storage", "analytics_storage", "ad_personalization")) {
            assertEquals(type, "granted", consent.getString(type))
        }
        call("setMeasurementEnabled") { it[0] == true }
        assertEquals(false, Consent.getInstance().settings.analyticsPartnerConsent?.get("adjust"))
    }
}
