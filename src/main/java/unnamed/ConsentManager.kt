/*
 * Wires up the consent sync pipeline: it builds storage, two session managers, a lazily created
 * PayloadSender and a StateCoordinator, and starts the coordinator in the given scope during
 * construction. syncConsent runs coordinator.sync in the fy2.a context and wraps the outcome in a
 * Result. sendDeleteRequest uses the same lazy PayloadSender that the coordinator receives, so at
 * most one sender is created, by whichever caller needs it first.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class ConsentManager(
    private val context: Context,
    private val scope: CoroutineScope,
    activityTracker: ActivityTracker,
    private val stateCoordinator: StateCoordinator,
    flowSource: DefaultFlowSource,
) {
    private val flowSource: FlowSource = flowSource
    private var holder: ComponentHolder? = null
    private val isSyncing = AtomicBoolean(false)
    private val core = ConsentCore.holder.get()
    private val tracker = ConsentCore.tracker()
    private val preferences = core.preferences
    private val identifiers = DeviceIdentifiers.holder.get(context)
    private val settingsStore = SettingsStore(context)
    private val syncConfig = MutableStateFlow(SyncConfig(false, 60, 50, 20, 1048576, SyncMode.DEFAULT))
    private val storage = ScopedStore(context, scope)
    private val sessionManager = SessionManager(storage)
    private val auxSessionManager = SessionManager(storage)
    /**
     * Lazy, so PayloadSender is built only when first needed; the coordinator gets a lambda
     * instead of an instance so that it does not force creation.
     */
    private val lazyPayload = lazy { PayloadSender(context, storage) }
    private val consentStatus = MutableStateFlow(ConsentStatus.PENDING)
    private val coordinator =
        StateCoordinator(
            scope,
            storage,
            sessionManager,
            { lazyPayload.value },
            consentStatus,
            this.flowSource,
            identifiers.idState(),
        )
    private val lazyCheck = lazy { ConsentManagerInit(this, activityTracker) }

    /**
     * Kotlin runs initializers in declaration order, so every field the coordinator uses must be
     * declared above this block.
     */
    init {
        scope.launch { coordinator.start() }
    }

    /**
     * Exceptions from sync become a failed Result instead of propagating; runCatching also
     * captures CancellationException.
     */
    suspend fun syncConsent(): Result<Unit> =
        withContext(fy2.a) {
            runCatching { coordinator.sync() }
        }

    suspend fun sendDeleteRequest(
        reason: String,
        status: ConsentStatusValue,
    ) {
        val sendingLog = ConsentLog.channel
        if (sendingLog.isEnabled) {
            sendingLog.logger.log(Level.INFO, "[FAIRFAX][CONSENT_UPDATE] delete_request: sending [consent_st=$status]")
        }
        // The event is typed "delete_request" and stamped with the current wall-clock time in
        // milliseconds.
        val result =
            lazyPayload.value.sendConsentUpdate(
                "delete_request",
                status.toStr(),
                System.currentTimeMillis(),
                reason,
            )
        // A failure is only logged and the method returns normally either way, so callers cannot
        // tell whether delivery succeeded.
        result.onSuccess {
            val deliveredLog = ConsentLog.channel
            if (deliveredLog.isEnabled) {
                deliveredLog.logger.log(Level.INFO, "[FAIRFAX][CONSENT_UPDATE] delete_request: delivered")
            }
        }.onFailure { e ->
            val failedLog = ConsentLog.channel
            if (failedLog.isEnabled) {
                failedLog.logger.log(Level.INFO, "[FAIRFAX][CONSENT_UPDATE] delete_request: failed (${e.message})")
            }
        }
    }
}
