package unnamed

import android.content.Context
import fairfax.DatabaseStorageFactory
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import storage.DatabaseEventStore

/** The consent answers the FairFax tracker follows. */
typealias EventSource = Flow<ConsentInfo>

/** Where the FairFax tracker reports its state, as the Adjust one does. */
typealias FairfaxStateHolder = MutableSharedFlow<Any>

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

/** Stores the events on its own scope. */
class FairfaxEventWorker(val store: DatabaseEventStore, val value: CoroutineScope)

/**
 * The FairFax SDK: its event worker keeps each event in the FairFax database. The tree names no
 * endpoint to send them to, so they stay stored.
 */
class FairfaxSdk(context: Context) {
    private val store = DatabaseStorageFactory(context).invoke() as DatabaseEventStore

    val eventWorker: FairfaxEventWorker? = FairfaxEventWorker(store, CoroutineScope(SupervisorJob() + Dispatchers.IO))

    val consentFlow = MutableStateFlow(FairfaxConsent.PENDING)

    suspend fun deleteData() = store.clear()
}

fun FairfaxSdkFactory(tracker: AdjustTracker): () -> FairfaxSdk = { FairfaxSdk(tracker.context) }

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
}
