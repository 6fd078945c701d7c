/*
 * Runs the whole ETS path, from AnalyticsPlugin and the event builder to a loopback server on port
 * 8787, which records each /v2/ request as its path and body. Tests set
 * EtsComponent.configProvider, give consent, then send events. Storing and sending happen on other
 * threads, so the tests poll with await and read the stored names straight from the DAO. stop puts
 * back a default EtsConfigImpl, so that a batch threshold or a disabled flag set by one test does
 * not reach the next.
 */
package com.lorrafen.analytics.ets

import app.events.db.EventRecord
import b8.Consent
import com.lorrafen.analytics.ets.db.EtsDatabase
import com.lorrafen.analytics.unity.AnalyticsPlugin
import com.sun.net.httpserver.HttpServer
import e8.ConsentStatus
import jc.EtsConfigImpl
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AnalyticsEventBuilder
import unnamed.EtsComponent
import unnamed.EventTracker
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** The ETS module as the Application starts it: tracked events become rows, then requests. */
@RunWith(RobolectricTestRunner::class)
class EtsPipelineTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 8787), 0)
    /**
     * The server's handler adds entries on its own thread while the test thread polls, which is
     * why this is a CopyOnWriteArrayList.
     */
    private val received = CopyOnWriteArrayList<String>()

    @Before
    fun start() {
        server.createContext("/v2/") { exchange ->
            val request = "${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}"
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
            // The request is added only after the response is closed, so once a test sees it, the
            // sender has had its 200.
            received += request
        }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        EtsComponent.configProvider.update(EtsConfigImpl.Builder().build())
    }

    private fun giveConsent() {
        Consent.getInstance().settings.easyConsent = ConsentStatus.ACCEPTED
        Consent.getInstance().consentManager.saveConsent()
        // giveConsent returns only after registration has started, so every test sends its events
        // after that.
        await { EtsComponent.registerEventController.isRegistering }
    }

    /**
     * getPendingEvents leaves out immediate events, so a critical event never shows up in these
     * names.
     */
    private fun storedNames() = runBlocking { (EtsDatabase.getInstance(context).eventDao() as EventRecord).getPendingEvents(100).map { it.name } }

    /**
     * Polls every 20 ms for at most 5 s. On timeout, check throws an IllegalStateException that
     * fails the test.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun aSentEventIsStoredAndGoesInAPackAtTheCountLimit() {
        // A threshold of 2 keeps the first event stored and sends both as one pack once the second
        // arrives.
        EtsComponent.configProvider.update(EtsConfigImpl.Builder().setBatchTh(2).build())
        giveConsent()

        AnalyticsPlugin.AnalyticsSendEvent("ets_level_up", "{\"score\":10}")
        // Waiting until the first row exists keeps the order in the pack: ets_level_up comes
        // before ets_level_end.
        await { "ets_level_up" in storedNames() }
        AnalyticsPlugin.AnalyticsSendEvent("ets_level_end", "{}")

        await { received.isNotEmpty() }
        val (path, body) = received.single().split(" ", limit = 2)
        assertEquals("/v2/pack/${context.packageName}", path)
        val pack = JSONArray(body)
        assertEquals(listOf("ets_level_up", "ets_level_end"), (0 until pack.length()).map { pack.getJSONObject(it).getString("name") })
        assertEquals("10", pack.getJSONObject(0).getJSONObject("params").getString("score"))
        // After the server's 200, both rows are deleted.
        await { storedNames().isEmpty() }
    }

    @Test
    fun aCriticalEventIsSentAtOnce() {
        giveConsent()

        // This event goes alone to /v2/track, not into a pack, as the assertions below check.
        AnalyticsEventBuilder("ets_purchase", true, false).build().send(EventTracker.get())

        await { received.isNotEmpty() }
        val (path, body) = received.single().split(" ", limit = 2)
        assertEquals("/v2/track/${context.packageName}", path)
        assertEquals("ets_purchase", JSONObject(body).getString("name"))
    }

    @Test
    fun disablingEtsStopsRegistrationAndDeletesTheStoredEvents() {
        giveConsent()
        AnalyticsPlugin.AnalyticsSendEvent("ets_kept_until_disabled", "{}")
        await { "ets_kept_until_disabled" in storedNames() }

        // The config change alone must end registration and empty the table, with no event sent
        // after it.
        EtsComponent.configProvider.update(EtsConfigImpl.Builder().setEnabled(false).build())

        await { !EtsComponent.registerEventController.isRegistering }
        await { storedNames().isEmpty() }
        // The deleted event was never sent to the server.
        assertTrue(received.isEmpty())
    }
}
