/*
 * A three-argument suspend lambda whose kind picks one of six small flow jobs, each run on a fresh
 * copy so that started, first and second belong to one call. Kinds 0, 3 and 5 emit all of a
 * derived flow into the given collector: mapped consent states, an operator over the owner's
 * events, or a block flow or empty flow chosen by a Boolean. Kind 1 emits a store snapshot into a
 * session flow. Kind 4 emits a generated fallback session after an init error. Kind 2 runs a block
 * under a new child job linked to the scope's job.
 */
package unnamed

import android.util.Log

class SessionInitLambda : SuspendLambda, TernaryFunction {
    @JvmField
    var started: Boolean = false
    /**
     * kind is fixed at construction and selects the branch in both invoke and invokeSuspend.
     * captured holds that branch's dependency and is cast to a different type per kind.
     */
    @JvmField
    val kind: Byte
    @JvmField
    val captured: Any?
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * The kind-1 constructor takes all of its inputs up front. The other two constructors leave
     * first and second for invoke to fill.
     */
    constructor(
        sessionStore: MutableSharedFlow,
        session: SessionData,
        dataStore: DataStoreHolder,
        continuation: Continuation
    ) : super(3, continuation) {
        kind = 1
        first = sessionStore
        second = session
        captured = dataStore
    }

    constructor(continuation: Continuation, captured: Any?, kind: Byte) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Same fields as the previous constructor with the parameters in the other order. Kinds 2 and
     * 4 use this one, while kinds 0, 3 and 5 use the previous one.
     */
    constructor(captured: Any?, continuation: Continuation, kind: Byte) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    override fun invoke(receiver: Any?, value: Any?, continuation: Any?): Any? {
        val unit = UnitType.INSTANCE
        val captured = this.captured
        when (kind.toInt()) {
            0 -> {
                val collector = receiver as FlowCollector
                val lambda = SessionInitLambda(continuation as Continuation, captured as ConsentStateStore, 0.toByte())
                lambda.first = collector
                lambda.second = value
                return lambda.invokeSuspend(unit)
            }
            1 -> {
                // Kind 1 builds its copy from this instance's own first and second, so receiver
                // and value play no part here.
                return SessionInitLambda(
                    first as MutableSharedFlow,
                    second as SessionData,
                    captured as DataStoreHolder,
                    continuation as Continuation
                ).invokeSuspend(unit)
            }
            2 -> {
                val holder = receiver as JobHolder
                val block = value as UnaryFunction
                val lambda = SessionInitLambda(captured as ScopeHolder, continuation as Continuation, 2.toByte())
                // For kind 2 the block goes in first and the job holder in second, the reverse of
                // the collector kinds.
                lambda.second = holder
                lambda.first = block
                return lambda.invokeSuspend(unit)
            }
            3 -> {
                val collector = receiver as FlowCollector
                val lambda = SessionInitLambda(continuation as Continuation, captured as FlowOwner, 3.toByte())
                lambda.first = collector
                lambda.second = value
                return lambda.invokeSuspend(unit)
            }
            4 -> {
                val collector = receiver as FlowCollector
                val error = value as Throwable
                val lambda = SessionInitLambda(captured as SessionRepository, continuation as Continuation, 4.toByte())
                lambda.first = collector
                lambda.second = error
                return lambda.invokeSuspend(unit)
            }
            else -> {
                val collector = receiver as FlowCollector
                val lambda = SessionInitLambda(continuation as Continuation, captured as StateSource, 5.toByte())
                lambda.first = collector
                lambda.second = value
                return lambda.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitType.INSTANCE
        val captured = this.captured
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = first as FlowCollector
                    val mapped = StateFlowSource.map(
                        (captured as ConsentStateStore).states as StateFlowSource,
                        StateMapper()
                    )
                    val transformed = FlowTransform(mapped, 1.toByte())
                    first = null
                    second = null
                    started = true
                    // Unit is returned unless emitAll suspends. A later resume only rethrows
                    // failures and returns Unit.
                    if (FlowEmitters.emitAll(collector, transformed, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val dataStore = captured as DataStoreHolder
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sessionStore = first as MutableSharedFlow
                    // The snapshot pairs the session payload with the store's key, current value
                    // and fallback, all read when this first runs.
                    val snapshot = StoreSnapshot(
                        (second as SessionData).payload,
                        dataStore.key,
                        dataStore.current(),
                        dataStore.fallback()
                    )
                    started = true
                    if (sessionStore.emit(snapshot, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val job: CompletableJobHandle
                var failure: Throwable? = null
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    val holder = second as JobHolder
                    val block = first as UnaryFunction
                    val parent = holder.job
                    // The child of the holder's current job then replaces it in the holder, so a
                    // later call parents its own child to this one.
                    val child = ChildJob(parent)
                    // The !! throws if the scope's context has no job element.
                    val element = (captured as ScopeHolder).scope.context.get(ContextKeys.JOB)!!
                    val parentJob = element as ParentJob
                    // cancel the child job together with the surrounding job, and drop the link once the child is done
                    val handle = parentJob.invokeOnCompletion(CompletionCallback(child, 23.toByte()))
                    child.invokeOnCompletion(CompletionCallback(handle, 24.toByte()))
                    job = child
                    try {
                        holder.job = child
                        // second is switched to the child job so that a resume at this kind can
                        // complete it.
                        second = child
                        started = true
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    job = second as CompletableJobHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On failure the job is made completing exceptionally, the throwable is rethrown,
                // and complete still runs in the finally block. On success the job just completes
                // and Unit is returned.
                if (failure != null) {
                    try {
                        (job as CompletableJobBase).makeCompleting(CompletedExceptionally(failure, false))
                        throw failure
                    } finally {
                        (job as CompletableJobBase).complete()
                    }
                }
                (job as CompletableJobBase).complete()
                return outcome
            }
            3 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = first as FlowCollector
                    val events = (captured as FlowOwner).events as MutableSharedFlow
                    val operator = FlowOperator(events, 14.toByte())
                    first = null
                    second = null
                    started = true
                    if (FlowEmitters.emitAll(collector, operator, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = first as FlowCollector
                    val error = second as Throwable
                    // A new session is generated so the collector gets a SessionState in place of
                    // the error. The error message and the new session id are logged at debug
                    // level.
                    val details = (captured as SessionRepository).generator.generate(null)
                    val fallback = SessionState(details, null, null)
                    Log.d(
                        "FirebaseSessions",
                        "Init session datastore failed with exception message: " + error.message +
                            ". Emit fallback session " + details.sessionId
                    )
                    first = null
                    started = true
                    if (collector.emit(fallback, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = first as FlowCollector
                    val flow: Flow
                    // A true value emits from a block over the state source, and false uses
                    // EmptyFlow, so the collector receives nothing and emitAll returns at once.
                    if (second as Boolean) {
                        val source = captured as StateSource
                        val block = SuspendBlock(source, null, 12.toByte())
                        flow = BlockFlow(block)
                    } else {
                        flow = EmptyFlow.INSTANCE
                    }
                    first = null
                    second = null
                    started = true
                    if (FlowEmitters.emitAll(collector, flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
