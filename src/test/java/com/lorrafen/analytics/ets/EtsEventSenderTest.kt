/*
 * Tests EventStore.sendPack and EtsEventSender against a loopback HttpServer on port 8787. The
 * server records each request as its path, its x-easy-adid header and its body, joined by spaces,
 * and answers with the status field. Each test stores rows through the DAO and builds a store and
 * sender over the same database with storeAndSender. After sending, it checks what the server got
 * and which rows remain: a 200 answer leaves no rows, while a 503 or a stopped server keeps them.
 * Splitting with limit 3 keeps any spaces inside the JSON body in the third part.
 */
package com.lorrafen.analytics.ets

import com.lorrafen.analytics.ets.db.EtsDatabase
import com.sun.net.httpserver.HttpServer
import app.analytics.ets.coroutines.EtsScopes
import app.events.db.EventRecord
import entity.EventEntity
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.EtsConfig
import unnamed.EtsEventSender
import unnamed.EtsRemoteSettings
import unnamed.EtsSendResult
import unnamed.EventStore
import unnamed.SingleEventPayload
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class EtsEventSenderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The sender is given no URL, and received fills only if its requests arrive on this fixed
     * loopback port.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 8787), 0)
    private val received = mutableListOf<String>()
    private var status = 200

    @Before
    fun startServer() {
        // The Application's ETS start may still delete the rows a test stores: a new process has no such jobs.
        for (scope in listOf(EtsScopes.scope, EtsScopes.ioScope)) scope.coroutineContext.job.cancelChildren()
        // On two cores a cancelled job once never ended, which held the test forever: wait 5 s at most.
        runBlocking { withTimeoutOrNull(5_000) { for (scope in listOf(EtsScopes.scope, EtsScopes.ioScope)) scope.coroutineContext.job.children.forEach { it.join() } } }
        // The file is not deleted here: only the instance is dropped, so getInstance opens the
        // database again.
        EtsDatabase.instance = null
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            received += "${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("x-easy-adid")} $body"
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        EtsDatabase.instance?.close()
        EtsDatabase.instance = null
    }

    private fun storeAndSender(): Pair<EventStore, EtsEventSender> {
        val dao: EventRecord = EtsDatabase.getInstance(context).eventDao()
        val store = EventStore(dao)
        val config = EtsConfig(context, "app1") { EtsRemoteSettings(null) }
        return store to EtsEventSender("app1", { OkHttpClient() }, store, false, config)
    }

    @Test
    fun storedEventsGoToTheServerAsOnePackAndAreDeleted() = runBlocking {
        val dao: EventRecord = EtsDatabase.getInstance(context).eventDao()
        dao.upsertEvent(EventEntity(0, 1_000, "level_up", "{\"score\":\"10\"}", false))
        dao.upsertEvent(EventEntity(0, 2_000, "level_end", "{}", false))
        val (store, sender) = storeAndSender()

        // The adid "ad-1" must arrive as the x-easy-adid header. 50 is the largest number of rows
        // taken into the pack.
        assertEquals(EtsSendResult.OK, store.sendPack(sender, "ad-1", 50))

        assertEquals(1, received.size)
        val (path, adid, body) = received[0].split(" ", limit = 3)
        assertEquals("/v2/pack/app1", path)
        assertEquals("ad-1", adid)
        val pack = JSONArray(body)
        assertEquals(listOf("level_up", "level_end"), (0 until pack.length()).map { pack.getJSONObject(it).getString("name") })
        assertEquals("10", pack.getJSONObject(0).getJSONObject("params").getString("score"))
        // After an OK answer, the sent rows are gone from the pending list.
        assertEquals(emptyList<EventEntity>(), dao.getPendingEvents(50))
    }

    @Test
    fun eventsStayWhenTheServerFails() = runBlocking {
        status = 503
        val dao: EventRecord = EtsDatabase.getInstance(context).eventDao()
        dao.upsertEvent(EventEntity(0, 1_000, "level_up", "{}", false))
        val (store, sender) = storeAndSender()

        // A 503 answer maps to ERROR_SERVER_NOT_AVAILABLE, and the row stays pending.
        assertEquals(EtsSendResult.ERROR_SERVER_NOT_AVAILABLE, store.sendPack(sender, "", 50))

        assertEquals(1, dao.getPendingEvents(50).size)
    }

    @Test
    fun aCriticalEventGoesAloneToTrackWithoutAnEmptyAdid() = runBlocking {
        val (_, sender) = storeAndSender()

        // The entity's id 3 was never stored, so this call sends the event directly. It is not
        // read from the database.
        val result = sender.parse(SingleEventPayload(EventEntity(3, 1_000, "purchase", "{}", true), ""))

        assertEquals(EtsSendResult.OK, result)
        val (path, adid, body) = received.single().split(" ", limit = 3)
        assertEquals("/v2/track/app1", path)
        assertEquals("null", adid)
        assertEquals("purchase", JSONObject(body).getString("name"))
    }

    @Test
    fun anUnreachableServerKeepsTheEvents() = runBlocking {
        // With the server stopped, the connection itself fails. This gives the same result and
        // keeps the row, just like the 503 case.
        server.stop(0)
        val dao: EventRecord = EtsDatabase.getInstance(context).eventDao()
        dao.upsertEvent(EventEntity(0, 1_000, "level_up", "{}", false))
        val (store, sender) = storeAndSender()

        assertEquals(EtsSendResult.ERROR_SERVER_NOT_AVAILABLE, store.sendPack(sender, "", 50))

        assertEquals(1, dao.getPendingEvents(50).size)
    }

    @Test
    fun nothingWaitingSendsNothing() = runBlocking {
        val (store, sender) = storeAndSender()

        // An empty store still reports OK, and the server receives no request.
        assertEquals(EtsSendResult.OK, store.sendPack(sender, "", 50))

        assertEquals(emptyList<String>(), received)
    }
}
