/*
 * Runs thirty different coroutine bodies from one class, with the byte variant picking the branch
 * in both create and invokeSuspend. A caller invokes the object with a receiver value and a
 * completion. invoke then uses create to build a fresh machine that keeps the same variant and the
 * captured slots, and starts it by passing Unit to invokeSuspend. Each branch does its setup on
 * the first pass and sets started just before its one suspending call, returning
 * COROUTINE_SUSPENDED if that call suspends. When the machine is resumed, started sends it
 * straight to the tail that uses the result. The started flag and the three untyped slots are the
 * only state kept between passes, so any slot rewritten before suspending must hold exactly what
 * the tail reads back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.work.CoroutineWorker
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.ActivityState
import com.adjust.sdk.AdjustSessionInfoImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/**
 * Coroutine body shared by several suspend lambdas; [variant] selects which one runs.
 */
class SuspendStateMachine : SuspendLambdaBase, BinaryFunction {

    // true once the body has passed its suspension point
    @JvmField
    var started: Boolean = false

    /**
     * Fixed at construction. create copies it into every new machine, and invokeSuspend switches
     * on it. Any value outside 0 to 28 takes the last branch, and create turns any unlisted value
     * into 29.
     */
    @JvmField
    val variant: Byte

    /**
     * First input slot. Many variants get the invoke receiver here from create. Several also use
     * it to keep a local across the suspension, or clear it to null once the resumed pass no
     * longer needs it.
     */
    @JvmField
    var slot1: Any? = null

    /**
     * Second input slot. Variants 26 and 27 get the invoke receiver here instead of in slot1. The
     * file copy in spilled overwrites it with the open file so that the resumed pass can close it.
     */
    @JvmField
    var slot2: Any? = null

    /**
     * Read-only third input. Every branch of create passes it unchanged to the new machine, so it
     * is shared by all runs made from one prototype.
     */
    @JvmField
    val slot3: Any?

    constructor(
        events: EventFlow,
        completion: Completion?,
        event: AnalyticsEvent,
        registrar: EventRegistrar,
    ) : super(2, completion) {
        // Typed constructor used only for variant 5. create rebuilds the event-registration body
        // with it, placing the flow in slot1, the event in slot2 and the registrar in slot3.
        variant = 5
        slot1 = events
        slot2 = event
        slot3 = registrar
    }

    /**
     * Used by variants 26 and 27. slot1 and slot2 start as null, and create writes the invoke
     * receiver into slot2 right after construction.
     */
    constructor(third: Any?, completion: Completion?, variant: Byte) : super(2, completion) {
        this.variant = variant
        slot3 = third
    }

    /**
     * Form used for most variants. create passes the captured slot2 and slot3 and, for branches
     * that take a receiver, then writes the invoke value into slot1. Variant 17 also builds its
     * nested variant-29 machine with this form: the lifecycle goes in slot2, the flow in slot3,
     * and the completion is null.
     */
    constructor(second: Any?, third: Any?, completion: Completion?, variant: Byte) : super(2, completion) {
        this.variant = variant
        slot2 = second
        slot3 = third
    }

    /**
     * Form used when all three captured slots are copied as they are and the invoke value is
     * ignored. create uses it for variants 0, 9, 15, 17, 18, 20 and 23.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Completion?, variant: Byte) :
        super(2, completion) {
        this.variant = variant
        slot1 = first
        slot2 = second
        slot3 = third
    }

    // Copies the channel into the file and trims the file to the copied length.
    private fun spilled(result: Any?): Any? {
        // Holds the resume result at first. On the first pass it is replaced by whatever copyTo
        // returns, which is either the suspension marker or the number of bytes copied, and the
        // tail uses that number for setLength.
        var value = result
        val resumed = started
        val file: RandomAccessFile
        val closeable: Closeable
        // Gathers a throwable from resumption, the copy or the truncation. This lets the closeable
        // be closed once at the end, with the error passed along, whichever step failed.
        var failure: Throwable? = null
        if (resumed) {
            if (!resumed) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, slot1 and slot2 both hold the file saved before suspending. A failed
            // result is caught here rather than thrown, so the tail still closes the file.
            file = slot1 as RandomAccessFile
            closeable = slot2 as Closeable
            try {
                ResultChecks.throwOnFailure(value)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            // On the first pass, a failed incoming result throws here, before any file is opened,
            // so nothing is left to close.
            ResultChecks.throwOnFailure(value)
            val scope = slot2 as ReadScope
            // Mode rw creates the file if it is missing and keeps any existing bytes. That is why
            // the length is cut back after the copy.
            file = RandomAccessFile(slot3 as File, "rw")
            closeable = file
            try {
                val source = scope.channel
                val channel: FileChannel = file.channel
                // Both slots are overwritten with the file before suspending. After resumption the
                // read scope is no longer read, and the tail needs the file both to trim it and to
                // close it.
                slot2 = file
                slot1 = file
                // started must be true before copyTo runs. copyTo gets this machine as its
                // continuation, and a later resume has to enter the resumed branch rather than
                // open the file a second time.
                started = true
                // Copies with no byte limit, using Long.MAX_VALUE. The return is either the count
                // of bytes copied or the suspension marker.
                value = SharedUtils.copyTo(source, channel, Long.MAX_VALUE, this)
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null) {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                // A suspended copy returns the marker with the file still open. The resumed pass
                // owns closing it.
                if (value === suspended) {
                    return suspended
                }
            }
        }
        if (failure == null) {
            try {
                // Trims the file to the copied length. For example, a 500-byte file overwritten by
                // 200 copied bytes ends at 200 bytes, instead of keeping 300 old bytes after the
                // new data.
                file.setLength((value as Number).toLong())
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure == null) {
            // On success the file is closed with no cause and Unit is returned.
            CloseableUtils.closeFinally(closeable, null)
            return kotlin.Unit
        }
        try {
            // Rethrows the failure that was recorded. The finally block passes that same failure
            // to closeFinally, so the file is closed on this path too.
            throw failure
        } finally {
            CloseableUtils.closeFinally(closeable, failure)
        }
    }

    /**
     * Makes a new machine for a single run. value is the receiver given to invoke. Variants that
     * take a receiver put it in a slot, and the rest drop it.
     */
    override fun create(value: Any?, completion: Completion): Completion {
        val third = slot3
        when (variant.toInt()) {
            // Variants that copy all three slots ignore value, so every run uses the inputs
            // captured in the prototype.
            0 -> return SuspendStateMachine(slot1, slot2, third, completion, 0)
            1 -> {
                // Receiver variants discard the prototype's slot1 and store the new value there,
                // so each run sees its own receiver and no run sees an earlier one.
                val machine = SuspendStateMachine(slot2, third, completion, 1)
                machine.slot1 = value
                return machine
            }
            2 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 2)
                machine.slot1 = value
                return machine
            }
            3 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 3)
                machine.slot1 = value
                return machine
            }
            // Variants 4, 13, 19 and 21 keep slot2 and slot3 but leave slot1 null. Their bodies
            // use slot1 only to save a value across the suspension.
            4 -> return SuspendStateMachine(slot2, third, completion, 4)
            // Variant 5 goes back through its typed constructor, so the casts to EventFlow,
            // AnalyticsEvent and EventRegistrar are checked when the machine is created, not
            // inside the body.
            5 -> return SuspendStateMachine(
                slot1 as EventFlow,
                completion,
                slot2 as AnalyticsEvent,
                third as EventRegistrar,
            )
            6 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 6)
                machine.slot1 = value
                return machine
            }
            7 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 7)
                machine.slot1 = value
                return machine
            }
            8 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 8)
                machine.slot1 = value
                return machine
            }
            9 -> return SuspendStateMachine(slot1, slot2, third, completion, 9)
            10 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 10)
                machine.slot1 = value
                return machine
            }
            11 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 11)
                machine.slot1 = value
                return machine
            }
            12 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 12)
                machine.slot1 = value
                return machine
            }
            13 -> return SuspendStateMachine(slot2, third, completion, 13)
            14 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 14)
                machine.slot1 = value
                return machine
            }
            15 -> return SuspendStateMachine(slot1, slot2, third, completion, 15)
            16 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 16)
                machine.slot1 = value
                return machine
            }
            17 -> return SuspendStateMachine(slot1, slot2, third, completion, 17)
            18 -> return SuspendStateMachine(slot1, slot2, third, completion, 18)
            19 -> return SuspendStateMachine(slot2, third, completion, 19)
            20 -> return SuspendStateMachine(slot1, slot2, third, completion, 20)
            21 -> return SuspendStateMachine(slot2, third, completion, 21)
            22 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 22)
                machine.slot1 = value
                return machine
            }
            23 -> return SuspendStateMachine(slot1, slot2, third, completion, 23)
            24 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 24)
                machine.slot1 = value
                return machine
            }
            25 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 25)
                machine.slot1 = value
                return machine
            }
            // Variants 26 and 27 receive the value in slot2. In 26 it is read as the task scope,
            // and slot1 is left free for the session id; in 27 it is the read scope for spilled.
            26 -> {
                val machine = SuspendStateMachine(third, completion, 26)
                machine.slot2 = value
                return machine
            }
            27 -> {
                val machine = SuspendStateMachine(third, completion, 27)
                machine.slot2 = value
                return machine
            }
            28 -> {
                val machine = SuspendStateMachine(slot2, third, completion, 28)
                machine.slot1 = value
                return machine
            }
            else -> {
                // Any unlisted variant becomes 29, which matches the default branch of
                // invokeSuspend.
                val machine = SuspendStateMachine(slot2, third, completion, 29)
                machine.slot1 = value
                return machine
            }
        }
    }

    /**
     * Every invocation runs on a new machine built by create, so separate calls never share
     * started or a mutated slot. Unit is always the first result handed to the body.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = kotlin.Unit
        // For variant 12 the body's own return value is thrown away and the marker is always
        // returned. That body has no normal result: if its collect returns, it calls
        // Unreachable.raise.
        if (variant.toInt() == 12) {
            (create(value, completion as Completion) as SuspendStateMachine).invokeSuspend(unit)
            return CoroutineMarker.COROUTINE_SUSPENDED
        }
        return (create(value, completion as Completion) as SuspendStateMachine).invokeSuspend(unit)
    }

    /**
     * Each branch ends in one of three ways: it returns its result, returns the suspension marker,
     * or throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        // false on the first pass and true on every later call. Each branch reads it to decide
        // whether result is the answer to its own earlier suspended call.
        val resumed = started
        when (variant.toInt()) {
            // Awaits the target through the awaiter, then calls dispose on slot3 if it is not
            // null. dispose runs after a resumed await and after one that returned at once. It is
            // skipped if the await or the result check throws.
            0 -> {
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val awaiter = slot1 as Awaiter
                    val target = slot2 as AwaitTarget
                    started = true
                    if (awaiter.await(target, this) === suspended) {
                        return suspended
                    }
                }
                val disposer = slot3 as Disposer?
                disposer?.dispose()
                return kotlin.Unit
            }
            1 -> {
                // The collector is read from slot1 before any branch, because slot1 is cleared
                // ahead of the emit.
                val collector = slot1 as ValueCollector?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val finder = slot2 as ActivityFinder
                    val ids = slot3 as IntArray
                    // The id array is copied twice, so findActivity gets an array separate from
                    // the one held in slot3.
                    val idsCopy = Arrays.copyOf(ids, ids.size)
                    val activity: Activity? =
                        finder.findActivity(finder.source, Arrays.copyOf(idsCopy, idsCopy.size), null)
                    // If no activity is found, nothing is emitted and the body returns Unit
                    // without suspending.
                    if (activity != null) {
                        // slot1 is cleared before emitting because the resumed pass reads nothing
                        // from it.
                        slot1 = null
                        started = true
                        if (collector!!.emit(activity, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return kotlin.Unit
            }
            2 -> {
                val unit = kotlin.Unit
                // slot1 holds the incoming state on the first pass, and it is written back before
                // persisting. The resumed pass therefore publishes the same state.
                val state = slot1 as ConsentState
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val log = ConsentLogging.log
                    val level = Level.INFO
                    if (log.enabled) {
                        log.logger.log(level, "Consent state changed: $state")
                    }
                    val receivers = slot2 as List<*>
                    val manager = slot3 as ConsentManager
                    // Each receiver is tried on its own. A throw from sendConsent is wrapped as a
                    // failure and logged, and the loop goes on, so one failing receiver does not
                    // stop the others from getting the state.
                    for (item in receivers) {
                        val receiver = item as ConsentReceiver
                        val attempt: Any? = try {
                            manager.sendConsent(receiver, state)
                            unit
                        } catch (e: Throwable) {
                            OutcomeFailure(e)
                        }
                        val error = Outcome.exceptionOrNull(attempt)
                        if (error != null) {
                            val errorLog = ConsentLogging.log
                            val severe = Level.SEVERE
                            // If severe logging is off, the failure is dropped without any record,
                            // and the loop moves to the next receiver.
                            if (!errorLog.enabled) {
                                continue
                            }
                            errorLog.logger.log(severe, "Unable send consent to " + receiver.name, error)
                        }
                    }
                    (slot3 as ConsentManager).currentConsent = state
                    // currentConsent changes before the persist call, so the manager already
                    // reports the new state while persisting is suspended.
                    val persister = (slot3 as ConsentManager).persister
                    slot1 = state
                    started = true
                    if (persister.persist(this) === suspended) {
                        return suspended
                    }
                }
                // The registry is updated and a change signal is offered only after persist has
                // completed. If persist throws, neither happens. The result of offer is not
                // checked.
                ConsentRegistry.current = state
                (slot3 as ConsentManager).changes.offer(unit)
                return unit
            }
            3 -> {
                val unit = kotlin.Unit
                val sessionRef = slot3 as ValueRef
                val tracker = slot2 as Tracker
                // The retry delays are in seconds and indexed by attempt, with the index clamped
                // to the last entry. For example, with delays [1, 2, 5], attempts 0, 1 and 2 wait
                // 1, 2 and 5 seconds, and attempt 3 and every later one waits 5.
                val delays = tracker.retryDelays as Array<Double>
                val log = tracker.log as LogGate
                val ready = tracker.dataReady as AtomicBoolean
                val scope = slot1 as TaskScope?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The first pass refreshes the handler and stores its activity state in
                    // sessionRef. If a state is present and the data is ready, it goes straight to
                    // the loop without waiting.
                    tracker.refreshHandler()
                    val handler = tracker.activityHandler as ActivityHandler?
                    val activityState: ActivityState? = handler?.activityState
                    sessionRef.element = activityState
                    if (activityState == null || !ready.get()) {
                        val level = Level.FINE
                        if (log.enabled) {
                            log.logger.log(level, "[AdjustStateTracker] activityState == null or data not ready")
                        }
                        // retryCount lives in the tracker and is incremented on every wait. Waits
                        // across repeated runs therefore keep moving toward the last delay.
                        val attempt = (tracker.retryCount as AtomicInteger).getAndIncrement()
                        val last = delays.size - 1
                        val delayMillis = DurationMath.toDuration(
                            delays[if (attempt > last) last else attempt],
                            DurationUnitKind.SECONDS,
                        )
                        // The scope is written back before suspending, as every wait in this
                        // branch does, so slot1 still holds it after resumption.
                        slot1 = scope
                        started = true
                        if (Delays.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                }
                while (true) {
                    // Each pass builds session info from sessionRef. If sessionRef is null, the
                    // cast throws; the throw is caught and logged as a failed attempt, and the
                    // loop goes on to refresh.
                    val attemptResult: Any? = try {
                        val state = sessionRef.element as ActivityState
                        val source = SdkSource.AdjustSdk
                        val info = AdjustSessionInfoImpl(state, source)
                        tracker.sessionInfo = info
                        (tracker.sessionInfoStore as StateStore).setValue(info)
                        // The new session info is both stored in the tracker's state store and
                        // handed to a posted tracker task.
                        tracker.post(TrackerTask(tracker, 1))
                        unit
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                    if (Outcome.exceptionOrNull(attemptResult) != null) {
                        val level = Level.SEVERE
                        if (log.enabled) {
                            log.logger.log(level, "[AdjustStateTracker] Failed to get Adjust Activity State, retry..")
                        }
                    }
                    // The loop ends with Unit only once a state is held and the data is ready. A
                    // successful build with data not yet ready still goes round again.
                    if (sessionRef.element != null && ready.get()) {
                        return unit
                    }
                    tracker.refreshHandler()
                    val handler = tracker.activityHandler as ActivityHandler?
                    val activityState: ActivityState? = handler?.activityState
                    sessionRef.element = activityState
                    // A fresh non-null state with the data ready loops straight back, so the
                    // session info is rebuilt from it without a delay.
                    if (activityState != null && ready.get()) {
                        continue
                    }
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[AdjustStateTracker] activityState == null or data not ready")
                    }
                    var attempt = (tracker.retryCount as AtomicInteger).getAndIncrement()
                    val last = delays.size - 1
                    if (attempt > last) {
                        attempt = last
                    }
                    val delayMillis = DurationMath.toDuration(delays[attempt], DurationUnitKind.SECONDS)
                    slot1 = scope
                    started = true
                    if (Delays.delay(delayMillis, this) === suspended) {
                        break
                    }
                }
                return suspended
            }
            // Loads a map through the holder's loader and stores the result of merging it with the
            // defaults map taken from the box in slot3.
            4 -> {
                val holder: ConfigHolder
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the holder comes back from slot1, where the first pass saved it,
                    // and result is the loaded map.
                    holder = slot1 as ConfigHolder
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    holder = slot2 as ConfigHolder
                    val loader = holder.loader
                    // The holder is saved in slot1 because slot2 is not read again after
                    // resumption.
                    slot1 = holder
                    started = true
                    loaded = loader.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                holder.values = MapUtils.merge(
                    loaded as Map<*, *>,
                    ((slot3 as ValueBox).value as ConfigDefaults).values,
                )
                return kotlin.Unit
            }
            // Unless the event skips common params, adds the registrar's common params, a sequence
            // number and the session number to the event data. It then logs the event and emits it
            // to the flow.
            5 -> {
                val registrar = slot3 as EventRegistrar
                val event = slot2 as AnalyticsEvent
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = slot1 as EventFlow
                    if (!event.skipsCommonParams()) {
                        val data: Bundle = event.data
                        // putAll runs first, so seq_num and session, written afterwards, replace
                        // any common param that has the same key.
                        data.putAll(registrar.commonParams)
                        // incrementAndGet gives each event the counter's next value, so two
                        // registrations running at once never get the same seq_num.
                        data.putInt("seq_num", registrar.sequence.incrementAndGet())
                        data.putInt("session", registrar.owner.session.number)
                    }
                    val log = AnalyticsLogging.log
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "Register event $event")
                    }
                    // The event data is already filled in before started is set, so a suspended
                    // emit resumes only into the Unit tail.
                    started = true
                    if (events.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }
            // Launches one task per analytics provider in the given scope, waits for all of them
            // with joinAll, and then logs that the data was deleted.
            6 -> {
                val scope = slot1 as TaskScope?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val providers = (slot2 as AnalyticsHub).providers as Iterable<*>
                    val context = slot3 as Context
                    val capacity = CollectionUtils.sizeOrDefault(providers, 10)
                    // One job is collected per provider, so joinAll waits on exactly the tasks
                    // launched here and on none started elsewhere.
                    val jobs = ArrayList<Any?>(capacity)
                    for (provider in providers) {
                        jobs.add(
                            Coroutines.launch(
                                scope,
                                null,
                                null,
                                ProviderTask(provider as AnalyticsProvider, context, null, 7),
                                3,
                            ),
                        )
                    }
                    // slot1 is cleared before joinAll because the resumed pass only logs and
                    // returns.
                    slot1 = null
                    started = true
                    if (JobUtils.joinAll(jobs, this) === suspended) {
                        return suspended
                    }
                }
                val log = AnalyticsLogging.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(level, "Analytics data was deleted")
                }
                return kotlin.Unit
            }
            // Waits for the hub initializer's ready signal. It then chains the hub event flow
            // through the provider and a catch block, and launches the chain in the scope.
            7 -> {
                val hub = slot2 as AnalyticsHub
                val scope = slot1 as TaskScope?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val signal = hub.initializer.readySignal()
                    // The scope is written back into slot1 because the resumed pass needs it to
                    // launch the flow.
                    slot1 = scope
                    started = true
                    if (Signals.awaitReady(signal, this) === suspended) {
                        return suspended
                    }
                }
                val events = hub.events
                val provider = slot3 as AnalyticsProvider
                val stage = FlowStage(events, provider, 9)
                val block = ProviderBlock(hub, provider, null, 1)
                val transform = FlowTransform(stage, block, 3)
                val catchBlock = CatchBlock(3, null, 8)
                // The launched flow runs in the scope, and this body returns Unit right after
                // launchIn without waiting on that collection.
                FlowLaunch.launchIn(FlowPair(transform, catchBlock, 4), scope)
                return kotlin.Unit
            }
            // Collects a flow built from the source model with a relay bound to the send scope,
            // the source and the change listener. The body ends with Unit once collection ends.
            8 -> {
                val source = slot2 as SourceModel
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sendScope = slot1 as SendScope
                    val flow = FlowBuilders.fromBlock(ReadBlock(source, 1))
                    val listener = slot3 as ChangeListener
                    val collector = RelayCollector(sendScope, source, listener, 1)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }
            // Waits for the first value of the session state that is non-null and passes the
            // filter, then decides whether to start app-time tracking.
            9 -> {
                val store = slot1 as SessionStore
                val tracker = slot2 as AppTimeTracker
                val prefs = tracker.prefs
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = store.state
                    val nonNull = NonNullFlow(state)
                    val filtered = FilterFlow(nonNull, 2)
                    started = true
                    if (FlowTerminals.first(filtered, this) === suspended) {
                        return suspended
                    }
                }
                // The tracking flag has three states: false ends the body here, null is first
                // resolved and stored, and true starts tracking.
                if (!Equality.areEqual(prefs.trackingEnabled(), false)) {
                    if (prefs.trackingEnabled() == null) {
                        // A missing flag is set from the session count. A count of 0 or 1 stores
                        // true, and a count of 2 or more stores false.
                        val firstSession = store.sessionCounter.count <= 1
                        val editor: SharedPreferences.Editor = prefs.preferences.edit()
                        editor.putBoolean("app_time_state", firstSession)
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, without blocking this coroutine.
                        editor.apply()
                    }
                    // The flag is read again here, after any value stored just above.
                    if (Equality.areEqual(prefs.trackingEnabled(), true)) {
                        val log = AppTimeLogging.log
                        val level = Level.CONFIG
                        if (log.enabled) {
                            log.logger.log(level, "[AppTime] start AppTime tracking")
                        }
                        (slot3 as AppTimeStarter).start(tracker)
                    }
                }
                return kotlin.Unit
            }
            // Queues each ad event to the log, then acts on its ordinal. Ordinal 0 does nothing
            // more; 1 counts an impression, reports it and emits revenue; 2 counts a click and
            // records its time; 3 and 4 do nothing more; any other ordinal returns null.
            10 -> {
                val data = slot3 as AdEventData
                val controller = slot2 as BannerController
                val event = slot1 as AdEvent?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val eventLog = controller.eventLog
                    val counters = controller.counters
                    val current = event!!
                    (eventLog.sink.value as EventQueue).add(LoggedEvent(current, data))
                    val ordinal = current.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3 && ordinal != 4) {
                                    io.bidmachine.g.a()
                                    return null
                                }
                            } else {
                                val clicks = counters.clicks
                                val properties = AdCounters.PROPERTIES
                                // Counters are read and stored through PROPERTIES, with index 1
                                // for clicks and index 0 for impressions. Each event adds exactly
                                // one, so a count of 4 becomes 5.
                                val count = clicks.getValue(counters, properties[1]) + 1
                                clicks.store(counters, properties[1], count)
                                val clickState = controller.clickState
                                val log = MisclickLogging.log
                                val level = Level.FINE
                                if (log.enabled) {
                                    log.logger.log(level, "[MisclickDetector] onClick")
                                }
                                // Marks the click as having happened and stores the current
                                // wall-clock time in the controller's click state.
                                clickState.clicked = true
                                clickState.clickTime = System.currentTimeMillis()
                            }
                        } else {
                            val impressions = counters.impressions
                            val properties = AdCounters.PROPERTIES
                            val count = impressions.getValue(counters, properties[0]) + 1
                            impressions.store(counters, properties[0], count)
                            // The impression is reported with the event details and the placement
                            // id of the banner set in the controller settings.
                            controller.reporter.trackImpression(
                                data.details(),
                                controller.settings.banner.placement.id,
                            )
                            val revenueFlow = controller.revenueFlow
                            val format = AdFormat.BANNER
                            val revenue = data.details().revenue()
                            val revenueEvent = RevenueEvent(format, revenue)
                            // slot1 is cleared before emitting because the resumed pass only
                            // returns Unit.
                            slot1 = null
                            started = true
                            if (revenueFlow.emit(revenueEvent, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return kotlin.Unit
            }
            // Checks that the scope is still active, stamps the timer's start time once, loads
            // content, displays it, and returns the content as the result.
            11 -> {
                val loader = slot3 as ContentLoader
                val scope = slot1 as TaskScope?
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // ensureActive runs before any work, so a cancelled scope stops the body
                    // before the timer or the loader are touched.
                    Jobs.ensureActive(scope)
                    val timer = slot2 as LoadTimer
                    // A startedAt of 0 means it is not yet set, so repeated runs keep the first
                    // start time. For example, a timer stamped at 1000 ms stays at 1000 on later
                    // runs.
                    if (timer.startedAt == 0L) {
                        timer.startedAt = System.currentTimeMillis()
                    }
                    slot1 = null
                    started = true
                    loaded = loader.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // On resume, the display call gets the same content that the body then returns.
                loader.display(loaded as LoadedContent)
                return loaded
            }
            // Seeds a ref with the current observed value, then collects the observed value with a
            // relay that holds the filter, the ref and the downstream collector.
            12 -> {
                val observed = slot2 as ObservableValue
                val collector = slot1 as ValueCollector?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    // On the first pass, result is handed to checkedRef rather than to
                    // throwOnFailure, and the ref it returns holds the last value seen.
                    val ref = RefFactory.checkedRef(result)
                    ref.element = observed.value
                    val filter = slot3 as ChangeFilter
                    val relay = RelayCollector(filter, ref, collector, 2)
                    slot1 = null
                    started = true
                    if (observed.collect(relay, this) === suspended) {
                        return suspended
                    }
                }
                // Reaching this point means collect returned normally. That is treated as
                // unreachable, so the body never yields a regular value.
                Unreachable.raise()
                return null
            }
            // Looks up a file for the key on the IO dispatcher, parses it as JSON into a model,
            // and caches the result in memory. If no entry is found, it caches an entry that
            // carries only the key.
            13 -> {
                val repository = slot3 as CacheRepository
                val key = slot2 as String
                var owner: CacheRepository? = null
                var loaded: Any? = null
                var failure: Throwable? = null
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the repository comes back from slot1. A failed result is recorded
                    // here instead of thrown, so the fallback entry is still cached.
                    owner = slot1 as CacheRepository
                    try {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val store = repository.store
                        slot1 = repository
                        started = true
                        val io = IoDispatchers.io
                        // withContext runs the file lookup on the io dispatcher and returns either
                        // the file or the suspension marker.
                        loaded = Coroutines.withContext(FileLookup(store, key, null, 0), io, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        owner = repository
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failure in the lookup, the read or the parse becomes an OutcomeFailure, and
                // that is treated the same as no entry. A missing file, an unreadable one and one
                // with bad JSON all produce the same placeholder.
                val outcome: Any? = if (failure != null) {
                    OutcomeFailure(failure)
                } else {
                    try {
                        val file = loaded as File
                        // A path that is not a regular file, such as a directory or a missing
                        // path, gives null without reading.
                        if (file.isFile) {
                            val json: CachedEntryJson? = owner!!.gson.fromJson(
                                FileText.readText(file, TextCharsets.defaultCharset),
                                CachedEntryJson::class.java,
                            )
                            if (json != null) ModelMapper.toModel(json) else null
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                val entry = (if (outcome is OutcomeFailure) null else outcome) as CachedEntry?
                val value: Any = entry ?: CachedEntry(key, null, null, null)
                repository.cache.put(key, value)
                return value
            }
            // Produces a channel from slot3 in the given scope and emits every item it yields to
            // the collector.
            14 -> {
                val unit = kotlin.Unit
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = slot1 as TaskScope
                    val collector = slot2 as ValueCollector
                    val inbox = (slot3 as ProducedFlow).produce(scope)
                    started = true
                    val emitted = ChannelFlows.emitAll(collector, inbox, true, this)
                    // Any result other than the marker is mapped to Unit first. The body therefore
                    // returns Unit once emitAll finishes, whatever emitAll itself returned.
                    if ((if (emitted !== suspended) unit else emitted) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Collects the flow into the subscription collector. finish is called on the
            // subscription whether collection ends normally or with a failure, and the failure is
            // rethrown after finish.
            15 -> {
                val subscription: SubscriptionBase = slot3 as Subscription
                var failure: Throwable? = null
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failed result is kept rather than thrown, so finish still runs
                    // before it is rethrown.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val flow = slot1 as FlowSource
                        val collector = slot2 as SubscriptionCollector
                        started = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    subscription.finish()
                    throw failure
                }
                subscription.finish()
                return kotlin.Unit
            }
            // Sends the item through the emitter and wraps the outcome in a SendResult. The value
            // is Unit on success and a ClosedResult holding the exception on failure, so the
            // caller gets the error as a value instead of a throw.
            16 -> {
                var value: Any = kotlin.Unit
                var failure: Throwable? = null
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = slot2 as Emitter
                    val item = slot3
                    try {
                        started = true
                        // The emitter receives this machine first and the item second. A throw
                        // from send is caught so that it ends up inside the SendResult.
                        if (emitter.send(this, item) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val outcome: Any = if (failure != null) OutcomeFailure(failure) else value
                if (outcome is OutcomeFailure) {
                    val error = Outcome.exceptionOrNull(outcome)
                    value = ClosedResult(error)
                }
                return SendResult(value)
            }
            // Builds a channel flow from a nested variant-29 machine, which collects the flow for
            // the lifecycle's STARTED stage. It then feeds each produced item to the binary
            // function in slot3.
            17 -> {
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = slot1 as FlowSource
                    val lifecycle = (slot2 as LifecycleHost).lifecycle
                    val produced = FlowFactory.channelFlowOf(SuspendStateMachine(lifecycle, flow, null, 29))
                    val function = slot3 as BinaryFunction
                    val collector = FunctionCollector(function)
                    started = true
                    if (produced.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }
            // Builds a Gson for this run with the adapter factory and the ConfigValue
            // deserializer. It then chains config reads, parsing, DistinctFlow and the filter
            // stage, and forwards the results to the consumer.
            18 -> {
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = slot1 as ConfigSourceApi
                    val deserializer = ConfigDeserializer()
                    val source = api as ConfigSource
                    val builder = GsonBuilder().registerTypeAdapterFactory(AdapterFactory())
                    // The deserializer is registered for ConfigValue, so every ConfigValue in the
                    // parsed data goes through it.
                    val gson: Gson = builder.registerTypeAdapter(ConfigValue::class.java, deserializer).create()
                    val reads = BlockFlow(ConfigReadBlock(source, null, 1))
                    val parse = ConfigParseBlock(source, gson, null, 4)
                    val parsed = FlowPair(reads, parse, 5)
                    val distinct = DistinctFlow(parsed, 15)
                    val filter = slot2 as ConfigFilter
                    val stage = FlowStage(distinct, filter, 22)
                    val consumer = slot3 as ConfigConsumer
                    val collector = ForwardCollector(consumer, 5)
                    started = true
                    if (stage.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }
            // Counts with the query and publishes the count as a single string inside CountState.
            // For example, a count of 42 becomes the list containing "42".
            19 -> {
                val sink: StateSink
                val counted: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sink = slot1 as MutableStateSink
                    ResultChecks.throwOnFailure(result)
                    counted = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = slot2 as CounterRepository
                    sink = repository.state
                    val query = slot3 as CountQuery
                    // The sink is saved in slot1 so that the resumed pass can update it after the
                    // count arrives.
                    slot1 = sink
                    started = true
                    counted = repository.count(query, this)
                    if (counted === suspended) {
                        return suspended
                    }
                }
                // The count is cut to an Int before it becomes text, so a Long result above
                // Int.MAX_VALUE does not keep its value.
                val list = SharedUtils.singletonList((counted as Number).toInt().toString())
                sink.update(CountState(list))
                return kotlin.Unit
            }
            // Waits for the first update that passes the filter, then invokes the callback. The
            // callback runs on success and after a failure, and the failure is rethrown once it
            // has run.
            20 -> {
                val callback = slot2 as Callback
                var failure: Throwable? = null
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val updates = slot1 as UpdatesFlow
                        val filter = slot3 as UpdateFilter
                        val stage = FlowStage(updates, filter, 29)
                        started = true
                        if (FlowTerminals.first(stage, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    callback.invoke()
                    throw failure
                }
                callback.invoke()
                return kotlin.Unit
            }
            // Asks the worker for its foreground info and completes the request's future with that
            // value.
            21 -> {
                val request: ForegroundRequest
                val info: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    request = slot1 as ForegroundRequest
                    ResultChecks.throwOnFailure(result)
                    info = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    request = slot2 as ForegroundRequest
                    val worker = slot3 as CoroutineWorker
                    // The request is saved in slot1 because the resumed pass reads it from there
                    // to complete the future.
                    slot1 = request
                    started = true
                    // the suspend function is called with this state machine as its continuation
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    info = (worker::getForegroundInfo as (Completion) -> Any?)(this)
                    if (info === suspended) {
                        return suspended
                    }
                }
                request.future.set(info)
                return kotlin.Unit
            }
            // Starts collecting the store state into a renderer bound to the scope, and returns
            // the marker straight after starting. A later resume returns Unit.
            22 -> {
                val scope = slot1 as TaskScope?
                var value: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        value = kotlin.Unit
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = (slot2 as ScreenModel).store.state
                    val renderer = slot3 as StateRenderer
                    val collector = ForwardCollector(scope, renderer, 7)
                    // slot1 is cleared before collecting, and the resumed pass reads nothing from
                    // it.
                    slot1 = null
                    started = true
                    state.collect(collector, this)
                    value = suspended
                }
                return value
            }
            // Runs the request block for the client and request in the execution context from
            // slot1. It returns that block's result, or the marker if it suspends; on resume the
            // result is returned as it is.
            23 -> {
                var value: Any?
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val context = slot1 as ExecutionContext
                    val client = slot2 as RequestClient
                    val request = slot3 as Request
                    val block = ContextBlock(client, request, null, 7)
                    started = true
                    value = Coroutines.withContext(block, context, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Queues a task that carries the function, a pending result, a snapshot of the queue
            // state and the caller's context. It starts the loop if the loop was idle, then awaits
            // the pending result.
            24 -> {
                val queue = slot2 as RequestQueue
                var value: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = slot1 as TaskScope
                    val pending = CompletableResult()
                    val snapshot = queue.stateHolder.snapshot()
                    val function = slot3 as BinaryFunction
                    // The task captures the caller's coroutine context, so the queued function is
                    // tied to the caller's scope and not to the loop's.
                    val context: ExecutionContext = scope.coroutineContext
                    val task = QueuedTask(function, pending, snapshot, context)
                    val loop = queue.loop
                    val sent = (loop.channel as MessageChannel).trySend(task)
                    // If the channel is closed, its cause is thrown, or a ChannelClosedException
                    // when it closed without a cause.
                    if (sent is ClosedResult) {
                        val cause = SendResult.causeOf(sent)
                        throw cause ?: ChannelClosedException("Channel was closed normally", 1)
                    }
                    if (sent !is FailedResult) {
                        // Only the call that moves the counter up from 0 launches the loop. For
                        // example, a first enqueue moves it from 0 to 1 and launches, and a second
                        // moves it from 1 to 2 and does not.
                        if (((loop.counter as StoreHandle).counter as AtomicInteger).getAndIncrement() == 0) {
                            Coroutines.launch(loop.scope as TaskScope, null, null, LoopBlock(loop, null, 16), 3)
                        }
                        started = true
                        value = pending.await(this)
                        if (value === suspended) {
                            value = suspended
                        }
                    } else {
                        // A send result that is neither closed nor successful fails with a check
                        // message, and value stays null.
                        StateErrors.fail("Check failed.")
                    }
                }
                return value
            }
            // Copies the byte source into the channel of the write scope with no limit. Any
            // failure cancels the job: a cancellation passes through as it is, and other errors
            // are wrapped as a "Receive failed" cancellation before being rethrown.
            25 -> {
                val job = slot3 as TaskJob
                var copied: Any? = null
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        copied = result
                    } catch (e: CancellationException) {
                        // Cancelling the job before rethrowing means both the job and the caller
                        // see the same cancellation.
                        Jobs.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        Jobs.cancel(job, CancellationFactory.create("Receive failed", e))
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = slot1 as WriteScope
                    try {
                        val source = slot2 as ByteSource
                        val sink = scope.channel
                        started = true
                        copied = ByteCopy.copyTo(source, sink, Long.MAX_VALUE, this)
                        if (copied === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        Jobs.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        Jobs.cancel(job, CancellationFactory.create("Receive failed", e))
                        throw e
                    }
                }
                try {
                    (copied as Number).toLong()
                } catch (e: CancellationException) {
                    Jobs.cancel(job, e)
                    throw e
                } catch (e: Throwable) {
                    Jobs.cancel(job, CancellationFactory.create("Receive failed", e))
                    throw e
                }
                return kotlin.Unit
            }
            // Takes a new session id, waits for the first status, and maps it to a session state.
            // It launches the session update, resets the timer, starts a sync if one is set, and
            // sends a SessionStarted event.
            26 -> {
                val manager = slot3 as SessionManager
                val scope = slot2 as TaskScope?
                val sessionId: String
                val status: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the id comes back from slot1, so the session keeps the id that was
                    // taken before suspending.
                    sessionId = slot1 as String
                    ResultChecks.throwOnFailure(result)
                    status = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    sessionId = manager.idProvider.nextId()
                    val statusFlow = manager.statusFlow
                    // The scope and the id are saved before suspending, and nextId is called only
                    // once per run.
                    slot2 = scope
                    slot1 = sessionId
                    started = true
                    status = FlowTerminals.first(statusFlow, this)
                    if (status === suspended) {
                        return suspended
                    }
                }
                val current = status as Status
                // An inactive status gives InactiveState. An active status with a detail gives
                // ActiveState holding that detail, and an active status with a null detail gives
                // UnknownState.
                val state: Any = if (!current.active) {
                    InactiveState.INSTANCE
                } else {
                    val detail = current.detail
                    if (detail != null) ActiveState(detail) else UnknownState.INSTANCE
                }
                // This launch sits outside the try, so a throw from it propagates, while a failure
                // in the steps after it comes back inside the Outcome.
                Coroutines.launch(manager.scope, null, null, SessionBlock(manager, sessionId, state, null, 7), 3)
                val outcome: Any? = try {
                    manager.timer.reset()
                    val syncer = manager.syncer
                    if (syncer != null) {
                        // The sync runs only when a syncer is set, and it is launched in the
                        // syncer's own scope.
                        Coroutines.launch(syncer.scope as TaskScope, null, null, ContextBlock(syncer, null, 18), 3)
                    }
                    val tracker = manager.tracker
                    // The event time is the wall clock read just before the event is sent. trySend
                    // does not wait, and its result is not checked.
                    val now = System.currentTimeMillis()
                    val startedEvent = SessionStarted(now, sessionId)
                    (tracker.events as MessageChannel).trySend(startedEvent)
                    kotlin.Unit
                } catch (e: Throwable) {
                    OutcomeFailure(e)
                }
                // The Outcome holds Unit if the timer, sync and event steps all succeeded, or the
                // first failure among them.
                return Outcome(outcome)
            }
            // Variant 27 is the file copy, kept in its own method, spilled.
            27 -> return spilled(result)
            // Calls the scoped function with the scope and the collector, and returns Unit once
            // the function has completed.
            28 -> {
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = slot1 as TaskScope
                    val function = slot2 as ScopedFunction
                    val collector = slot3 as ValueCollector
                    started = true
                    if (function.invoke(scope, collector, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }
            else -> {
                // Default branch, which runs as variant 29. It collects the flow into the emit
                // scope while the lifecycle is at the STARTED stage, then closes the emit channel
                // once repeatOnLifecycle returns.
                val emitScope: EmitScope
                if (resumed) {
                    if (!resumed) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    emitScope = slot1 as EmitScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    emitScope = slot1 as EmitScope
                    val lifecycle = slot2 as LifecycleRef
                    val stage = LifecycleStage.STARTED
                    val flow = slot3 as FlowSource
                    val block = ContextBlock(flow, emitScope, null, 22)
                    // emitScope is written back into slot1 so the resumed pass can close the
                    // channel.
                    slot1 = emitScope
                    started = true
                    if (LifecycleRepeat.repeatOnLifecycle(lifecycle, stage, block, this) === suspended) {
                        return suspended
                    }
                }
                (emitScope as EmitChannel).close(null)
                return kotlin.Unit
            }
        }
    }
}
