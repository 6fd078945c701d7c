/*
 * Tests the consent sync, which posts the consent state to the applies endpoint and keeps the
 * consent_ads object from the answer. Setup starts a loopback server, points server_url in
 * consent_environment at it and calls Consent.init. The handler records each POST body and the
 * first value of each of its headers, then answers with the configured status and a fixed
 * consent_ads object. Each test disposes the sync subscription in finally so the sync does not
 * outlive it.
 */
package consent

import android.content.Context
import b8.Consent
import com.sun.net.httpserver.HttpServer
import d8.CcpaStatus
import io.reactivex.plugins.RxJavaPlugins
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class ConsentSyncTest {

    /**
     * Started for each test on a port chosen by the system.
     */
    private lateinit var server: HttpServer
    /**
     * Written on the server's thread and read on the test thread, hence the thread-safe
     * copy-on-write lists.
     */
    private val bodies = CopyOnWriteArrayList<JSONObject>()
    private val headers = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * Both are volatile because the test thread sets them while the server thread reads them:
     * status is the HTTP code of every answer, and hold pauses each POST until it is released.
     */
    @Volatile private var status = 200
    @Volatile private var hold: CountDownLatch? = null

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The consent server on loopback: the sync POST answers with a consent_ads object.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v3/applies") { exchange ->
            if (exchange.requestMethod == "POST") {
                bodies.add(JSONObject(exchange.requestBody.readBytes().decodeToString()))
                // Only the first value of each header is kept, so each entry is a plain
                // name-to-value map.
                headers.add(exchange.requestHeaders.mapValues { it.value.first() })
                // A held POST waits, then the server drops it.
                hold?.let { it.await(); exchange.close(); return@createContext }
            }
            // Both GET and POST receive this body, even when the status is 500.
            val answer = """{"consent_ads":{"admob":1,"meta":{"ldu":true}}}""".toByteArray()
            exchange.sendResponseHeaders(status, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        context.getSharedPreferences("consent_environment", Context.MODE_PRIVATE).edit()
            .putString("server_url", "http://127.0.0.1:${server.address.port}").commit()
        Consent.init(context)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Polls every 20 ms for up to 10 seconds; unlike the ad-SDK test, it does not idle the main
     * looper.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun changesArePostedOnceTheyAreStillAndTheConsentAdsAnswerIsKept() {
        val manager = Consent.getInstance().consentManager
        val sync = Consent.getInstance().sync
        val subscription = Consent.getInstance().syncSubscription
        try {
            // The first POST goes out after init alone, before any change is made.
            waitFor { bodies.size == 1 }
            val ads = sync.consentAds.timeout(5, TimeUnit.SECONDS).blockingFirst()
            assertEquals(1, ads["admob"])
            assertEquals(true, (ads["meta"] as JSONObject).getBoolean("ldu"))
            // The JDK's Headers store each name with only its first letter in upper case, so names
            // are looked up in that form.
            assertEquals("streamA", headers[0]["X-easy-module-type"])
            // The app id from the manifest and the session manager's session, as the applies GET sends.
            assertEquals("block-puzzle-games", headers[0]["X-easy-eaid"])
            assertEquals(ServiceLocator.getSessionManager().state.id.toString(), headers[0]["X-easy-session"])

            // Two quick changes make one request, with the last state.
            manager.ccpa.updateStatus(CcpaStatus.ACCEPTED)
            manager.ccpa.updateStatus(CcpaStatus.REJECTED)
            waitFor { bodies.size == 2 }
            // Waiting 1.5 seconds more shows that no third POST follows: the two quick changes
            // went out as one request carrying REJECTED.
            Thread.sleep(1500)
            assertEquals(2, bodies.size)
            assertEquals(CcpaStatus.REJECTED.value, bodies[1].getJSONObject("consent").getJSONObject("ccpa").getInt("state"))
        } finally {
            subscription.dispose()
        }
    }

    @Test
    fun aFailedSyncKeepsNoAnswerAndTheNextChangeSyncsAgain() {
        // Every answer is 500 until the status is reset, so the first sync should keep nothing.
        status = 500
        val manager = Consent.getInstance().consentManager
        val sync = Consent.getInstance().sync
        val subscription = Consent.getInstance().syncSubscription
        try {
            waitFor { bodies.size == 1 }
            // The short wait gives a kept answer time to appear if one would; none must.
            Thread.sleep(200)
            assertTrue(!sync.consentAds.hasValue())

            status = 200
            manager.ccpa.updateStatus(CcpaStatus.REJECTED)
            // After the reset, one change posts again and its answer is kept. Exactly two bodies
            // shows that nothing was posted in between.
            waitFor { sync.consentAds.hasValue() }
            assertEquals(2, bodies.size)
        } finally {
            subscription.dispose()
        }
    }

    @Test
    fun aSyncThatFailsAfterTheConsentStoppedListeningCrashesNothing() {
        val undelivered = CopyOnWriteArrayList<Throwable>()
        // RxJava sends errors it cannot deliver to this global handler, so collecting them shows
        // whether the late failure surfaced. The handler is reset in finally so later tests use
        // the default.
        RxJavaPlugins.setErrorHandler { undelivered.add(it) }
        hold = CountDownLatch(1)
        try {
            waitFor { bodies.size == 1 }
            // The consent starts over (its sync is disposed) while the POST waits, which then fails.
            Consent.getInstance().syncSubscription.dispose()
            // Releasing the latch closes the held POST without an answer, after its subscription
            // was already disposed.
            hold!!.countDown()
            // Gives the failure a second to arrive before the list is checked to be empty.
            Thread.sleep(1000)
            assertEquals(emptyList<Throwable>(), undelivered)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
