/*
 * Runs many unrelated suspend bodies in one continuation object, with [coroutine] choosing the
 * body and every number outside 0..17 running the bitmap-loading body. [create] builds a fresh
 * instance for each call and copies the captured values. [invoke] then starts it through
 * [invokeSuspend] with Unit. Each resume re-enters [invokeSuspend], which dispatches again on
 * [coroutine]; the chosen body reads [label] to find where it stopped. Before every suspending
 * call a body sets [label] and saves any locals it still needs into [capture1], because its Kotlin
 * locals are gone once it returns the suspended marker. On resume, throwOnFailure rethrows a
 * failure the callee passed back.
 */
package unnamed

import android.database.SQLException
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import com.google.android.gms.common.internal.Preconditions
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/**
 * Several coroutine bodies merged into one class; [coroutine] selects the body.
 * [capture1] and [capture2] hold the captured values, [label] the resume point.
 */
class BackgroundTaskCoroutine(
    @JvmField var capture1: Any?,
    @JvmField val capture2: Any?,
    completion: Continuation?,
    @JvmField val coroutine: Byte,
) : SuspendLambda(2, completion), Function2 {
    /**
     * Resume point of the current body. It is set just before each suspending call, so the next
     * invokeSuspend continues after that call. Every body treats a value outside its own range as
     * resuming without invoking and returns null after Errors.illegalState.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Leaves capture1 null. create uses this for bodies that never read capture1 and for bodies
     * that fill it with the invoke argument right afterwards.
     */
    constructor(capture2: Any?, completion: Continuation?, coroutine: Byte) :
        this(null, capture2, completion, coroutine)

    // Coroutine 12: waits for the consent state (3000 ms limit), then loads both configs.
    private fun runPollingLoop(o: Any?): Any? {
        // capture2 is a val and never changes, so components is rebuilt from it on each entry
        // instead of being saved across suspension.
        val components = (capture2 as AppScopes).components
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Valid labels are 0 (fresh start), 1 (after the consent await) and 2 (after the config
        // load).
        if (state !in 0..2) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val initial: InitialState
        val loaded: Any?
        if (state == 2) {
            initial = capture1 as InitialState
            ResultKt.throwOnFailure(o)
            loaded = o
        } else {
            ResultKt.throwOnFailure(o)
            val first: Any?
            if (state == 0) {
                // Only the awaited value matters here, and the cast below treats it as the
                // InitialState.
                val pending = PendingResults.withTimeout((components.config as ConfigStore).consentState, 3000L, 8)
                label = 1
                first = Awaiting.awaitResult(pending, this)
                if (first === suspended) {
                    return suspended
                }
            } else {
                // Resumed from the first await, o is the consent result that the fresh-start path
                // would have got directly.
                first = o
            }
            initial = first as InitialState
            val configs = (components.config as ConfigStore).load()
            // Saved because the local initial would be lost if load() suspends. The label-2 branch
            // reads it back from here.
            capture1 = initial
            label = 2
            loaded = Awaiting.awaitResult(configs, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        // The loader yields a pair. Its first and second parts become the primary and secondary
        // configs of the snapshot, next to the consent state.
        val pair = loaded as ValuePair
        return StartupSnapshot(initial, pair.first as PrimaryConfig, pair.second as SecondaryConfig)
    }

    // Coroutine 13: emits after the initial delay, then after every interval, forever.
    private fun runWithRetry(o: Any?): Any? {
        val schedule = capture2 as SessionState
        // For coroutine 13, create puts the invoke argument into capture1, so this is the
        // collector passed to the lambda.
        val collector = capture1 as FlowCollector
        val state = label.toInt()
        val unit = DurationUnit.MILLISECONDS
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state !in 0..3) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // One throwOnFailure serves every valid label, because each resume point only needs to
        // know that the previous step succeeded.
        ResultKt.throwOnFailure(o)
        // If the initial delay completes without suspending, or the body resumes with label 1,
        // control falls through to the first emit.
        if (state == 0) {
            val initial = DurationConversions.toDuration(schedule.timeoutMs, unit)
            capture1 = collector
            label = 1
            if (Delays.delayDuration(initial, this) === suspended) {
                return suspended
            }
        }
        // Label 2 means an emit just finished, so the body goes straight to the next delay. Label
        // 3 means a period delay finished, so it emits first and then re-enters the loop.
        if (state != 2) {
            capture1 = collector
            label = 2
            if (collector.emit(Unit.INSTANCE, this) === suspended) {
                return suspended
            }
        }
        // The loop has no exit, so the flow emits until it is cancelled. Example: timeoutMs 500
        // and intervalMs 1000 emit at about 500, 1500 and 2500 ms.
        while (true) {
            // intervalMs is read again on every pass, so a change to the schedule applies from the
            // next period.
            val period = DurationConversions.toDuration(schedule.intervalMs, unit)
            capture1 = collector
            label = 3
            if (Delays.delayDuration(period, this) === suspended) {
                return suspended
            }
            capture1 = collector
            label = 2
            if (collector.emit(Unit.INSTANCE, this) === suspended) {
                return suspended
            }
        }
    }

    // Coroutine 14: calls the banner callback on every interval while the scope is active.
    private fun tickBannerWhileNeeded(o: Any?): Any? {
        // The timer supplies the first delay, the repeat interval and the callback, and each is
        // read when it is needed.
        val timer = capture2 as BannerRefreshTimer
        val scope = capture1 as CoroutineScope
        val state = label.toInt()
        val unit = DurationUnit.MILLISECONDS
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The first delay uses remainingMillis. The repeat delay uses intervalMillis instead.
        if (state == 0) {
            ResultKt.throwOnFailure(o)
            val initial = DurationConversions.toDuration(timer.remainingMillis, unit)
            capture1 = scope
            label = 1
            if (Delays.delayDuration(initial, this) === suspended) {
                return suspended
            }
        } else if (state == 1 || state == 2) {
            ResultKt.throwOnFailure(o)
        } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        while (true) {
            // The loop is the only way out. The scope is checked before every callback, so no tick
            // runs once the scope is inactive.
            if (!CoroutineScopes.isActive(scope)) {
                return Unit.INSTANCE
            }
            val log = Logger2.logger
            val level = Level.FINE
            // The message is logged only when the logger reports it loggable.
            if (log.isLoggable) {
                log.logger.log(level, "[BannerNeeded] tick")
            }
            timer.callback.invoke()
            // intervalMillis is read again after every callback, so the callback may change the
            // spacing of the next tick.
            val interval = DurationConversions.toDuration(timer.intervalMillis, unit)
            capture1 = scope
            label = 2
            if (Delays.delayDuration(interval, this) === suspended) {
                return suspended
            }
        }
    }

    // Coroutine 15: stores the foregrounded session; on failure falls back to a fresh session.
    private fun updateSessionData(o: Any?): Any? {
        // capture2 is the event being foregrounded and capture1 the manager that owns the data
        // store and session state.
        val event = capture2 as SessionData
        val manager = capture1 as SessionManager
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Read only after one of the catch blocks has set it. Every successful path returns before
        // the fallback code.
        lateinit var failure: Exception
        when (state) {
            // A synchronous exception from updateData is caught here, and so is a failure
            // delivered later on resume (label 1). Both reach the same fallback.
            0 -> {
                ResultKt.throwOnFailure(o)
                try {
                    val dataStore = manager.dataStore
                    val action = UpdateDataAction(manager, null, 1)
                    label = 1
                    // If updateData finishes without suspending, the body returns at once and no
                    // fallback runs.
                    if (dataStore.updateData(action, this) === suspended) {
                        return suspended
                    }
                    return Unit.INSTANCE
                } catch (e: Exception) {
                    failure = e
                }
            }
            // Resumed after updateData. throwOnFailure sits inside the try so that an asynchronous
            // failure is handled like a synchronous one.
            1 -> {
                try {
                    ResultKt.throwOnFailure(o)
                    return Unit.INSTANCE
                } catch (e: Exception) {
                    failure = e
                }
            }
            // Resumed after the fallback update. Its failure is not caught and propagates to the
            // caller.
            2 -> {
                ResultKt.throwOnFailure(o)
                return Unit.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // String concatenation prints a null message as the text null.
        Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
        // The fallback runs only if the manager still treats this event as foreground. Otherwise
        // the body just logs and returns Unit.
        if (manager.isForeground(event)) {
            val timedResult = manager.sessionGenerator.sessionsFor(event.id)
            // The manager state becomes a copy of the event that carries the newly generated
            // sessions result, and the fallback uses that result's id.
            manager.state = SessionData.copyDefault(event, timedResult, null, null, 4)
            val publisher = manager.eventPublisher
            // Publishing is launched as a separate coroutine in a scope made from the publisher's
            // context and is not awaited, so the update below starts at once.
            CoroutineBuilders.launch(
                CoroutineScopes.scopeOf(publisher.context),
                null,
                null,
                PublishSessionTask(publisher, timedResult, null),
                3
            )
            val id = timedResult.id
            label = 2
            // label is set to 2 before the call, so a suspended update resumes in the branch that
            // only returns Unit.
            if (manager.update(id, UpdateMode.FALLBACK, this) === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }

    // Coroutine 16: receives events and hands them to the handler until the counter reaches zero.
    private fun drainBatches(o: Any?): Any? {
        // sender supplies the shared counter, the scope, the handler and the channel. All of them
        // are read from it again on every pass.
        val sender = capture2 as RateEvent
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(o)
                // Precondition: the counter must be positive when draining starts. Each handled
                // event decrements it, and draining stops when a decrement yields exactly 0.
                // Example: a count of 3 handles three events and returns.
                if (((sender.counter as Counter).count as AtomicInteger).get() <= 0) {
                    Errors.illegalState("Check failed.")
                    return null
                }
            }
            // Resumed from receive, o is the received event. The handler saved in capture1 is
            // called with it, and then the counter is decremented.
            1 -> {
                val handler: Function2 = capture1 as SuspendTask
                ResultKt.throwOnFailure(o)
                // The handler is not needed after this call, so it is dropped before the handler
                // can suspend.
                capture1 = null
                label = 2
                if (handler.invoke(o, this) === suspended) {
                    return suspended
                }
                if (((sender.counter as Counter).count as AtomicInteger).decrementAndGet() == 0) {
                    return Unit.INSTANCE
                }
            }
            // Resumed after the handler suspended and finished. Only the decrement is left for
            // this event.
            2 -> {
                ResultKt.throwOnFailure(o)
                if (((sender.counter as Counter).count as AtomicInteger).decrementAndGet() == 0) {
                    return Unit.INSTANCE
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            // Throws if the scope is no longer active, so no receive starts after cancellation.
            CoroutineScopes.ensureActive(sender.scope as CoroutineScope)
            val handler: Function2 = sender.handler as SuspendTask
            val channel = sender.channel as EventChannel
            capture1 = handler
            label = 1
            val event = channel.receive(this)
            if (event === suspended) {
                return suspended
            }
            capture1 = null
            label = 2
            if (handler.invoke(event, this) === suspended) {
                return suspended
            }
            // The loop ends only when this decrement yields exactly 0. Any other value goes on to
            // the next receive.
            if (((sender.counter as Counter).count as AtomicInteger).decrementAndGet() == 0) {
                return Unit.INSTANCE
            }
        }
    }

    // Coroutine 17: reads the changed tables in an immediate transaction; empty on SQL errors.
    private fun queryChangedTables(o: Any?): Any? {
        // For coroutine 17, create puts the invoke argument into capture1, so the connection
        // arrives there on a fresh start.
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val connection: DatabaseConnection
        val inTransaction: Any?
        when (state) {
            // The first step asks whether the connection already has a transaction open before it
            // starts one.
            0 -> {
                ResultKt.throwOnFailure(o)
                connection = capture1 as DatabaseConnection
                capture1 = connection
                label = 1
                inTransaction = connection.inTransaction(this)
                if (inTransaction === suspended) {
                    return suspended
                }
            }
            1 -> {
                connection = capture1 as DatabaseConnection
                ResultKt.throwOnFailure(o)
                inTransaction = o
            }
            // Resumed after withTransaction. An SQLException delivered on resume gives the empty
            // set, the same as a synchronous SQLException in the try below.
            2 -> {
                try {
                    ResultKt.throwOnFailure(o)
                } catch (e: SQLException) {
                    return EmptyResults.EMPTY_SET
                }
                return o as Set<*>
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // If a transaction is already open, the body returns the empty set without querying.
        if (inTransaction as Boolean) {
            return EmptyResults.EMPTY_SET
        }
        // Runs the TableTracker block in an IMMEDIATE transaction, and its result is the set of
        // changed tables.
        return try {
            val mode = TransactionMode.IMMEDIATE
            val block = TransactionBlock(capture2 as TableTracker, null, 28)
            // The connection is not needed after this call, so it is dropped before it can
            // suspend.
            capture1 = null
            label = 2
            val changed = connection.withTransaction(mode, block, this)
            if (changed === suspended) suspended else changed as Set<*>
        } catch (e: SQLException) {
            EmptyResults.EMPTY_SET
        }
    }

    /**
     * Builds the instance that actually runs, bound to the new continuation ka. The first group
     * keeps only capture2. The second group also stores the invoke argument o in capture1, for
     * example the scope that coroutine 14 polls. Every other number copies both captures.
     */
    override fun create(o: Any?, ka: Continuation?): Continuation {
        return when (coroutine.toInt()) {
            1, 3, 5, 6, 12, 16 -> BackgroundTaskCoroutine(capture2, ka, coroutine)
            4, 7, 8, 13, 14, 17 -> BackgroundTaskCoroutine(capture2, ka, coroutine).also { it.capture1 = o }
            else -> BackgroundTaskCoroutine(capture1, capture2, ka, coroutine)
        }
    }

    /**
     * o1 must be a Continuation. The fresh instance runs until its first suspension, so the value
     * returned is either the suspended marker or the body's final result.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val result = (create(o, o1 as Continuation) as BackgroundTaskCoroutine).invokeSuspend(Unit.INSTANCE)
        return when (coroutine.toInt()) {
            // The ticker never completes normally.
            13 -> CoroutineSingletons.COROUTINE_SUSPENDED
            else -> result
        }
    }

    /**
     * Every start and every resume comes here. Bodies 0 to 11 are inline, 12 to 17 are delegated
     * to the private methods, and any other number runs the bitmap body at the end.
     */
    override fun invokeSuspend(o: Any?): Any? {
        // Suspension is detected by identity (===) against this marker, never by equality.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (coroutine.toInt()) {
            0 -> {
                // capture1 is the coordinator. capture2 is the handle that is completed once all
                // three waits are done.
                val coordinator = capture1 as StartupCoordinator
                val state = label.toInt()
                if (state !in 0..3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(o)
                // Each step runs on a fresh start or after resuming the step before it. Example:
                // label 2 skips the consent and first-stage waits and awaits only the second
                // stage.
                if (state == 0) {
                    val signal = coordinator.components().consent.completion()
                    label = 1
                    if (Awaiting.awaitSignal(signal, this) === suspended) {
                        return suspended
                    }
                }
                if (state <= 1) {
                    label = 2
                    if (coordinator.firstStage.await(this) === suspended) {
                        return suspended
                    }
                }
                // The handle in capture2 is completed only after the consent signal and both
                // stages succeed. Any failure is rethrown by throwOnFailure before it is reached.
                if (state <= 2) {
                    label = 3
                    if (coordinator.secondStage.await(this) === suspended) {
                        return suspended
                    }
                }
                (capture2 as CompletableHandle).complete(Unit.INSTANCE)
                return Unit.INSTANCE
            }
            1 -> {
                // stateFlow carries ResultValue items. A failed initialization is emitted into it
                // below.
                val module = capture2 as AnalyticsModule
                val stateFlow = module.stateFlow
                val loaded: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        // The initializer's handle resolves to a ResultValue that wraps either a
                        // value or a ResultFailure.
                        val initialization = module.initializer.result as CompletableHandle
                        label = 1
                        loaded = initialization.await(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(o)
                        loaded = o
                    }
                    // Resumed after emitting the failure, so nothing is left to do.
                    2 -> {
                        ResultKt.throwOnFailure(o)
                        return Unit.INSTANCE
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val result = (loaded as ResultValue).value
                // On success the operator chain over stateFlow is launched in the analytics scope
                // and not awaited, so this body finishes while the chain keeps running.
                if (result !is ResultFailure) {
                    val states = FlowOperator(stateFlow, 3)
                    val changes = FlowOperator(states, 16)
                    val bound = BoundFlowOperator(changes, module, 7)
                    val rebound = BoundFlowOperator(bound, module, 8)
                    val task = AnalyticsTask(module, null, 2)
                    val pipeline = CombinedFlow(rebound, task, 3)
                    val catcher = CatchBlock(3, null, 6)
                    FlowLaunch.launchIn(CatchingFlow(pipeline, catcher, 4), AnalyticsScope.scope)
                }
                // exceptionOrNull gives null for a success, which ends the body here. A failure is
                // logged at SEVERE and then emitted into stateFlow as a failed ResultValue.
                val error = ResultValue.exceptionOrNull(result) ?: return Unit.INSTANCE
                val log = AnalyticsLog.logger
                val level = Level.SEVERE
                if (log.isLoggable) {
                    log.logger.log(level, "Unable to initialize modules-analytics", error)
                }
                val failed = ResultValue(ResultFailure(error))
                capture1 = result
                label = 2
                if (stateFlow.emit(failed, this) !== suspended) {
                    return Unit.INSTANCE
                }
                return suspended
            }
            2 -> {
                // capture1 is the config holder and capture2 the network monitor. Neither is saved
                // again, because both live in the captures.
                val config = capture1 as EventInfoConfig
                val state = label.toInt()
                if (state !in 0..4) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val outcome: Any?
                if (state == 4) {
                    outcome = try {
                        ResultKt.throwOnFailure(o)
                        o as String
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    // For labels 0 to 3 a failure from the previous wait is not wrapped and
                    // propagates to the caller.
                    ResultKt.throwOnFailure(o)
                    // The waits run in a fixed order: enabled flag, matching network state,
                    // consent, then the request. Each state<=n block resumes the chain at the next
                    // wait.
                    if (state <= 1) {
                        val enabledValue: Any?
                        if (state == 0) {
                            val log = AnalyticsLog.logger
                            val level = Level.FINE
                            if (log.isLoggable) {
                                log.logger.log(level, "[EventInfoConfig] Session started")
                            }
                            if (log.isLoggable) {
                                log.logger.log(level, "[EventInfoConfig] Waiting for config...")
                            }
                            val enabledFlow = config.enabledFlow as FlagFlow
                            label = 1
                            // Only the first value of enabledFlow decides whether the remote
                            // config is loaded at all.
                            enabledValue = FlowTerminals.first(enabledFlow, this)
                            if (enabledValue === suspended) {
                                return suspended
                            }
                        } else {
                            enabledValue = o
                        }
                        // With the flag false the body returns Unit before any network or consent
                        // wait. The INFO message is written only if it is loggable.
                        if (!(enabledValue as Boolean)) {
                            val log = AnalyticsLog.logger
                            val level = Level.INFO
                            if (!log.isLoggable) {
                                return Unit.INSTANCE
                            }
                            log.logger.log(level, "[EventInfoConfig] CSV loading disabled by configuration, skip")
                            return Unit.INSTANCE
                        }
                        val log = AnalyticsLog.logger
                        val level = Level.FINE
                        if (log.isLoggable) {
                            log.logger.log(level, "[EventInfoConfig] config OK")
                        }
                        if (log.isLoggable) {
                            log.logger.log(level, "[EventInfoConfig] Waiting for network...")
                        }
                        // The first network state that matches the predicate ends the wait. The
                        // matched value itself is not used.
                        val networkStates = (capture2 as NetworkMonitor).states()
                        val predicate = NetworkPredicate(2, null, 2)
                        label = 2
                        if (FlowTerminals.firstMatching(networkStates, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    if (state <= 2) {
                        val log = AnalyticsLog.logger
                        val level = Level.FINE
                        if (log.isLoggable) {
                            log.logger.log(level, "[EventInfoConfig] network OK")
                        }
                        if (log.isLoggable) {
                            log.logger.log(level, "[EventInfoConfig] Waiting for consent...")
                        }
                        // The consent gate must complete before the request is built.
                        val signal = (config.consentGate as ConsentGate).completion()
                        label = 3
                        if (Awaiting.awaitSignal(signal, this) === suspended) {
                            return suspended
                        }
                    }
                    val log = AnalyticsLog.logger
                    val level = Level.FINE
                    if (log.isLoggable) {
                        log.logger.log(level, "[EventInfoConfig] consent OK")
                    }
                    // Any Throwable raised while building or sending the request is turned into
                    // ResultFailure instead of propagating.
                    outcome = try {
                        if (log.isLoggable) {
                            log.logger.log(level, "[EventInfoConfig] All conditions met: starting config request")
                        }
                        val client: ApiClient = config.requester as ConfigRequester
                        val key = (config.identifiers as IdentifierProvider).currentKey()
                        // label 4 is set before withContext, so a suspended request resumes in the
                        // branch that unwraps its String.
                        label = 4
                        val network = client.network as NetworkMonitor
                        val builder = RequestBuilder(key, client, 12)
                        val handler = ResponseHandler(client, 5)
                        val dispatcher = AppDispatchers.defaultDispatcher
                        // Runs the network request task on the default dispatcher, with the
                        // request built from the current key and the client's response handler.
                        val response = CoroutineBuilders.withContext(
                            NetworkRequestTask(network, builder, handler, null),
                            dispatcher,
                            this
                        )
                        if (response === suspended) {
                            return suspended
                        }
                        response as String
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // Only a successful String body is applied, with applyConfig called with true.
                if (outcome !is ResultFailure) {
                    val body = outcome as String
                    val log = AnalyticsLog.logger
                    val level = Level.INFO
                    if (log.isLoggable) {
                        log.logger.log(level, "[EventInfoConfig] Config updated")
                    }
                    config.applyConfig(body, true)
                }
                // A failure is logged at INFO with its message and the body still returns Unit, so
                // a failed config request does not reach the caller.
                val error = ResultValue.exceptionOrNull(outcome)
                if (error != null) {
                    val log = AnalyticsLog.logger
                    val level = Level.INFO
                    if (log.isLoggable) {
                        LogFormat.logConcat("[EventInfoConfig] Config wasn't updated: ", error.message, log.logger, level)
                    }
                }
                return Unit.INSTANCE
            }
            3 -> {
                // A var because, after resuming with label 1, the startup saved in capture1
                // replaces the value read from capture2.
                var startup = capture2 as BatchStartup
                val loaded: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        // The new BatchConfig is stored on startup before its loader runs, so it
                        // is there whether or not loading suspends.
                        val batchConfig = BatchConfig(startup.settings)
                        startup.batchConfig = batchConfig
                        val loader = batchConfig.source.loader
                        capture1 = startup
                        label = 1
                        // The loader is a suspend function whose result is the batch passed to the
                        // launch task below.
                        loaded = loader.invoke(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        startup = capture1 as BatchStartup
                        ResultKt.throwOnFailure(o)
                        loaded = o
                    }
                    2 -> {
                        ResultKt.throwOnFailure(o)
                        return Unit.INSTANCE
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val batch = loaded as LoadedBatch
                capture1 = null
                label = 2
                // Runs BatchLaunchTask with the startup and the loaded batch. Label 2 then only
                // returns Unit.
                if (CoroutineScopes.coroutineScope(BatchLaunchTask(startup, batch, null, 0), this) !== suspended) {
                    return Unit.INSTANCE
                }
                return suspended
            }
            4 -> {
                // For coroutine 4, capture1 is the invoke argument, which is the display state
                // that decides which UI block runs.
                val controller = capture2 as OverlayController
                val displayState = capture1 as DisplayState
                when (label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        // The none state runs UiBlock and the cleared state runs ClearBlock. The
                        // active state runs ContextBlock with the view bounds and two value
                        // getters. Each runs on the main dispatcher, and any other state takes the
                        // branch that returns null.
                        if (Equality.areEqual(displayState, DisplayStateNone.INSTANCE)) {
                            capture1 = null
                            label = 1
                            val main = MainDispatcherHolder.dispatcher
                            if (CoroutineBuilders.withContext(UiBlock(controller, null, 6), main, this) !== suspended) {
                                return Unit.INSTANCE
                            }
                        } else if (displayState is DisplayStateCleared) {
                            capture1 = null
                            label = 2
                            val main = MainDispatcherHolder.dispatcher
                            if (CoroutineBuilders.withContext(ClearBlock(controller, null, 10), main, this) !== suspended) {
                                return Unit.INSTANCE
                            }
                        } else {
                            if (displayState !is DisplayStateActive) {
                                io.bidmachine.g.a()
                                return null
                            }
                            // If the host reference is cleared or the host has no content view,
                            // the body returns Unit without any UI work.
                            val host = controller.hostRef.get() as OverlayHost?
                            val view = host?.contentView() ?: return Unit.INSTANCE
                            val first = StateValueGetter(displayState, 0)
                            val second = StateValueGetter(displayState, 1)
                            val bounds = ViewBounds(view, 0)
                            capture1 = null
                            label = 3
                            val main = MainDispatcherHolder.dispatcher
                            val block = ContextBlock(controller, bounds, first, second, null, 1)
                            if (CoroutineBuilders.withContext(block, main, this) !== suspended) {
                                return Unit.INSTANCE
                            }
                        }
                        // Reached only when the chosen withContext call has suspended.
                        return suspended
                    }
                    // Each UI block is the last step, so resuming after any of them just checks
                    // for failure and ends.
                    1, 2, 3 -> {
                        ResultKt.throwOnFailure(o)
                        return Unit.INSTANCE
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            5 -> {
                // The initializer is also saved in capture1 before each suspension, and current is
                // read back from there on resume.
                val initializer = capture2 as ModuleInitializer
                val state = label.toInt()
                if (state !in 0..2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On a fresh start a failure passed in escapes at once. On resume, the rethrow
                // happens inside the try below, so a failed consent or dependency wait goes
                // through the error handling at the end.
                if (state == 0) {
                    ResultKt.throwOnFailure(o)
                }
                val current = if (state == 0) initializer else capture1 as ModuleInitializer
                val outcome: Any? = try {
                    if (state == 0) {
                        val consent = initializer.consentSource
                        val states = consent.states
                        // The consent flow combines a start task with a filter over a read-only
                        // view of the consent states. Only its first value is awaited, and that
                        // value is not used.
                        val stateView = ReadOnlyStateFlow(states)
                        val filter = ConsentFilter(stateView, 0)
                        val start = ConsentStartTask(consent, null, 2)
                        val combined = CombinedFlow(start, filter)
                        val consentFlow = ConsentFlow(combined, 0)
                        capture1 = initializer
                        label = 1
                        if (FlowTerminals.first(consentFlow, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultKt.throwOnFailure(o)
                    }
                    if (state <= 1) {
                        // Waits for the dependencies job to finish before the opt-in check and
                        // initialization.
                        val ready = current.dependencies.ready
                        capture1 = current
                        label = 2
                        if (ready.join(this) === suspended) {
                            return suspended
                        }
                    }
                    val name = current.name
                    // When opt-in disables the module, the state becomes 4 and completion fails
                    // with a name-based message. The body returns without calling initialize.
                    if (OptInPolicy.isDisabled(current.config)) {
                        val log = ModuleLog.logger
                        val level = Level.CONFIG
                        if (log.isLoggable) {
                            log.logger.log(level, name + " init disabled by optIn state")
                        }
                        current.state = 4
                        current.completion.completeExceptionally(Exception(name + " optIn init disabled"))
                        return Unit.INSTANCE
                    }
                    val log = ModuleLog.logger
                    val level = Level.INFO
                    if (log.isLoggable) {
                        log.logger.log(level, name + " initialization started")
                    }
                    // The state is set to 2 before initialize, and startedAt is shared by both
                    // callbacks and by the failure report.
                    current.state = 2
                    val startedAt = System.currentTimeMillis()
                    // Only an exception thrown synchronously by initialize is caught here. Later
                    // outcomes are reported through the two callbacks.
                    val attempt: Any? = try {
                        current.initialize(
                            InitSuccessCallback(current, startedAt, 1),
                            InitFailureCallback(current, startedAt, 0)
                        )
                        Unit.INSTANCE
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    val failure = ResultValue.exceptionOrNull(attempt)
                    // A synchronous failure is reported with its start and end times, and a null
                    // message is sent as an empty string. It is then rethrown so the outer catch
                    // turns it into the failed outcome.
                    if (failure != null) {
                        val finishedAt = System.currentTimeMillis()
                        val message = failure.message
                        OptInPolicy.reportFailure(
                            current.config,
                            startedAt,
                            finishedAt,
                            message ?: "",
                            ModuleType.ADS_MODULE
                        )
                        throw failure
                    }
                    ResultValue(attempt)
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                // Every failure that reaches here is logged at SEVERE, sets the state to 4 and
                // fails completion with that error.
                val error = ResultValue.exceptionOrNull(outcome)
                if (error != null) {
                    val log = ModuleLog.logger
                    val level = Level.SEVERE
                    if (log.isLoggable) {
                        log.logger.log(level, initializer.name + " initialization error", error)
                    }
                    initializer.state = 4
                    initializer.completion.completeExceptionally(error)
                }
                return Unit.INSTANCE
            }
            6 -> {
                // sender provides the log channel, transport, batch config, the sending and
                // stopped flags and the server state used below.
                val sender = capture2 as BatchSender
                val log = sender.log as LogChannel
                val state = label.toInt()
                if (state !in 0..3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Set from capture1 when resuming with label 2, or read from sender before the
                // settings load.
                lateinit var transport: BatchTransport
                if (state == 2) {
                    transport = capture1 as BatchTransport
                }
                // On a fresh start a failure passed in propagates. Resumed failures are rethrown
                // inside the try, and if they are Exceptions they become ERROR_UNKNOWN.
                if (state == 0) {
                    ResultKt.throwOnFailure(o)
                }
                // The steps are the ContextBlock in a coroutine scope, then the settings load,
                // then sending a batch of batchSize. Any Exception is logged and treated as
                // ERROR_UNKNOWN.
                val result: BatchSendResult = try {
                    val sent: Any?
                    if (state == 3) {
                        ResultKt.throwOnFailure(o)
                        sent = o
                    } else {
                        val settings: Any?
                        if (state == 2) {
                            ResultKt.throwOnFailure(o)
                            settings = o
                        } else {
                            if (state == 0) {
                                label = 1
                                if (CoroutineScopes.coroutineScope(ContextBlock(sender, null, 3), this) === suspended) {
                                    return suspended
                                }
                            } else {
                                ResultKt.throwOnFailure(o)
                            }
                            transport = sender.transport as BatchTransport
                            val loader = (sender.batchConfig as BatchConfig).source.loader
                            // The transport is kept in capture1 only across the settings load and
                            // is dropped before the send can suspend.
                            capture1 = transport
                            label = 2
                            settings = loader.invoke(this)
                            if (settings === suspended) {
                                return suspended
                            }
                        }
                        val batchSize = (settings as BatchSettings).batchSize
                        capture1 = null
                        label = 3
                        sent = transport.sendBatch(batchSize, this)
                        if (sent === suspended) {
                            return suspended
                        }
                    }
                    sent as BatchSendResult
                } catch (e: Exception) {
                    val level = Level.SEVERE
                    if (log.isLoggable) {
                        log.logger.log(level, Strings.concat("[BATCH] Error on batch send, error ", e.message, ", waiting"), e)
                    }
                    BatchSendResult.ERROR_UNKNOWN
                }
                // The sending flag is cleared after every result that reaches this point,
                // including the ERROR_UNKNOWN fallback.
                val sending = sender.sending as AtomicBoolean
                val logger = log.logger
                sending.set(false)
                // The result is matched by ordinal. scheduleNext runs only for ordinal 1, for
                // ordinal 4 when the server is already available, and for ordinal 5 when not
                // stopped. Every other result only logs.
                when (result.ordinal) {
                    0 -> {
                        val level = Level.SEVERE
                        if (log.isLoggable) {
                            logger.log(level, "[BATCH] Batch send is skipped, look for the reason in the log above")
                        }
                        return Unit.INSTANCE
                    }
                    1 -> {
                        val level = Level.INFO
                        if (log.isLoggable) {
                            logger.log(level, "[BATCH] Batch sent successfully, start next iteration")
                        }
                        sender.scheduleNext()
                        return Unit.INSTANCE
                    }
                    2 -> {
                        val level = Level.SEVERE
                        if (log.isLoggable) {
                            logger.log(level, "[BATCH] Batch send is skipped, AdId is missing, waiting")
                        }
                        return Unit.INSTANCE
                    }
                    3 -> {
                        val level = Level.INFO
                        if (log.isLoggable) {
                            logger.log(level, "[BATCH] Batch send is skipped, connection not available")
                        }
                        return Unit.INSTANCE
                    }
                    4 -> {
                        // The server state's current value is read as a Boolean.
                        if ((sender.serverState as ServerAvailability).available.value as Boolean) {
                            val level = Level.INFO
                            if (log.isLoggable) {
                                logger.log(
                                    level,
                                    "[BATCH] Error on batch send, server error, but server already available, start next iteration"
                                )
                            }
                            sender.scheduleNext()
                            return Unit.INSTANCE
                        }
                        val level = Level.INFO
                        if (log.isLoggable) {
                            logger.log(level, "[BATCH] Error on batch send, server error, waiting")
                        }
                        return Unit.INSTANCE
                    }
                    5 -> {
                        val level = Level.INFO
                        if (log.isLoggable) {
                            logger.log(level, "[BATCH] Batch send is skipped, no more events to send")
                        }
                        // When there is nothing left to send, the next round is scheduled only
                        // while the stopped flag is false.
                        if (!(sender.stopped as AtomicBoolean).get()) {
                            sender.scheduleNext()
                        }
                        return Unit.INSTANCE
                    }
                    6 -> {
                        val level = Level.WARNING
                        if (log.isLoggable) {
                            logger.log(level, "[BATCH] Batch send is skipped, disabled")
                        }
                        return Unit.INSTANCE
                    }
                    else -> {
                        io.bidmachine.g.a()
                        return null
                    }
                }
            }
            7 -> {
                val reporter = capture2 as ConsentReporter
                // For coroutine 7, capture1 is the invoke argument, which is the scope handed to
                // the collector.
                val scope = capture1 as CoroutineScope
                when (label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        val log = ReporterLog.logger
                        val level = Level.FINE
                        if (log.isLoggable) {
                            log.logger.log(level, "wait for consent flow completed..")
                        }
                        // No consent updates are observed until the consent flow has completed.
                        val signal = reporter.consent.completion()
                        capture1 = scope
                        label = 1
                        if (Awaiting.awaitSignal(signal, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(o)
                    2 -> {
                        ResultKt.throwOnFailure(o)
                        return Unit.INSTANCE
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Consent updates are observed with true and collected by a collector bound to the
                // reporter and scope. The body ends only when that collection ends.
                val updates = (ConsentManager.provider.get() as ConsentManager).updates.observe(true)
                val collector = ScopedCollector(reporter, scope)
                // The scope already lives in the collector, so capture1 is dropped before collect
                // can suspend.
                capture1 = null
                label = 2
                if (updates.collect(collector, this) !== suspended) {
                    return Unit.INSTANCE
                }
                return suspended
            }
            8 -> {
                // capture1 is the scope from the invoke argument, and capture2 the reporter whose
                // id store feeds the pipeline.
                val reporter = capture2 as IdsReporter
                val scope = capture1 as CoroutineScope
                when (label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        val log = ReporterLog.logger
                        val level = Level.FINE
                        if (log.isLoggable) {
                            log.logger.log(level, "Call reportApi")
                        }
                        val ids = IdentifierProvider.provider.get() as IdentifierProvider
                        capture1 = scope
                        label = 1
                        // Runs SuspendTask over the identifier provider in a coroutine scope. Its
                        // completion is what the log below reports as the required ids being
                        // found.
                        if (CoroutineScopes.coroutineScope(SuspendTask(ids, null, 27), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(o)
                    2 -> {
                        ResultKt.throwOnFailure(o)
                        return Unit.INSTANCE
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val log = ReporterLog.logger
                val level = Level.FINE
                if (log.isLoggable) {
                    log.logger.log(level, "Required IDs found")
                }
                // The id states pass through an operator and two mappers moved to the IO
                // dispatcher. A reporter-bound operator then moves them to the default dispatcher,
                // and a catch block guards the result before collection.
                val idStates = reporter.store.ids
                val idFlow = FlowOperator(idStates, 6)
                val mapped = FlowMapper(idFlow, 11)
                val onIo = FlowContexts.flowOn(FlowMapper(mapped, 10), AppDispatchers.ioDispatcher)
                val onDefault = FlowContexts.flowOn(BoundFlowOperator(onIo, reporter, 17), AppDispatchers.defaultDispatcher)
                val catcher = ReportCatchBlock(3, null, 0)
                val guarded = ChainedFlow(onDefault, catcher)
                val collector = ScopedCollector(scope, reporter, 4)
                capture1 = null
                label = 2
                if (guarded.collect(collector, this) !== suspended) {
                    return Unit.INSTANCE
                }
                return suspended
            }
            9 -> {
                // capture1 is the job, and capture2 an optional callback that runs when the job
                // has not completed.
                val job: JobHandle = capture1 as LaunchWindowJob
                var failure: Exception? = null
                when (label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        // If the job has already completed, its awaited result is returned as it
                        // is. The label-1 branch returns it in the same way after a suspension.
                        if (job.isCompleted()) {
                            label = 1
                            val awaited = job.await(this)
                            if (awaited !== suspended) {
                                return awaited
                            }
                            return suspended
                        }
                        // Any Exception from the callback is caught and logged. The body still
                        // goes on to cancel the job and return null.
                        try {
                            val onTimeout = capture2 as TimeoutCallback?
                            if (onTimeout != null) {
                                label = 2
                                if (onTimeout.invoke(this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(o)
                        return o
                    }
                    // Resumed after the callback suspended. Its delivered failure is handled like
                    // a synchronous one.
                    2 -> {
                        try {
                            ResultKt.throwOnFailure(o)
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failure != null) {
                    val log = LaunchWindowLog.logger
                    val level = Level.SEVERE
                    if (log.isLoggable) {
                        log.logger.log(level, "insideLaunchWindowOrNull onTimeout call failed!", failure)
                    }
                }
                // Whenever the job had not completed, it is cancelled with a null cause and the
                // result is null, whether or not the callback succeeded.
                job.cancel(null)
                return null
            }
            10 -> {
                // For coroutine 10, create copies both captures, and capture1 holds the starter
                // with its settings and app.
                val sessions = capture1 as SessionsStarter
                val settings = sessions.settings
                val state = label.toInt()
                if (state !in 0..2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(o)
                // Labels 0 and 1 handle the subscriber check. Label 2 resumes after the settings
                // update and skips straight to reading the flags.
                if (state <= 1) {
                    val subscribers: Any?
                    if (state == 0) {
                        label = 1
                        subscribers = SessionsDependencies.INSTANCE.registeredSubscribers(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    } else {
                        subscribers = o
                    }
                    val values = (subscribers as Map<*, *>).values
                    // none is true for an empty map as well, so no subscribers and no enabled
                    // subscriber both stop the body before the settings update.
                    if (values.none { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
                        // Log.d returns an int, which is boxed and discarded.
                        Boxing.boxInt(
                            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        )
                        return Unit.INSTANCE
                    }
                    // The settings are updated before the enabled flags below are read.
                    label = 2
                    if (settings.updateSettings(this) === suspended) {
                        return suspended
                    }
                }
                // The local setting wins, then the remote one, and the default is true when both
                // are null. Example: local null and remote false disable it.
                val sessionsEnabled = settings.localSettings.sessionEnabled()
                    ?: settings.remoteSettings.sessionEnabled()
                    ?: true
                if (!sessionsEnabled) {
                    Boxing.boxInt(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
                } else {
                    // checkNotDeleted runs before the listener is added.
                    // Preconditions.checkNotNull throws on a null listener.
                    val app = sessions.app
                    val listener = BackgroundListener(17)
                    app.checkNotDeleted()
                    Preconditions.checkNotNull(listener)
                    app.backgroundListeners.add(listener)
                }
                return Unit.INSTANCE
            }
            11 -> {
                // capture2 is the report. capture1 holds the String passed to ReportTask.
                val report = capture2 as DelayedReport
                val state = label.toInt()
                if (state !in 0..3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(o)
                // Label 3 follows the final main-dispatcher block, so nothing is left to do.
                if (state == 3) {
                    return Unit.INSTANCE
                }
                // The steps run in a fixed order: a 300 ms delay, ReportTask on the IO dispatcher,
                // then UiBlock on the main dispatcher.
                if (state == 0) {
                    label = 1
                    if (Delays.delayMillis(300L, this) === suspended) {
                        return suspended
                    }
                }
                // Labels 0 and 1 reach this step, either after the delay finished at once or on
                // resuming from it.
                if (state <= 1) {
                    val io = AppDispatchers.ioDispatcher
                    val task = ReportTask(capture1 as String, report, null)
                    label = 2
                    if (CoroutineBuilders.withContext(task, io, this) === suspended) {
                        return suspended
                    }
                }
                // The UI block is the last step, so its completion ends the body.
                val main = AppDispatchers.mainDispatcher
                val finish = UiBlock(report, null, 27)
                label = 3
                if (CoroutineBuilders.withContext(finish, main, this) !== suspended) {
                    return Unit.INSTANCE
                }
                return suspended
            }
            12 -> return runPollingLoop(o)
            13 -> return runWithRetry(o)
            14 -> return tickBannerWhileNeeded(o)
            15 -> return updateSessionData(o)
            16 -> return drainBatches(o)
            17 -> return queryChangedTables(o)
            else -> {
                // capture2 is the target view and capture1 the object whose fields give the
                // dispatcher, the view call's arguments and the size params.
                val view = capture2 as View
                val background = capture1 as io.bidmachine.rendering.internal.meanbackground.x
                val params = background.a
                val state = label.toInt()
                if (state !in 0..2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(o)
                val loaded: Any?
                if (state == 2) {
                    loaded = o
                } else {
                    // On a fresh start the render task first runs for the view on the dispatcher
                    // taken from capture1. Label 1 then resumes at the bitmap request.
                    if (state == 0) {
                        val dispatcher = background.b.a.value as DispatcherContext
                        val render = ViewRenderTask(view, null, 5)
                        label = 1
                        if (CoroutineBuilders.withContext(render, dispatcher, this) === suspended) {
                            return suspended
                        }
                    }
                    label = 2
                    // The call wraps the intercepted continuation and is passed on wrapped.
                    // getResult returns the bitmap if it has already been delivered, or the
                    // suspended marker otherwise.
                    val call = CancellableCall(1, ContinuationInterception.intercepted(this))
                    call.initCancellability()
                    com.facebook.internal.c0.d(
                        view,
                        background.c,
                        params.a,
                        io.bidmachine.rendering.internal.event.d(call, 1)
                    )
                    call.invokeOnCancellation(io.bidmachine.rendering.internal.meanbackground.w.i)
                    loaded = call.getResult()
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A null bitmap ends the body with null and nothing is scaled.
                val bitmap = loaded as Bitmap?
                if (bitmap != null) {
                    val width = view.width
                    val height = view.height
                    val mode = params.d
                    var maxSize = params.b
                    val limit = params.c
                    // Unless mode.a is 1, maxSize is recomputed from maxSize, the limit and the
                    // limit divided by the view's larger side, and a negative result is clamped to
                    // 0.
                    when (mode.a) {
                        1 -> {}
                        else -> {
                            val limitF = limit.toFloat()
                            val factor = io.bidmachine.util.p.F(maxSize, limitF, limitF / Math.max(width, height))
                            maxSize = (if (factor < 0.0f) 0.0f else factor).toInt()
                        }
                    }
                    val scaled: Any? = try {
                        val bitmapWidth = bitmap.width
                        val bitmapHeight = bitmap.height
                        // A bitmap that fits in maxSize on both sides is returned unchanged.
                        if (bitmapWidth <= maxSize && bitmapHeight <= maxSize) {
                            bitmap
                        } else {
                            val target = maxSize.toFloat()
                            val widthF = bitmapWidth.toFloat()
                            val heightF = bitmapHeight.toFloat()
                            // The smaller ratio keeps the aspect ratio. Example: maxSize 512 on a
                            // 1024x768 bitmap gives min(0.5, 0.667) = 0.5, so the result is
                            // 512x384.
                            val min = Math.min(target / widthF, target / heightF)
                            val resized = Bitmap.createScaledBitmap(
                                bitmap,
                                (widthF * min).toInt(),
                                (heightF * min).toInt(),
                                true
                            )
                            // The source is recycled only when a separate bitmap came back, and
                            // errors from recycle are ignored.
                            if (resized !== bitmap) {
                                try {
                                    bitmap.recycle()
                                } catch (e: Throwable) {
                                }
                            }
                            resized
                        }
                    } catch (e: Throwable) {
                        // Any Throwable during scaling becomes ResultFailure, and the code below
                        // then falls back to the unscaled bitmap.
                        ResultFailure(e)
                    }
                    // A failed or null scaling result leaves the original bitmap as the value
                    // returned.
                    val scaledBitmap = if (scaled !is ResultFailure) scaled as Bitmap? else null
                    if (scaledBitmap == null) {
                        return bitmap
                    }
                    return scaledBitmap
                }
                return null
            }
        }
    }
}
