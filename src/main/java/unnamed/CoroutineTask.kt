/*
 * Runs one of ten suspend blocks, picked by kind, each working on the values captured in state and
 * input. The create method builds a fresh CoroutineTask with the same kind and its captured values
 * cast to the types that kind expects. The invoke method calls create and then invokeSuspend with
 * Unit, and invokeSuspend does the work. Each block sets resumed just before its suspending call,
 * so a later invokeSuspend carrying that call's outcome takes the resume branch instead of
 * starting over. A block that needs a value after the suspension stores it in state first. Results
 * are returned directly, wrapped in TaskResult, or replaced by COROUTINE_SUSPENDED when a call
 * suspends.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import com.lorrafen.block.puzzle.games.R
import com.google.android.gms.internal.ads.zzgdh
import io.bidmachine.iab.vast.processor.VastAd
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Coroutine body shared by several suspend blocks; [kind] picks the block,
 * [state] and [input] hold the values it captured.
 */
class CoroutineTask : SuspendLambdaBase, TwoArgFunction {
    // Set once the block has suspended, so the next call resumes it.
    @JvmField
    var resumed: Boolean = false

    /**
     * Selects the block in create and invokeSuspend: values 0 to 8 have their own branches, and
     * any other value falls to the last branch, which create always rebuilds with kind 9.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds a captured receiver for kinds 0, 3, 4, 5, 6 and 9, and the create argument for kinds
     * 2, 7 and 8. During a suspension it holds what the block reads back on resume: the ValuePair
     * in kind 1, the event source in kind 2, and the scope in kinds 7 and 8.
     */
    @JvmField
    var state: Any? = null

    /**
     * The second captured value, cast to a different type for each kind in create and
     * invokeSuspend; it is never reassigned after construction.
     */
    @JvmField
    val input: Any?

    constructor(state: Any?, input: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
        // Used by kinds that capture two values; the state set here can later be overwritten by
        // the block itself.
        this.kind = kind
        this.state = state
        this.input = input
    }

    /**
     * Used by kinds 1, 2, 7 and 8, which capture only input; state stays null until create or the
     * block assigns it.
     */
    constructor(input: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.input = input
    }

    /**
     * Makes a new instance for a fresh run, copying kind and casting the captured values, so a
     * value of the wrong type throws ClassCastException here rather than inside the block. For
     * kinds 2, 7 and 8 the incoming value, which is the scope passed through invoke, becomes
     * state; the other kinds drop it.
     */
    override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation {
        val kind = this.kind
        val captured = input
        return when (kind.toInt()) {
            0 -> {
                CoroutineTask(
                    state as Composition,
                    captured as View,
                    completion,
                    0.toByte()
                )
            }

            1 -> {
                CoroutineTask(captured as io.bidmachine.nativead.tasks.f, completion, 1.toByte())
            }

            2 -> {
                CoroutineTask(captured as io.bidmachine.rendering.internal.event.a, completion, 2.toByte()).apply {
                    this.state = value
                }
            }

            3 -> {
                CoroutineTask(
                    state as io.bidmachine.rendering.internal.meanbackground.k,
                    captured as TaskContext,
                    completion,
                    3.toByte()
                )
            }

            4 -> {
                CoroutineTask(
                    state as io.bidmachine.rendering.internal.repository.j,
                    captured as io.bidmachine.rendering.model.x0,
                    completion,
                    4.toByte()
                )
            }

            5 -> {
                CoroutineTask(
                    state as io.bidmachine.util.cache.n,
                    captured as File,
                    completion,
                    5.toByte()
                )
            }

            6 -> {
                CoroutineTask(
                    state as io.bidmachine.util.cache.p,
                    captured as File,
                    completion,
                    6.toByte()
                )
            }

            7 -> {
                CoroutineTask(captured as io.bidmachine.util.file.c, completion, 7.toByte()).apply {
                    this.state = value
                }
            }

            8 -> {
                CoroutineTask(captured as ViewabilityState, completion, 8.toByte()).apply {
                    this.state = value
                }
            }

            else -> {
                // Any kind outside 0 to 8 is rebuilt as kind 9, which invokeSuspend handles in its
                // else branch.
                CoroutineTask(
                    state as zzgdh,
                    captured as String,
                    completion,
                    9.toByte()
                )
            }
        }
    }

    /**
     * Treats receiver as the CoroutineScope and completion as the continuation, builds a new
     * instance through create and starts its invokeSuspend with Unit, so the resumed flag of this
     * instance is never touched. All branches do the same thing.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = kotlin.Unit
        val scope = receiver as CoroutineScope?
        val continuation = completion as TaskContinuation?
        return when (kind.toInt()) {
            0 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            1 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            2 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            3 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            4 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            5 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            6 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            7 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            8 -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
            else -> (create(scope, continuation) as CoroutineTask).invokeSuspend(unit)
        }
    }

    /**
     * On the first call resumed is false and the block runs up to its suspending call; if that
     * call returns COROUTINE_SUSPENDED, that value is returned so the caller waits. The next call
     * then arrives with the outcome in result. ResultKt.throwOnFailure rethrows a failed result
     * before any further work.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var unit: Any = kotlin.Unit
        val captured = input
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        val none: Any? = null
        when (kind.toInt()) {
            // Runs work under the composition's context and, when that completes or fails, clears
            // the composition-context tag on view only if the tag still points at this
            // composition, so a newer composition on the view is left alone; while suspended the
            // tag is not touched.
            0 -> {
                val composition = state as Composition
                val view = captured as View
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (error: Throwable) {
                        // On a failed resume the tag is cleared before the error is rethrown, so a
                        // failure never leaves a stale tag.
                        if (ViewCompositionUtil.get(view) === composition) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw error
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        resumed = true
                        // The outcome of ErrorMapper.runWith is returned only when it is
                        // COROUTINE_SUSPENDED; any other outcome falls through to clearing the tag
                        // and returning Unit.
                        val outcome = ErrorMapper.runWith(composition.context, SuspendBlock(2, null, 18.toByte()), this)
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        if (ViewCompositionUtil.get(view) === composition) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw error
                    }
                }
                if (ViewCompositionUtil.get(view) === composition) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }

            // Resolves a video URL with a VAST request, then loads it through a loader built from
            // fields of task. Every exit that does not suspend returns TaskResult holding either
            // ValuePair(uri, request) or a TaskFailure.
            1 -> {
                val task = captured as io.bidmachine.nativead.tasks.f
                val wasResumed = resumed
                var outcome: Any? = null
                run l2@{
                    val pair: ValuePair
                    val loaded: Any?
                    if (wasResumed) {
                        if (!wasResumed) {
                            Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        pair = state as ValuePair
                        ResultKt.throwOnFailure(result)
                        loaded = (result as TaskResult).value
                    } else {
                        ResultKt.throwOnFailure(result)
                        // When h.get() yields null, no request is made and the block ends with
                        // TaskFailure("Context is detached").
                        val context = task.h.get() as Context?
                        var parsed: Any? = null
                        if (context == null) {
                            val error = Exception("Context is detached")
                            parsed = TaskFailure(error)
                        } else {
                            try {
                                val request = io.bidmachine.iab.vast.i()
                                request.b_3 = io.bidmachine.iab.a.Stream
                                request.i(context, task.e, null)
                                val vastAd: VastAd? = request.d_3
                                val tag: io.bidmachine.iab.vast.tags.q? = if (vastAd != null) vastAd.c else null
                                var url: String? = if (tag != null) tag.b else null
                                // An empty URL is treated like a missing one, so both end as
                                // TaskFailure("Vast video url is empty").
                                if (url == null || url.length == 0) {
                                    url = null
                                }
                                if (url != null) {
                                    parsed = ValuePair(url, request)
                                } else {
                                    val error = Exception("Vast video url is empty")
                                    parsed = TaskFailure(error)
                                }
                            } catch (error: Exception) {
                                // Any Exception from the request is passed to
                                // io.bidmachine.core.a.i and turned into a TaskFailure instead of
                                // propagating.
                                io.bidmachine.core.a.i(error)
                                parsed = TaskFailure(error)
                            }
                        }
                        // Any value that is not a TaskFailure is taken as the ValuePair; for a
                        // failure, if TaskResult.exceptionOf supplies no exception,
                        // Exception("Unknown error") is used instead.
                        val parsedPair = (if (parsed is TaskFailure) null else parsed) as ValuePair?
                        if (parsedPair == null) {
                            val error = TaskResult.exceptionOf(parsed)
                            val failure = error ?: Exception("Unknown error")
                            outcome = TaskFailure(failure)
                            return@l2
                        }
                        pair = parsedPair
                        val selector = io.bidmachine.media3.exoplayer.trackselection.b(13.toByte())
                        val loader = io.bidmachine.nativead.tasks.c(
                            task.b, task.c, selector,
                            pair.first as String, task.f
                        )
                        // The pair is saved in state before suspending because the resume branch
                        // needs pair.second, the request, to build the final result.
                        state = pair
                        resumed = true
                        loaded = loader.a(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // Example: if the loader yields Uri u, the outcome is ValuePair(u, request);
                    // if it yields TaskFailure(e), the outcome is TaskFailure(e), or Unknown error
                    // when no exception is found.
                    val uri = (if (loaded !is TaskFailure) loaded else none) as Uri?
                    if (uri != null) {
                        outcome = ValuePair(uri, pair.second)
                    } else {
                        val error = TaskResult.exceptionOf(loaded)
                        val failure = error ?: Exception("Unknown error")
                        outcome = TaskFailure(failure)
                    }
                }
                // The early failures leave through return@l2 with outcome already set, so they are
                // wrapped here the same way as a loaded URI.
                return TaskResult(outcome)
            }

            // Registers an event.d wrapping a cancellable continuation with the event source a,
            // waits until that continuation is resumed, and returns its value cast to Unit. A
            // Throwable from registration, from a failed resume or from the cast makes the block
            // return null instead of throwing.
            2 -> {
                val wasResumed = resumed
                var outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val events = state as io.bidmachine.rendering.internal.event.a?
                    try {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } catch (error: Throwable) {
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = state as CoroutineScope?
                    val events = captured as io.bidmachine.rendering.internal.event.a
                    try {
                        // The event source is kept in state before registering so it is still
                        // there when the block resumes.
                        state = events
                        resumed = true
                        // The continuation is built from this task, intercepted, so resuming it
                        // resumes this block; getResult returns COROUTINE_SUSPENDED while no value
                        // has been delivered yet.
                        val continuation = kotlinx.coroutines.CancellableContinuation(1, ContinuationKt.intercepted(this))
                        continuation.initCancellability()
                        events.a(io.bidmachine.rendering.internal.event.d(continuation, 0.toByte()))
                        outcome = continuation.getResult()
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        return null
                    }
                }
                return try {
                    outcome as kotlin.Unit?
                } catch (error: Throwable) {
                    null
                }
            }

            // Reads the view from owner.g; if it is gone the block returns null without
            // suspending. Otherwise it passes the captured TaskContext and the view to owner.c.a
            // and returns that result cast to meanbackground.e.
            3 -> {
                val owner = state as io.bidmachine.rendering.internal.meanbackground.k
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val view = owner.g.get() as View?
                    if (view == null) {
                        return null
                    }
                    val context = captured as TaskContext?
                    val detector = owner.c
                    // On resume the value delivered in result is used directly as the outcome.
                    resumed = true
                    outcome = detector.a(context, view, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return outcome as io.bidmachine.rendering.internal.meanbackground.e?
            }

            // Takes the cache manager from j.d.value. If it is missing, the outcome is
            // TaskFailure(IllegalStateException) at once; otherwise the outcome is the result of
            // calling its c on x0.d. Either outcome is wrapped in a new TaskResult.
            4 -> {
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    // On resume the value arrives wrapped in TaskResult, so it is unwrapped here
                    // and wrapped again below.
                    outcome = (result as TaskResult).value
                } else {
                    ResultKt.throwOnFailure(result)
                    val cacheManager = (state as io.bidmachine.rendering.internal.repository.j).d
                        .value as io.bidmachine.util.cache.n?
                    if (cacheManager == null) {
                        val error = IllegalStateException("`MediaFileCacheManager` not found, check initialization")
                        outcome = TaskFailure(error)
                    } else {
                        val mediaFiles = (captured as io.bidmachine.rendering.model.x0).d
                        resumed = true
                        outcome = cacheManager.c(mediaFiles, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                }
                return TaskResult(outcome)
            }

            // Gets an object from cacheManager.e() and returns the result of its b for the
            // captured file unchanged, COROUTINE_SUSPENDED included; on resume the delivered
            // result is returned as it is.
            5 -> {
                val wasResumed = resumed
                var outcome: Any?
                if (wasResumed) {
                    if (wasResumed) {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val cacheManager = state as io.bidmachine.util.cache.n
                    val cacheDefaults: io.bidmachine.util.cache.a = io.bidmachine.util.cache.n.l
                    val metadata = cacheManager.e()
                    val file = captured as File
                    resumed = true
                    outcome = metadata.b(file, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Logs under the tag MediaFileMetadataManager and fetches the entry for file with
            // metadata.b. If an entry is found, a copy is written back through metadata.d and Unit
            // is returned; if none is found, the block returns null.
            6 -> {
                val file = captured as File
                val metadata = state as io.bidmachine.util.cache.p
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultKt.throwOnFailure(result)
                    metadata.b.c("MediaFileMetadataManager", LogMessage(file, 2.toByte()))
                    resumed = true
                    outcome = metadata.b(file, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val entry = outcome as io.bidmachine.util.cache.o?
                if (entry != null) {
                    // Example: an entry whose d is 4 is stored again with d set to 5 and the
                    // current Date; the remaining arguments are passed as shown.
                    metadata.d(io.bidmachine.util.cache.o.a(entry, null, entry.d + 1L, 0L, 0L, Date(), 183))
                    return unit
                }
                return null
            }

            // Calls task.a() repeatedly while the scope stays active, waiting for the interval in
            // the field task.a between calls through DelayKt.delayDuration. A throw from a call is
            // swallowed so the loop keeps going; once the scope is inactive the block returns
            // Unit.
            7 -> {
                val task = captured as io.bidmachine.util.file.c
                val wasResumed = resumed
                val scope: CoroutineScope?
                if (wasResumed) {
                    if (!wasResumed) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = state as CoroutineScope?
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = state as CoroutineScope?
                }
                while (ContextUtils.isActive(scope)) {
                    try {
                        task.a()
                    } catch (_: Throwable) {
                        // failures are ignored; the loop keeps running
                    }
                    val interval = task.a
                    // Scope and resumed are stored before each wait so that the resume branch can
                    // read the scope back and re-enter the loop after the delay.
                    state = scope
                    resumed = true
                    if (DelayKt.delayDuration(interval, this) === suspended) {
                        unit = suspended
                        // A suspended delay ends this call with COROUTINE_SUSPENDED; the loop
                        // carries on when the block is resumed.
                        break
                    }
                }
                return unit
            }

            // Polls the tracker's view. After each wait it runs every metric and calls handler.b
            // with the new value whenever the all-pass state flips. It stops the tracker and ends
            // when the view is gone, and it ends when tracking or attached is false.
            8 -> {
                val tracker = captured as ViewabilityState
                val wasResumed = resumed
                val scope: CoroutineScope?
                var checkNow: Boolean
                if (wasResumed) {
                    if (!wasResumed) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = state as CoroutineScope?
                    ResultKt.throwOnFailure(result)
                    // A resume always follows a delay, so the check runs first; a fresh start goes
                    // straight to the tracking test and the first delay.
                    checkNow = true
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = state as CoroutineScope?
                    checkNow = false
                }
                loop@ while (true) {
                    if (checkNow) {
                        check@ do {
                            var view: View? = null
                            try {
                                val viewRef: Reference<*>? = tracker.viewRef as WeakReference<*>?
                                view = if (viewRef != null) viewRef.get() as View? else null
                            } catch (error: Throwable) {
                                // A throw while reading the view skips this check; the loop goes
                                // on to the tracking test and the next delay.
                                break@check
                            }
                            val handler = (tracker.handlerHolder as io.bidmachine.util.viewabilityhandler.a).a
                            var allPassed = false
                            try {
                                // A missing view stops the tracker and leaves the loop, and the
                                // block returns Unit.
                                if (view == null) {
                                    tracker.stop()
                                    break@loop
                                }
                                val metrics = tracker.metrics as ArrayList<*>
                                val size = metrics.size
                                var index = 0
                                // The scan stops at the first metric that returns false, and a
                                // metric that throws counts as passing. For example, [throws,
                                // true] gives allPassed true, [true, false] gives false, and an
                                // empty list passes.
                                while (true) {
                                    if (index >= size) {
                                        allPassed = true
                                        break
                                    }
                                    val item = metrics[index]
                                    index++
                                    val metric = item as io.bidmachine.util.viewabilitytracker.metric.a
                                    try {
                                        if (!metric.a(view)) {
                                            allPassed = false
                                            break
                                        }
                                    } catch (error: Throwable) {
                                        // a failing metric does not block the others
                                    }
                                }
                            } catch (error: Throwable) {
                                break@check
                            }
                            val visible = tracker.visible as AtomicBoolean
                            try {
                                if (allPassed) {
                                    // compareAndSet makes handler.b fire only on a change: a
                                    // repeated all-pass check while visible is already true does
                                    // nothing.
                                    if (!visible.compareAndSet(false, true)) {
                                        checkNow = false
                                        continue@loop
                                    }
                                    // handler.a.u() runs at most once, guarded by handler.d, and
                                    // only while the field b is null.
                                    if (handler.b == null && handler.d.compareAndSet(false, true)) {
                                        handler.a.u()
                                    }
                                    handler.b(true)
                                    checkNow = false
                                    continue@loop
                                }
                                if (!visible.compareAndSet(true, false)) {
                                    checkNow = false
                                    continue@loop
                                }
                                handler.b(false)
                                checkNow = false
                                continue@loop
                            } catch (error: Throwable) {
                                // errors while updating visibility are ignored
                            }
                        } while (false)
                        // Reached only after a read or update threw; clearing checkNow sends the
                        // loop to the tracking test and the next delay.
                        checkNow = false
                        continue
                    }
                    // Both tracking and attached must be true to keep polling; otherwise the loop
                    // ends and the block returns Unit.
                    if (!(tracker.tracking as AtomicBoolean).get() || !(tracker.attached as AtomicBoolean).get()) {
                        break
                    }
                    // Scope and resumed are stored before each delay so that the resume path comes
                    // back in with checkNow set to true.
                    state = scope
                    resumed = true
                    if (DelayKt.delay(100L, this) === suspended) {
                        unit = suspended
                        break
                    }
                    checkNow = true
                }
                return unit
            }

            else -> {
                // Calls zzgdh.e once with the captured key and returns Unit, or
                // COROUTINE_SUSPENDED if that call suspends; on resume the block only checks
                // result for failure and returns Unit.
                val wasResumed = resumed
                ResultKt.throwOnFailure(result)
                if (!wasResumed) {
                    val loader = state as zzgdh
                    val key = captured as String
                    resumed = true
                    if (loader.e(key, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
