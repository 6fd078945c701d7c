package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorrafen.block.puzzle.games.R
import fairfax.DatabaseStorageFactory
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import storage.DatabaseEventStore

/** The consent answers the FairFax tracker follows. */
typealias EventSource = Flow<ConsentInfo>

enum class FairfaxOption { DEFAULT }

enum class FairfaxConsent { PENDING, GRANTED, DENIED, AUTO_CONSENT_REGION }

/** The FairFax settings, as the remote config's `fairfax` section names them. */
data class FairfaxConfig(
    val enabled: Boolean,
    val batchTimeThreshold: Int,
    val batchThreshold: Int,
    val eventLifetimeDays: Int,
    val maxPayloadSizeBytes: Int,
    val includedParams: FairfaxOption,
)

/** The config's `analytics.fairfax` section; a key it leaves out keeps its default. */
fun fairfaxConfig(dto: AnalyticsConfigDto.FairFaxConfigDto?): FairfaxConfig {
    val default = FairfaxConfig(false, 60, 50, 20, 1048576, FairfaxOption.DEFAULT)
    dto ?: return default
    return FairfaxConfig(dto.isEnabled == 1, dto.batchTimeThreshold ?: default.batchTimeThreshold, dto.batchThreshold ?: default.batchThreshold,
        dto.eventLifetimeDays ?: default.eventLifetimeDays, dto.maxPayloadSizeBytes ?: default.maxPayloadSizeBytes, default.includedParams)
}

/** Hands the remote config's `analytics` section to the FairFax tracker's config. */
@Suppress("UNCHECKED_CAST")
fun AdjustTracker.updateConfig(analytics: JsonObject) =
    (config as AtomicReference<FairfaxConfig>).set(fairfaxConfig(Gson().fromJson(analytics, AnalyticsConfigDto::class.java).fairFaxConfig))

/** Stores the events on its own scope; after each one the sender looks whether a batch is due. */
class FairfaxEventWorker(val store: DatabaseEventStore, val value: CoroutineScope, val onStored: suspend () -> Unit)

/** A stored event as the payload builder reads it: its row id, name, parameters (JSON) and time. */
class EventItem(val id: Long, val type: String, val data: String, val timestamp: Long)

/** A built payload and the ids of the rows it carries. */
class PayloadResult(val json: String, val sentIds: Set<Long>)

/** The FairFax global parameters: the event tracker's own (`AnalyticsPlugin.AnalyticsSetProperty`). */
class FairfaxParams(private val tracker: EventTracker) {
    fun collectBundle(): JsonObject = JsonObject().apply {
        for (key in tracker.params.keySet()) addProperty(key, tracker.params.get(key)?.toString())
    }

    fun buildEvent(type: String, value: String, timestamp: Long, source: String): JsonObject = collectBundle().apply {
        addProperty(type, value)
        addProperty("timestamp", timestamp)
        addProperty("source", source)
    }
}

/**
 * Posts FairFax payloads as JSON to the server. The tree's sender signs them with keys that no built
 * code loads (KeyLoadingTask stays out), so they go unsigned.
 */
class RequestSender(private val url: String, private val client: OkHttpClient) {
    fun post(body: String): Boolean = try {
        client.newCall(Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()).execute()
            .use { it.isSuccessful }
    } catch (e: IOException) {
        AnalyticsLog.INSTANCE.log(Level.FINE, "[FAIRFAX] send failed: ${e.message}")
        false
    }

    fun sign(event: Any): Result<Any?> = if (post(event.toString())) Result.success(Unit) else Result.failure(IOException("not delivered"))
}

/**
 * Sends the stored events while the config enables FairFax and consent allows it (given, or a
 * region that asks none): once [FairfaxConfig.batchThreshold] are stored or the oldest has waited
 * [FairfaxConfig.batchTimeThreshold] seconds, one payload ([PayloadBuilder], cut at the payload size
 * cap) is posted to the setting `fairfax_server_url`; the rows it carries are deleted when the server
 * takes it (2xx), the others wait for the next batch. Events older than the lifetime are deleted.
 */
class FairfaxEventSender(context: Context, private val store: DatabaseEventStore, private val config: () -> FairfaxConfig,
                         private val consent: StateFlow<FairfaxConsent>) {
    var url: String = context.getString(R.string.fairfax_server_url)
    private val client = OkHttpClient()
    private val lock = Mutex()

    suspend fun sendIfDue() = lock.withLock {
        val config = config()
        val now = System.currentTimeMillis()
        store.deleteOlderThan(now - config.eventLifetimeDays * 86_400_000L)
        if (!config.enabled || consent.value != FairfaxConsent.GRANTED && consent.value != FairfaxConsent.AUTO_CONSENT_REGION) return@withLock
        val rows = store.pending()
        if (rows.isEmpty() || rows.size < config.batchThreshold && now - rows[0].timestamp < config.batchTimeThreshold * 1000L) return@withLock
        val sender = RequestSender(url, client)
        val payload = PayloadBuilder(config, FairfaxParams(EventTracker.get()), sender)
            .buildPayload(rows.map { EventItem(it.id, it.name, it.params, it.timestamp) }, null, emptySet())
        if (payload.sentIds.isNotEmpty() && sender.post(payload.json)) store.delete(payload.sentIds)
    }
}

/**
 * The FairFax SDK: its event worker keeps each event in the FairFax database, and its sender sends
 * them in batches, checked after each stored event, each batch time and each consent answer. Its jobs
 * are children of the adapters' scope, so a new start of the adapters stops them.
 */
class FairfaxSdk(tracker: AdjustTracker) {
    private val store = DatabaseStorageFactory(tracker.context).invoke() as DatabaseEventStore

    private val scope = CoroutineScope(AnalyticsAdapters.scope.coroutineContext + SupervisorJob(AnalyticsAdapters.scope.coroutineContext[Job]) + Dispatchers.IO)

    val consentFlow = MutableStateFlow(FairfaxConsent.PENDING)

    private val config = { (tracker.config as AtomicReference<*>).get() as FairfaxConfig }

    val sender = FairfaxEventSender(tracker.context, store, config, consentFlow)

    val eventWorker: FairfaxEventWorker? = FairfaxEventWorker(store, scope, sender::sendIfDue)

    init {
        scope.launch {
            while (true) {
                delay(config().batchTimeThreshold.coerceAtLeast(1) * 1000L)
                sender.sendIfDue()
            }
        }
        consentFlow.onEach { sender.sendIfDue() }.launchIn(scope)
    }

    suspend fun deleteData() = store.clear()
}

fun FairfaxSdkFactory(tracker: AdjustTracker): () -> FairfaxSdk = { FairfaxSdk(tracker) }

/** Builds the SDK, follows the consent answers and opens the tracker's queue. */
fun FairfaxInitJob(tracker: AdjustTracker): suspend CoroutineScope.() -> Unit = {
    val log = AnalyticsLog.INSTANCE
    runCatching {
        (tracker.lazySdk as Lazy<*>).value
        (tracker.eventSource as EventSource).onEach { tracker.onConsent(it) }.launchIn(AnalyticsAdapters.scope)
        tracker.initState.complete(Unit)
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[FAIRFAX]: INITIALIZED")
        }
    }.onFailure { error ->
        tracker.initState.completeExceptionally(error)
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Initialize ${tracker.logTag} exception: $error")
        }
    }
}

/** Logs where the event went: stored, or the error. */
fun SendEventCallback(tracker: AdjustTracker, event: AnalyticsEvent): (Throwable?) -> Unit = { error ->
    val log = AnalyticsLog.INSTANCE
    if (log.isEnabled) {
        if (error == null) {
            log.logger.log(Level.FINE, "${tracker.logTag} event ${event.name} stored")
        } else {
            log.logger.log(Level.SEVERE, "${tracker.logTag} event ${event.name} not stored: $error")
        }
    }
}

fun SendEventJob(worker: FairfaxEventWorker, event: AnalyticsEvent, callback: (Throwable?) -> Unit): suspend CoroutineScope.() -> Unit = {
    callback(runCatching { worker.store.save(event) }.exceptionOrNull())
    worker.onStored()
}
