/*
 * Runs one of three coroutine bodies for a SessionSource, chosen by kind. Kind 0 applies a session
 * config to the sync state, ad targeting and analytics holders. Kind 1 launches two start-up
 * checks, waits for them, then wires every adapter to the dispatched-event flow. Any other kind
 * routes a single analytics event by urgency, GDPR policy and consent. create copies owner and
 * kind into a fresh instance that holds the argument in pending, and invoke starts it. Each body
 * is a state machine: it sets resumed before a suspending call, so the next invokeSuspend,
 * delivered with that call's result, takes the resumed branch and continues after the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Coroutine body of a [SessionSource]: [kind] 0 applies a received session config,
 * 1 runs the start-up checks and registers the event adapters, anything else routes one event.
 */
class SyncCoroutine (
    val owner: SessionSource,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Holds the argument passed to create, which is a SessionConfig, a CoroutineScope or an
     * AnalyticsEvent depending on kind; kinds other than 0 clear it before suspending.
     */
    var pending: Any? = null

    /**
     * False on the first invokeSuspend and set to true just before a suspending call, so a
     * resumption skips the work already done.
     */
    var resumed = false

    /**
     * Makes a new instance for each call, so every invocation has its own pending and resumed
     * state instead of sharing this one's.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SyncCoroutine(
        owner, completion as Continuation<Any?>, kind
    ).also { it.pending = value }

    /**
     * Starts the body synchronously with a successful Unit result and returns either
     * COROUTINE_SUSPENDED, if the body suspends, or the body's Unit result.
     */
    public override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        (create(value, completion) as SyncCoroutine).invokeSuspend(Result.success(Unit))

    // Suspending calls are started with this coroutine as their completion, so a suspension
    // resumes this state machine in its "resumed" branch.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0.toByte() -> {
                // Still readable after a resume, because the config is stored back in pending
                // before suspending.
                val config = pending as SessionConfig
                val started = resumed
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, this rethrows any failure of the state emit; otherwise execution
                    // falls through to apply the rest of the config.
                    result.getOrThrow()
                } else {
                    // Never fails on the first call from invoke, which passes
                    // Result.success(Unit).
                    result.getOrThrow()
                    val store = owner.syncStore
                    val state = config.syncState
                    // Both fields are set before the emit starts, since the emit may later resume
                    // this coroutine through invokeSuspend.
                    pending = config
                    resumed = true
                    val stateFlow = store.stateFlow as MutableSharedFlow<Any?>
                    // Runs the emit with this coroutine as its completion; if the emit finishes
                    // without suspending, execution continues here with no resume.
                    val emitted = (suspend { stateFlow.emit(state) }).startCoroutineUninterceptedOrReturn(this)
                    if (emitted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached either directly or after resuming, so the state emit has finished before
                // the ads and analytics configs change.
                val adTargeting = owner.adTargeting
                val properties = config.properties
                val log = Logs.analytics
                if (log.enabled) {
                    log.logger.log(Level.FINE, "Server properties received $properties")
                }
                val adSegment = properties.adSegment
                val parameters = adTargeting.parameters
                // A null segment removes the key instead of storing a value, so an earlier segment
                // does not linger in the targeting parameters.
                if (adSegment != null) {
                    parameters.setParam(adSegment, "segment_ad")
                } else {
                    parameters.map.remove("segment_ad")
                }
                owner.adsConfigHolder.current = config.adsConfig
                val analyticsHolder = owner.analyticsConfigHolder
                val analyticsConfig = config.analyticsConfig
                (analyticsHolder.current as AtomicReference<Any?>).set(analyticsConfig)
                // The analytics config is published in order: first to the atomic reference, then
                // to the lazily created state's flow, then as a change signal.
                val analyticsState = (analyticsHolder.state as Lazy<*>).value as AnalyticsState
                analyticsState.config.update { analyticsConfig }
                if (log.enabled) {
                    log.logger.log(Level.INFO, "[FAIRFAX]: CONFIG UPDATED: $analyticsConfig")
                }
                (analyticsHolder.updates as UpdateSignal).send(Unit)
                if (log.enabled) {
                    log.logger.log(Level.CONFIG, "Analytics config updated")
                }
                // Completes this coroutine; invoke or the resuming caller receives Unit.
                return Unit
            }
            1.toByte() -> {
                // Nullable because pending is cleared before suspending; the scope is only needed
                // before that point.
                val scope = pending as CoroutineScope?
                val started = resumed
                val outcome: Result<Unit>
                // On resume, a failure of joinAll is kept in outcome rather than thrown, so it
                // only skips adapter registration.
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = runCatching {
                        result.getOrThrow()
                        Unit
                    }
                } else {
                    result.getOrThrow()
                    // On the first call, any exception from building or launching the checks is
                    // also captured in outcome.
                    outcome = runCatching {
                        val tasks = listOf(
                            CoroutineCheck(owner, null, 0),
                            CoroutineCheck(owner, null, 1),
                        )
                        // Launches each check as its own child of scope so both run concurrently;
                        // a null scope throws inside runCatching.
                        val jobs = tasks.map { task -> scope!!.launch(block = TaskRunner(task, null, 0)) }
                        pending = null
                        resumed = true
                        // If joinAll returns without suspending, both checks had already finished
                        // and execution goes straight to registration.
                        if ((suspend { jobs.joinAll() }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Adapters are registered only when no exception from the checks or the join
                // reached this coroutine.
                if (outcome.isSuccess) {
                    for (adapter in owner.adapters) {
                        val log = Logs.analytics
                        if (log.enabled) {
                            log.logger.log(Level.CONFIG, "Register ${adapter.name} adapter for events")
                        }
                        val events = owner.dispatchedEvents
                        val backgroundScope = Scopes.background
                        // Each adapter gets its own collector on the background scope, where
                        // errors are handled by ErrorSink instead of propagating, plus a separate
                        // AdapterTask launched alongside it.
                        AdapterEventFlow(events, adapter, owner, 0)
                            .onEach(AdapterEventAction(owner, adapter, null, 0))
                            .catch(ErrorSink(3, null, 7))
                            .launchIn(backgroundScope)
                        backgroundScope.launch(block = AdapterTask(owner, adapter, null, 7))
                    }
                }
                return Unit
            }
            else -> {
                // Null after a resume because pending is cleared before suspending; only the first
                // call dereferences it.
                val event = pending as AnalyticsEvent?
                val started = resumed
                // On resume only the emit's result is checked, since the event was already routed.
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Urgent events skip the GDPR and consent checks and are handed synchronously
                    // to urgentProcessor, with no suspension.
                    if (event!!.priority.isUrgent()) {
                        val urgentProcessor = owner.urgentProcessor
                        val log = Logs.analytics
                        if (log.enabled) {
                            log.logger.log(Level.FINE, "Event type(anon): URGENT process by ${urgentProcessor.name}")
                        }
                        urgentProcessor.process(event)
                    } else {
                        // Setting these here covers both the GDPR path, which never suspends, and
                        // the emits below.
                        pending = null
                        resumed = true
                        val outcome: Any?
                        if (event.policy.isGdpr()) {
                            // The waiting-terms check and the launch of the emit both happen under
                            // owner.lock, so other holders of that lock cannot interleave between
                            // them.
                            owner.lock.withLock {
                                // While terms are awaited, a GDPR event is dropped with a warning
                                // rather than queued.
                                if (owner.isWaitingTerms()) {
                                    val log = Logs.analytics
                                    if (log.enabled) {
                                        log.logger.log(
                                            Level.WARNING,
                                            "Processed event gdpr skipped: $event.\n" +
                                                    "Waiting terms accept"
                                        )
                                    }
                                } else {
                                    val log = Logs.analytics
                                    if (log.enabled) {
                                        val waitingTerms = owner.isWaitingTerms()
                                        log.logger.log(
                                            Level.FINE,
                                            "Processed event gdpr: $event.\n" +
                                                    "Skip gdpr: $waitingTerms"
                                        )
                                    }
                                    val events = owner.dispatchedEvents
                                    // The emit runs as a separate coroutine on the background
                                    // scope, so this coroutine never suspends while holding the
                                    // lock.
                                    Scopes.background.launch(block = EmitTask(events, null, event, 8))
                                }
                            }
                            outcome = Unit
                        } else {
                            val store = owner.core.store
                            // Example: if terms are required and the status is not ACCEPTED, the
                            // event goes to preTermsEvents; if terms are not required or are
                            // accepted, it goes to processedEvents.
                            if (((store.consent as ConsentModule).terms as TermsSettings).isRequired() &&
                                ((store.consent as ConsentModule).consentState as ConsentRepository).currentStatus() != ConsentStatus.ACCEPTED
                            ) {
                                val log = Logs.analytics
                                if (log.enabled) {
                                    log.logger.log(Level.FINE, "Processed event pre-terms: $event")
                                }
                                val preTermsEvents = owner.preTermsEvents
                                // With no pre-terms flow, the event is dropped and the coroutine
                                // completes at once.
                                if (preTermsEvents != null) {
                                    outcome = (suspend { preTermsEvents.emit(event) })
                                        .startCoroutineUninterceptedOrReturn(this)
                                } else {
                                    outcome = Unit
                                }
                            } else {
                                val log = Logs.analytics
                                if (log.enabled) {
                                    log.logger.log(Level.FINE, "Processed event: $event")
                                }
                                val processedEvents = owner.processedEvents
                                outcome = (suspend { processedEvents.emit(event) })
                                    .startCoroutineUninterceptedOrReturn(this)
                            }
                        }
                        // Either emit may suspend; when one does, the resumption arrives through
                        // the resumed branch above carrying the emit's result.
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
        }
    }

}
