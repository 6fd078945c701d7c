/*
 * A suspend function object that picks one of 30 small coroutine bodies by its byte kind. The
 * bodies emit ad, toggle or flag state to flow collectors, guard a preferences edit, sync a
 * session tracker with Adjust session info, start an ad show, store analytics events and parse
 * fetched Firebase Sessions settings. Each instance carries two inputs, receiver and captured, and
 * invoke's argument p1 is a third. Every branch casts its inputs to the types it expects, so a
 * kind paired with the wrong objects fails at invoke time. Kinds 4, 11, 21 and 28 return the value
 * of their inner call; the rest return Unit.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.AdjustSessionInfoImpl
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import org.json.JSONException
import org.json.JSONObject

// One suspend block per kind. Kinds 0, 10, 16, 18, 20, 21, 22, 23, 24 and 28 work on the
// invocation argument; the other kinds work on the receiver given at construction.
@Suppress("UNCHECKED_CAST")
class CoroutineTask3(
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so a branch that casts receiver to a non-null type fails on such an
     * instance.
     */
    constructor(captured: Any?, kind: Byte) : this(null, captured, kind)

    override suspend fun invoke(p1: Any?): Any? {
        // Kinds outside 0..28, including negative bytes, reach the else branch.
        return when (kind.toInt()) {
            0 -> {
                (p1 as FlowCollector<Any?>).emit((captured as ToggleState).toggle.currentValue())
                Unit
            }
            1 -> {
                (receiver as FlowCollector<Any?>).emit((captured as AdStateSnapshot).state)
                Unit
            }
            2 -> {
                (receiver as FlowCollector<Any?>).emit((captured as InterstitialImpl).adState())
                Unit
            }
            3 -> {
                // The interstitial is passed on only when the state machine's current state is an
                // InterstitialAwareState; in any other state it is dropped without a trace.
                val state = (receiver as InterstitialController).stateMachine.currentState
                val interstitial = captured as InterstitialImpl
                if (state is InterstitialAwareState) {
                    state.callback.handle(interstitial)
                }
                Unit
            }
            4 -> {
                val storage = receiver as JavaDataStorage
                val editing = storage.editInProgress
                // The flag lives on the storage instance, not on the coroutine, so an edit already
                // running elsewhere on the same storage also makes this throw.
                if (editing.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // The flag is set before updateData, and the finally clears it even if the update
                // throws or is cancelled; without that, every later edit would throw.
                editing.set(true)
                try {
                    // The value of this try expression, the result of updateData, is the branch's
                    // return value.
                    storage.dataStore.updateData(
                        PreferencesUpdateTask(MutablePreferencesTask(captured as Function1<*, *>, null), null, 2)
                    )
                } finally {
                    editing.set(false)
                }
            }
            5 -> {
                val model = receiver as SwitchStateModel
                // prepare runs before the subscription starts, and collect then suspends until the
                // mapped flag flow completes.
                model.prepare()
                val flow = (captured as FlagFlowSource).observe(false)
                MappedFlow(flow, 22).collect(
                    CollectorAdapter(CollectorDefaults.DEFAULT, SuspendBlock(model, null, 23), 2)
                )
                Unit
            }
            6 -> {
                // The model's stateFlow holds a MutableStateFlow as its value, and the new
                // SwitchState is pushed into that inner flow.
                val stateFlow = (receiver as SwitchStateModel).stateFlow.value as MutableStateFlow<SwitchState>
                stateFlow.emit(SwitchState(captured as Boolean, false))
                Unit
            }
            7 -> {
                (receiver as UriDispatcher).delegate.handle(captured as Uri)
                Unit
            }
            8 -> {
                (receiver as Flow<Any?>).collect(SinkCollector(captured as ValueSink, 12))
                Unit
            }
            9 -> {
                (receiver as FlowCollector<Any?>).emit(captured)
                Unit
            }
            10 -> {
                val tracker = captured as SessionTracker
                val store = tracker.store
                val sessionInfo = p1 as AdjustSessionInfoImpl
                // The tracker goes to MAY_STOP and then STOPPED before the stored values change,
                // and it returns to STARTED only after the sync flag is written.
                tracker.setState(SessionState.MAY_STOP, true)
                tracker.setState(SessionState.STOPPED, true)
                // Only a session from the Adjust SDK replaces the stored session count; any other
                // source keeps the old count.
                if (sessionInfo.source == SessionSource.AdjustSdk) {
                    val logger = NewSessionLog.logger
                    if (logger.enabled) {
                        logger.javaLogger.log(
                            Level.CONFIG,
                            "[NewSession] Got adjust session. Update session (new: " + sessionInfo.sessionCount + ")"
                        )
                    }
                    store.updateSessionCount(sessionInfo.sessionCount)
                } else {
                    val logger = NewSessionLog.logger
                    if (logger.enabled) {
                        logger.javaLogger.log(Level.CONFIG, "[NewSession] Adjust consent not granted. Proceed with old values")
                    }
                }
                // The synced flag is written for either source; apply stores it asynchronously,
                // and the in-memory synced flag is set right after it.
                val editor = store.preferences.edit()
                editor.putBoolean("synced_with_adjust", true)
                editor.apply()
                tracker.synced.set(true)
                tracker.setState(SessionState.STARTED, true)
                // The upload runs only when one is pending, and only after the state is STARTED.
                tracker.pendingUpload?.upload()
                Unit
            }
            11 -> {
                (receiver as suspend (Any?) -> Any?).invoke(captured)
            }
            12 -> {
                val controller = receiver as ShowController
                val uiState = controller.uiState
                // The cache lookup is keyed by the current ad and the placement; a miss takes the
                // failure path below.
                val cached = controller.cache.find(controller.currentAd(), controller.placement)
                if (cached != null) {
                    val orientation = cached.orientation
                    // ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT / SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    val screenOrientation = when (orientation.ordinal) {
                        0 -> 7
                        1 -> 6
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The session is stored before isShowing and the ui state change, so code that
                    // reacts to the new ui state can already read it.
                    controller.activeSession = ShowSession(captured as ShowListener, cached)
                    val logger = ShowLog.logger
                    if (logger.enabled) {
                        logger.javaLogger.log(
                            Level.INFO,
                            "[Show] Show " + controller.currentAd().id + ". Orientation " + orientation
                        )
                    }
                    controller.isShowing = true
                    // The ui state is replaced with a copy that carries the chosen orientation.
                    uiState.value = ShowUiState.copyWith(uiState.value, false, screenOrientation, 3)
                } else {
                    val logger = ShowLog.logger
                    if (logger.enabled) {
                        logger.javaLogger.log(
                            Level.SEVERE,
                            "[Show] Failed: cache data for " + controller.currentAd().id + " is null"
                        )
                    }
                    controller.hasFailed = true
                    // On failure the copy carries no orientation, and hasFailed stays set on the
                    // controller.
                    uiState.value = ShowUiState.copyWith(uiState.value, false, null, 4)
                }
                Unit
            }
            13 -> {
                val loader = captured as ListLoader
                // The list is loaded on the background dispatcher, and the result is published
                // only after runWith returns.
                loader.result.update(ContextRunner.runWith(ListLoadTask(loader, null, 0), AppDispatchers.background))
                Unit
            }
            14 -> {
                val loader = captured as DetailsLoader
                loader.result.update(ContextRunner.runWith(SuspendBlock(loader, null, 28), AppDispatchers.background))
                Unit
            }
            15 -> {
                val event = captured as AnalyticsEvent
                val registrar = receiver as EventRegistrar
                val repository = registrar.repository
                val entity = EventEntity(
                    event.name,
                    event.source,
                    repository.serializer.gson.toJson(event.params, Bundle::class.java),
                    event.timestamp
                )
                val dao = repository.dao
                // The insert result comes back untyped and is read as a Number to get the row id
                // for the log line.
                val id = (DbCalls.performSuspending(InsertEventTask(dao, entity, 1), dao.database, false, true) as Number).toLong()
                val logger = registrar.logger
                if (logger.enabled) {
                    logger.javaLogger.log(Level.INFO, "[REG] Event registered, id: " + id + ", event: " + event)
                }
                Unit
            }
            16 -> {
                val updater = captured as SettingsUpdater
                val json = p1 as JSONObject
                // The whole fetched JSON is logged at debug level before it is parsed.
                Log.d("FirebaseSessions", "Fetched settings: " + json)
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                // Without app_quality, every field stays null and only the cache duration gets its
                // default.
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    // Values read before a JSONException keep their values; those not yet read
                    // stay null.
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean else null
                        samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double else null
                        sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int else null
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                // The cache is always updated, even when every field is null, and the new entry is
                // stamped with the current wall-clock millis.
                updater.settingsCache.update(
                    SessionConfigs(
                        sessionsEnabled,
                        samplingRate,
                        sessionTimeoutSeconds,
                        cacheDuration ?: SettingsUpdater.DEFAULT_CACHE_DURATION,
                        WallClock.now().millis
                    )
                )
                Unit
            }
            17 -> {
                ((receiver as StateHolder).events as MutableSharedFlow<Any?>).emit(captured)
                Unit
            }
            18 -> {
                (p1 as FlowCollector<Any?>).emit((captured as RewardedController).readyFlag)
                Unit
            }
            19 -> {
                // As in kind 3, the rewarded ad reaches a callback only when the current state is
                // a RewardedAwareState.
                val state = (receiver as RewardedController).stateHolder.currentState
                val rewarded = captured as RewardedImpl
                if (state is RewardedAwareState) {
                    state.callback.handle(rewarded)
                }
                Unit
            }
            20 -> {
                val relay = captured as EventRelay
                // Collects the relay's source events until that flow completes, forwarding each
                // one through the p1 scope.
                relay.source.events.collect(ForwardingCollector(relay, p1 as CoroutineScope, 0))
                Unit
            }
            21 -> {
                // The block runs only inside a transaction, meaning p1's coroutine context must
                // carry a TransactionElement; otherwise it throws before running anything.
                if ((p1 as CoroutineScope).coroutineContext[TransactionElement.Key] != null) {
                    (captured as suspend () -> Any?).invoke()
                } else {
                    throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
            }
            22 -> {
                val producer = p1 as ChannelProducer
                // The same reference goes to both the listener and the release action, so the
                // release can reach whatever the listener stored when the channel closes.
                val reference = AtomicReference<Any?>()
                (captured as ListenerRegistry).addListener(ReferenceListener(producer, reference, 4))
                // awaitClose keeps the producer open until it is closed or cancelled, and then the
                // release action runs.
                ChannelAwait.awaitClose(producer, ReferenceRelease(reference, 21))
                Unit
            }
            23 -> {
                val scope = p1 as CoroutineScope
                // Adds ten seconds to the usage counter every ten seconds while the scope is active.
                while (scope.isActive) {
                    // The wait comes before the increment, so after 25 seconds the counter has
                    // grown by 20. Cancelling the scope ends the loop at the delay.
                    delay(10L.toDuration(DurationUnit.SECONDS))
                    (captured as UsageTracker).stats.elapsedSeconds += 10L
                }
                Unit
            }
            24 -> {
                (captured as MutableSharedFlow<Any?>).collect(
                    ForwardingCollector(ValueHolder(), p1 as FlowCollector<Any?>, 5)
                )
                Unit
            }
            25 -> {
                val animator = (receiver as OffsetAnimationState).animator as FloatAnimator
                // Animates the offset back to 0 using the captured parameters.
                FloatAnimator.animateTo(animator, 0f, captured as AnimationParams)
                Unit
            }
            26 -> {
                val context = (receiver as ContextHolder).context as Context
                // coroutineScope waits for the cleanup task and all its children to finish before
                // captured is invoked.
                coroutineScope(ContextCleanupTask(context, false, false, null))
                (captured as () -> Any?).invoke()
                Unit
            }
            27 -> {
                val resource = captured as LazyResource
                // The result of compute is stored in the resource's value.
                resource.value = resource.compute()
                Unit
            }
            28 -> {
                (captured as SetSource).consume(p1)
            }
            else -> {
                // The finally makes captured run even when loadSet throws or is cancelled.
                try {
                    (receiver as SetSource).loadSet()
                } finally {
                    (captured as () -> Any?).invoke()
                }
                Unit
            }
        }
    }
}
