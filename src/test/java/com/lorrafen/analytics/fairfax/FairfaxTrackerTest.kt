/*
 * Drives the FairFax tracker through AnalyticsPlugin and ConfigSections.handOn. The SDK's sender
 * points at a loopback HttpServer on a free port, which parses every request body as JSON. A test
 * sets the analytics.fairfax config, grants or refuses consent and sends events. It then polls
 * rows() from the events table and the received payloads until they match. Each payload has
 * global_parameters and an events object keyed by event name, each key holding an array of that
 * name's events. The tests show batch_threshold deciding when a batch is posted and
 * max_payload_size_bytes keeping an oversized event stored.
 */
package com.lorrafen.analytics.fairfax

import b8.Consent
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase
import com.lorrafen.analytics.unity.AnalyticsPlugin
import com.sun.net.httpserver.HttpServer
import e8.ConsentStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AnalyticsAdapters
import unnamed.ConfigSections
import unnamed.FairfaxConsent
import unnamed.FairfaxSdk
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The FairFax tracker as the Application starts it (AnalyticsAdapters): the event tracker's events
 * become rows of the FairFax database while the config's `analytics.fairfax` enables them, and
 * are posted in batches to the FairFax server (here a loopback one) once consent allows.
 */
@RunWith(RobolectricTestRunner::class)
class FairfaxTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val received = CopyOnWriteArrayList<JSONObject>()
    /**
     * Reading value creates the SDK on first use. The same object is returned on every later
     * access.
     */
    private val sdk get() = (AnalyticsAdapters.fairfax.lazySdk as Lazy<*>).value as FairfaxSdk

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            received += JSONObject(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // The SDK object lives on across tests while each test's server gets a new port, so the
        // URL is set again at every start.
        sdk.sender.url = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Wraps the given JSON as analytics.fairfax inside a full config and hands it on.
     */
    private fun config(fairfax: String) = ConfigSections.handOn(JSONObject("{\"analytics\":{\"fairfax\":$fairfax}}"))

    private fun giveConsent() {
        Consent.getInstance().settings.easyConsent = ConsentStatus.ACCEPTED
        Consent.getInstance().consentManager.saveConsent()
    }

    /**
     * Moves the cursor once per row, as many times as count says, collecting the name column.
     */
    private fun rows(): List<String> = FairFaxDatabase.getInstance(context).openHelper.readableDatabase
        .query("SELECT name FROM events").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * The event names are the keys of the payload's events object.
     */
    private fun names(payload: JSONObject): List<String> = payload.getJSONObject("events").keys().asSequence().toList()

    @Test
    fun aTrackedEventIsStoredThenPostedAndItsRowDeleted() {
        // A batch_threshold of 1 posts each event as soon as it is stored.
        config("{\"enabled\":1,\"batch_threshold\":1}")
        giveConsent()
        // The property is set before the event, so the payload's global_parameters carry
        // player_level.
        AnalyticsPlugin.AnalyticsSetProperty("player_level", "7")

        AnalyticsPlugin.AnalyticsSendEvent("level_up", "{\"score\":10}")

        await { received.isNotEmpty() }
        val payload = received.single()
        assertEquals("7", payload.getJSONObject("global_parameters").getString("player_level"))
        val event = payload.getJSONObject("events").getJSONArray("level_up").getJSONObject(0)
        assertEquals("10", event.getString("score"))
        // Each posted event carries a timestamp and an event_age that is never negative.
        assertTrue(event.has("timestamp") && event.getLong("event_age") >= 0)
        await { rows().isEmpty() }
    }

    @Test
    fun whileTheConfigDisablesFairfaxEventsAreDropped() {
        // No config has enabled FairFax at this point, so this event must not become a row.
        AnalyticsPlugin.AnalyticsSendEvent("level_dropped", "{}")
        Thread.sleep(300) // the tracker takes the event on its own threads, before the config changes
        config("{\"enabled\":1,\"batch_threshold\":100}")
        AnalyticsPlugin.AnalyticsSendEvent("level_kept", "{}")

        await { rows().isNotEmpty() }
        // Only the event sent after the config change was stored.
        assertEquals(listOf("level_kept"), rows())
    }

    @Test
    fun withConsentRefusedEventsStayStoredUntilItIsGiven() {
        config("{\"enabled\":1,\"batch_threshold\":1}")
        Consent.getInstance().settings.easyConsent = ConsentStatus.REJECTED
        // The test waits for the SDK's consent flow to show DENIED, so the event below is sent
        // under refused consent.
        Consent.getInstance().consentManager.sendConsent()
        await { sdk.consentFlow.value == FairfaxConsent.DENIED }
        AnalyticsPlugin.AnalyticsSendEvent("level_waiting", "{}")
        await { rows().isNotEmpty() }
        // Gives the tracker 300 ms in which it could post. With consent refused, nothing may
        // arrive.
        Thread.sleep(300)
        assertTrue(received.isEmpty())

        giveConsent()

        await { received.isNotEmpty() }
        // Granting consent posts the event that was kept while it was refused, and then its row is
        // deleted.
        assertEquals(listOf("level_waiting"), names(received.single()))
        await { rows().isEmpty() }
    }

    @Test
    fun eventsPastThePayloadCapStayForTheNextBatch() {
        // Two events reach the threshold of 2. The second one's 2000 characters exceed the
        // 1500-byte cap, so only level_small is posted and level_big stays as the only row.
        config("{\"enabled\":1,\"batch_threshold\":2,\"max_payload_size_bytes\":1500}")
        giveConsent()
        AnalyticsPlugin.AnalyticsSendEvent("level_small", "{}")
        await { rows().isNotEmpty() }
        AnalyticsPlugin.AnalyticsSendEvent("level_big", "{\"blob\":\"${"x".repeat(2000)}\"}")

        await { received.isNotEmpty() }
        assertEquals(listOf("level_small"), names(received.single()))
        await { rows() == listOf("level_big") }
    }
}
