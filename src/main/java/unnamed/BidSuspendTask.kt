/*
 * Runs one of eighteen suspendable blocks, chosen by caseIndex: an ads config refresh, banner
 * overlay drawing, an Amazon bid with a timeout, billing readiness, file, analytics and database
 * helpers, flow and channel helpers, an image content observer and a cached media file lookup. The
 * constructors put captured values into the slots arg0 to arg3. create copies an instance with a
 * new completion, and for most cases it puts the incoming receiver into arg0; invoke runs that
 * copy from the start. invokeSuspend reads the slots for its case and sets status before a
 * suspending call, then returns COROUTINE_SUSPENDED if the callee suspends. When called again it
 * takes the status branch, reading result and any slots saved before suspending.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.View
import com.amazon.device.ads.DTBAdSize
import java.io.File
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger

// Объединённые приостанавливаемые блоки: ветку выбирает caseIndex,
// status отмечает, что блок уже был запущен и теперь возобновляется.
class BidSuspendTask private constructor(
    val caseIndex: Byte,
    var arg0: Any?,
    var arg1: Any?,
    var arg2: Any?,
    val arg3: Any?,
    var status: Boolean,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), BinaryFunction {

    /**
     * Builds the case-16 task. Provider, background, rect and offsets go into arg0 through arg3,
     * and flag goes into status. For this case status carries a plain boolean argument, not a
     * resume marker.
     */
    constructor(
        provider: io.bidmachine.ads.networks.adaptiverendering.e,
        background: io.bidmachine.rendering.internal.meanbackground.b,
        rect: Rect,
        offsets: IntArray,
        flag: Boolean,
        completion: ContinuationRef?
    ) : this(16, provider, background, rect, offsets, flag, completion)

    /**
     * Builds the case-17 task. value goes into arg0 and is later passed along with the file, and
     * arg1 starts empty until the looked-up object is saved there before suspending. The
     * repository goes into arg2 and the list into arg3.
     */
    constructor(
        repository: io.bidmachine.rendering.internal.repository.j,
        list: List<*>,
        value: Any?,
        completion: ContinuationRef?
    ) : this(17, value, null, repository, list, false, completion)

    /**
     * These constructors fill the slots from the end: one value goes into arg3, two into arg2 and
     * arg3, three into arg1 to arg3 and four into arg0 to arg3. In every one of them the last
     * captured value lands in arg3, unfilled slots start null and status starts false.
     */
    constructor(value: Any?, completion: ContinuationRef?, caseIndex: Byte) :
        this(caseIndex, null, null, null, value, false, completion)

    constructor(first: Any?, second: Any?, completion: ContinuationRef?, caseIndex: Byte) :
        this(caseIndex, null, null, first, second, false, completion)

    constructor(first: Any?, second: Any?, third: Any?, completion: ContinuationRef?, caseIndex: Byte) :
        this(caseIndex, null, first, second, third, false, completion)

    /**
     * Cases 1, 6 and 15 use this four-value form, because every slot they need is captured state
     * and none of them takes a receiver in arg0 from create.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: ContinuationRef?,
        caseIndex: Byte
    ) : this(caseIndex, first, second, third, fourth, false, completion)

    /**
     * Builds a new task of the same case for the given completion by copying the captured slots.
     * In the copy, status starts false except in case 16, which carries its flag across. For most
     * cases the incoming value becomes arg0 of the copy: a coroutine scope, a producer scope, a
     * channel result or a stream signal, depending on the case.
     */
    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        val captured = arg3
        return when (caseIndex.toInt()) {
            0 -> {
                val task = BidSuspendTask(arg1 as AdsInitManager, arg2 as InitSource, captured as InitRequest, completion, 0.toByte())
                task.arg0 = value
                task
            }
            // Cases 1, 6 and 15 ignore value and copy all four slots unchanged.
            1 -> BidSuspendTask(
                arg0 as BannerOverlayController, arg1 as OverlayHost, arg2 as ValueProvider,
                captured as ValueProvider, completion, 1.toByte()
            )
            2 -> {
                val task = BidSuspendTask(arg1 as AmazonBidRequest, arg2 as CancellableCont, captured as BidCallback, completion, 2.toByte())
                task.arg0 = value
                task
            }
            3 -> {
                val task = BidSuspendTask(captured as LoadTarget, completion, 3.toByte())
                task.arg0 = value
                task
            }
            4 -> {
                val task = BidSuspendTask(captured as BillingManager, completion, 4.toByte())
                task.arg0 = value
                task
            }
            5 -> {
                val task = BidSuspendTask(arg1 as StateSource, arg2 as LoadRequest, captured as StateSource, completion, 5.toByte())
                task.arg0 = value
                task
            }
            6 -> BidSuspendTask(arg0 as FileStore, arg1 as String, arg2 as DirectoryKind, captured as String, completion, 6.toByte())
            7 -> {
                val task = BidSuspendTask(arg1 as RemoteWriter, arg2 as String, captured as WriteOptions, completion, 7.toByte())
                task.arg0 = value
                task
            }
            8 -> {
                val task = BidSuspendTask(arg1 as SignedReporter, arg2 as AnalyticsEvent, captured as ActionStep, completion, 8.toByte())
                task.arg0 = value
                task
            }
            9 -> {
                val task = BidSuspendTask(arg2 as CloseHandler, captured as ForwardSource, completion, 9.toByte())
                task.arg0 = value
                task
            }
            10 -> {
                val task = BidSuspendTask(arg2 as ValueRef, captured as FlowSink, completion, 10.toByte())
                task.arg0 = value
                task
            }
            11 -> {
                // Case 11 passes arg3 through without a cast, because it may be the CLOSED marker
                // or an object that is later handed to fail.
                val task = BidSuspendTask(arg1 as UpstreamFlow, arg2 as MergedSink, arg3, completion, 11.toByte())
                task.arg0 = value
                task
            }
            12 -> {
                val task = BidSuspendTask(arg1 as ViewState, arg2 as ViewHandle, captured as BinaryFunction, completion, 12.toByte())
                task.arg0 = value
                task
            }
            13 -> {
                val task = BidSuspendTask(arg1 as AppDatabase, arg2 as CancellableCont, captured as TransactionBlock, completion, 13.toByte())
                task.arg0 = value
                task
            }
            14 -> {
                val task = BidSuspendTask(arg1 as ImagesWatcher, arg2 as Handler, captured as HandlerThread, completion, 14.toByte())
                task.arg0 = value
                task
            }
            15 -> BidSuspendTask(
                arg0 as ValueRef, arg1 as OverlaySession, arg2 as LifecycleHost,
                captured as LifecycleWatcher, completion, 15.toByte()
            )
            // Case 16 forwards its current status as the flag, so the copy keeps the boolean given
            // when it was built.
            16 -> BidSuspendTask(
                arg0 as io.bidmachine.ads.networks.adaptiverendering.e,
                arg1 as io.bidmachine.rendering.internal.meanbackground.b,
                arg2 as Rect, captured as IntArray, status, completion
            )
            else -> BidSuspendTask(arg2 as io.bidmachine.rendering.internal.repository.j, captured as List<*>, arg0, completion)
        }
    }

    /**
     * Called as a two-argument function, with value as the receiver and completion as the caller's
     * continuation. It runs a fresh copy from create, starting with Unit as its result, so the
     * status and slots of this instance are not changed.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as ContinuationRef) as BidSuspendTask).invokeSuspend(kotlin.Unit)
    }

    /**
     * Dispatches on caseIndex. A branch returns its final value, or stores what it needs in the
     * slots and returns COROUTINE_SUSPENDED. When called again with status set, it continues from
     * the suspension point, and result holds the callee's value or failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unknownMessage = "Unknown error"
        val unit: Any? = kotlin.Unit
        val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        val extra = arg3
        when (caseIndex.toInt()) {
            0 -> {
                val manager = arg1 as AdsInitManager
                // The run block turns the update outcome into a value: Unit on success, or a
                // FailureResult for errors thrown inside its try blocks. Because of this, the
                // fallback and cleanup code below runs in both cases.
                val outcome: Any? = run {
                    var changed: Any? = null
                    // This is the resumed call. result is the value from the config update, or a
                    // failure, which rethrowFailure raises and the catch wraps.
                    if (status) {
                        if (!status) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultChecks.rethrowFailure(result)
                            changed = result
                        } catch (e: Throwable) {
                            return@run FailureResult(e)
                        }
                    } else {
                        // A failure already in result is rethrown before the try, so it leaves
                        // invokeSuspend instead of reaching the fallback handling below.
                        ResultChecks.rethrowFailure(result)
                        try {
                            val repository = manager.configStore.value as ConfigRepository
                            arg0 = null
                            status = true
                            // Starts the config update on the repository held by configStore, with
                            // status already set, so that a suspension resumes into the branch
                            // above.
                            changed = ConfigRepository.updateDefault(repository, false, null, this, 6)
                            if (changed === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return@run FailureResult(e)
                        }
                    }
                    try {
                        // A result that is not a Boolean throws here and is handled the same as a
                        // failed update.
                        val changedFlag = changed as Boolean
                        val log = AdsInitLogs.log
                        val level = Level.INFO
                        if (log.enabled) {
                            log.logger.log(level, "Allow init ads: New config received. Changed: " + changedFlag)
                        }
                        unit
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                val source = arg2 as InitSource
                val request = extra as InitRequest
                // On failure the manager makes three calls in this order: applyFallback with the
                // source and request id, trackEvent with config_tmax_change, and then fallbackTo
                // with the whole request.
                val error = Outcome.errorOf(outcome)
                if (error != null) {
                    val log = AdsInitLogs.log
                    val level = Level.SEVERE
                    if (log.enabled) {
                        log.logger.log(level, "Allow init ads: Failed to update config", error)
                    }
                    val requestId = request.id
                    manager.applyFallback(source, requestId, true)
                    manager.trackEvent("config_tmax_change", null, true)
                    manager.fallbackTo(request)
                }
                // Reached whether the update succeeded or failed, so anything waiting on
                // configReady is released and updateInProgress is cleared.
                manager.configReady.complete(unit)
                manager.updateInProgress.set(false)
                return unit
            }
            1 -> {
                val zoneProvider = extra as ValueProvider
                val placeProvider = arg2 as ValueProvider
                val controller = arg0 as BannerOverlayController
                // This is the resumed call, after the main-dispatcher step has finished. Only a
                // failure in result matters here.
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.rethrowFailure(result)
                } else {
                    ResultChecks.rethrowFailure(result)
                    // CoroutineStep for the controller runs on the main dispatcher first. The
                    // logging and the overlay launch below wait until it completes, and its return
                    // value is not used.
                    status = true
                    val mainDispatcher = MainDispatcherHolder.dispatcher
                    if (CoroutineBuilders.runIn(CoroutineStep(controller, null, 6.toByte()), mainDispatcher, this) === suspended) {
                        return suspended
                    }
                }
                val log = CcProtectLogs.log
                val level = Level.FINE
                if (log.enabled) {
                    // Both providers are invoked only when FINE logging is enabled. The place
                    // provider must return an OverlayPlace, or the cast throws.
                    log.logger.log(
                        level,
                        "[CC_PROTECT] drawZonedBannerOverlay: config [place = " +
                            (placeProvider.invoke() as OverlayPlace).name + ", zone = " + zoneProvider.invoke() + "]"
                    )
                }
                val view: View = (arg1 as OverlayHost).view
                // The draw task is launched in the controller's own scope and its job is stored in
                // overlayJob. This block does not wait for it and returns Unit straight away.
                controller.overlayJob = CoroutineBuilders.launchDefault(
                    controller.scope, null, null,
                    OverlayDrawTask(controller, view, zoneProvider, placeProvider, null), 3
                )
                return unit
            }
            2 -> {
                val continuation = arg2 as CancellableCont
                val callback = extra as BidCallback
                val request = arg1 as AmazonBidRequest
                // tag must be a String. It starts every log line for this request.
                val tag = request.tag as String
                val scope = arg0 as TaskScope
                // The run block produces the Exception to log, while a normal finish returns Unit
                // from inside it and skips the error path. Only Exception is caught, so other
                // Throwables leave invokeSuspend.
                val failure: Exception = run {
                    var response: Any? = null
                    // This is the resumed call. result is whatever the timeout call produced for
                    // the awaited bid.
                    if (status) {
                        if (!status) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultChecks.rethrowFailure(result)
                            response = result
                        } catch (e: Exception) {
                            return@run e
                        }
                    } else {
                        ResultChecks.rethrowFailure(result)
                        try {
                            val log = AmazonBidLogs.log
                            val level = Level.INFO
                            if (log.enabled) {
                                log.logger.log(level, tag + " Start loading bid (tMax: " + request.config().tMax + "ms)")
                            }
                            // The bid request runs as a separate async task in scope, and only the
                            // await step below is wrapped by the timeout. The tMax limit therefore
                            // covers waiting for the bid, not starting it.
                            val bidCall: DeferredValue = CoroutineBuilders.asyncDefault(
                                scope, null, null, AsyncStep(callback, request, null, 11.toByte()), 3
                            )
                            TimeoutSupport.checkActive(scope.coroutineContext)
                            // tMax is read as milliseconds. For example, a tMax of 1500 becomes a
                            // 1500 ms timeout value.
                            val timeout = SharedHelpers.toDurationValue(request.config().tMax, DurationUnitKind.MILLISECONDS)
                            val awaitBid = SuspendStep(bidCall, null, 13.toByte())
                            arg0 = null
                            status = true
                            response = TimeoutSupport.runWithTimeout(timeout, awaitBid, this)
                            if (response === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            return@run e
                        }
                    }
                    try {
                        // The outcome is mapped as follows. A BidError passes its error message to
                        // onFailure. A BidSuccess reports the price points for the size of its
                        // first ad. A null result reports no_fill. Any other type throws and ends
                        // in the error path.
                        val outcome = response as BidOutcome?
                        if (outcome is BidError) {
                            callback.onFailure(outcome.error.message)
                        } else if (outcome is BidSuccess) {
                            // getDTBAds() must have at least one element here. If it is empty, the
                            // index throws and the error is logged as a bid error.
                            val size = outcome.response.getDTBAds()[0] as DTBAdSize
                            callback.onSuccess(outcome.response.getPricePoints(size))
                        } else {
                            if (outcome != null) {
                                throw UnexpectedBranchError(10.toByte())
                            }
                            callback.onFailure("no_fill")
                        }
                        // The continuation is resumed with the outcome only if its current state
                        // is ActiveState.
                        if (continuation.currentState() is ActiveState) {
                            continuation.resumeWith(outcome)
                        }
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                // On the error path, a missing exception message is replaced by Unknown error, and
                // an active continuation is resumed with null. The callback is not called on this
                // path.
                val log = AmazonBidLogs.log
                val level = Level.SEVERE
                if (log.enabled) {
                    val logger: Logger = log.logger
                    val message = failure.message
                    LogHelpers.logJoined(tag, " bid error: ", message ?: unknownMessage, logger, level)
                }
                if (continuation.currentState() is ActiveState) {
                    continuation.resumeWith(null)
                }
                return unit
            }
            3 -> {
                val target = extra as LoadTarget
                val scope = arg0 as TaskScope
                val output: Any?
                val tasks: List<*>
                // This is the resumed call. The task list was saved in arg1 and arg2 before
                // suspending, so it is read back from there.
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    tasks = arg2 as List<*>
                    val saved = arg1 as List<*>
                    ResultChecks.rethrowFailure(result)
                    output = saved
                } else {
                    ResultChecks.rethrowFailure(result)
                    // Starts three LoadStep tasks for the same target at once, with step kinds 7,
                    // 8 and 9, all in scope.
                    tasks = ArrayUtils.listOfArray(
                        arrayOf<Awaitable>(
                            CoroutineBuilders.asyncDefault(scope, null, null, LoadStep(7.toByte(), target, null), 3),
                            CoroutineBuilders.asyncDefault(scope, null, null, LoadStep(8.toByte(), target, null), 3),
                            CoroutineBuilders.asyncDefault(scope, null, null, LoadStep(9.toByte(), target, null), 3)
                        )
                    )
                    // ждём первый завершившийся из трёх
                    val selector = RaceSelector(context)
                    // The await clause of every task is registered with the same selector, so the
                    // selection finishes as soon as any one of the three finishes.
                    for (task in tasks) {
                        selector.register((task as Awaitable).onAwaitClause(), SelectStep(2, null, 3.toByte()))
                    }
                    arg0 = null
                    arg1 = tasks
                    arg2 = tasks
                    status = true
                    if (RaceSelector.awaitSelection(selector, this) === suspended) {
                        return suspended
                    }
                    output = tasks
                }
                // After the selection, every task in the list is cancelled, including any still
                // running. The list itself is the return value, not the value from the selection.
                for (task in tasks) {
                    (task as DeferredCoroutineTask).cancel(null)
                }
                return output
            }
            4 -> {
                var scope = arg0 as TaskScope
                // The run block turns errors into values: Unit on success or a FailureResult. The
                // check after it decides which errors leave the block.
                val outcome: Any? = run {
                    val manager: BillingManager
                    if (status) {
                        if (!status) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // This is the resumed call. scope and manager were saved in arg2 and arg1
                        // before suspending.
                        scope = arg2 as TaskScope
                        manager = arg1 as BillingManager
                        try {
                            ResultChecks.rethrowFailure(result)
                        } catch (e: Throwable) {
                            return@run FailureResult(e)
                        }
                    } else {
                        ResultChecks.rethrowFailure(result)
                        manager = extra as BillingManager
                        try {
                            // Suspends until the ready signal of the billing connection fires.
                            // status is set first, so the resume lands in the branch above.
                            val signal = manager.connection.readySignal as ReadySignal
                            arg0 = null
                            arg1 = manager
                            arg2 = scope
                            status = true
                            if (signal.await(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return@run FailureResult(e)
                        }
                    }
                    try {
                        // Once the connection is ready, a follow-up step for the manager is
                        // launched in scope without waiting for it, and only then is readiness
                        // logged.
                        CoroutineBuilders.launchDefault(scope, null, null, SuspendStep(manager, null, 17.toByte()), 3)
                        val log = BillingLogs.log
                        val level = Level.FINE
                        if (log.enabled) {
                            log.logger.log(level, "billingClient Ready")
                        }
                        unit
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                val error = Outcome.errorOf(outcome)
                if (error != null) {
                    // A CancellationException is rethrown instead of logged, so cancelling the
                    // scope still cancels this coroutine. Any other error is only logged as a
                    // warning, and the block returns Unit.
                    if (error is CancellationException) {
                        throw error
                    }
                    val log = BillingLogs.log
                    val level = Level.WARNING
                    if (log.enabled) {
                        log.logger.log(level, "billingClient init error", error)
                    }
                }
                return unit
            }
            5 -> {
                val scope = arg0 as TaskScope
                var output: Any? = null
                // This is the resumed call. result is the value chosen by the selection.
                if (status) {
                    if (status) {
                        ResultChecks.rethrowFailure(result)
                        output = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    // Two tasks run at the same time: one collects the StateSource from arg1, and
                    // the other runs a step for the LoadRequest from arg2.
                    val first: DeferredCoroutineTask = CoroutineBuilders.asyncDefault(
                        scope, null, null, CollectStep(arg1 as StateSource, null, 1.toByte()), 3
                    )
                    val second: DeferredCoroutineTask = CoroutineBuilders.asyncDefault(
                        scope, null, null, SuspendStep(arg2 as LoadRequest, null, 25.toByte()), 3
                    )
                    val source = extra as StateSource
                    val selector = RaceSelector(context)
                    // The step paired with a clause runs when that task finishes first. If the
                    // first task wins, the CancelStep built on the second task runs. If the second
                    // task wins, the EmitStep built on the first task and the source from arg3
                    // runs.
                    selector.register(first.selectClause(), CancelStep(second, null, 6.toByte()))
                    selector.register(second.selectClause(), EmitStep(first, source, null, 9.toByte()))
                    arg0 = null
                    status = true
                    // The block returns the selection's value, or COROUTINE_SUSPENDED.
                    output = RaceSelector.awaitSelection(selector, this)
                    if (output === suspended) {
                        output = suspended
                    }
                }
                return output
            }
            6 -> {
                val directory: Any?
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.rethrowFailure(result)
                    // This is the resumed call. result is the directory resolved by the store.
                    directory = result
                } else {
                    ResultChecks.rethrowFailure(result)
                    val store = arg0 as FileStore
                    val name = arg1 as String
                    val kind = arg2 as DirectoryKind
                    status = true
                    // Resolves the directory for the name and kind. status is set first, so a
                    // suspended lookup resumes above.
                    directory = store.resolveDirectory(name, kind, this)
                    if (directory === suspended) {
                        return suspended
                    }
                }
                // The directory must be a File. The file name from arg3 is joined to it, so a
                // directory /cache/img and a name a.png give /cache/img/a.png. Only a File object
                // is built; nothing is created on disk.
                val dir = directory as File
                val fileName = extra as String
                return File(dir, fileName)
            }
            7 -> {
                if (status) {
                    if (status) {
                        try {
                            ResultChecks.rethrowFailure(result)
                        } catch (e: Throwable) {
                            // ошибка записи намеренно игнорируется
                        }
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    // A failure already in result is rethrown here, outside the try, so unlike a
                    // failure from the write itself it does leave the block.
                    ResultChecks.rethrowFailure(result)
                    val writer = arg1 as RemoteWriter
                    val fileName = arg2 as String
                    val options = extra as WriteOptions
                    try {
                        arg0 = null
                        status = true
                        // Writes fileName with the options from arg3. status is set first, so a
                        // suspended write resumes into the branch above, and either way the block
                        // returns Unit.
                        if (writer.write(fileName, options, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // ошибка записи намеренно игнорируется
                    }
                }
                return unit
            }
            8 -> {
                val callback = extra as ActionStep
                // The run block produces the stored row id as a Long, or a FailureResult for a
                // disabled config, an empty key, a mapping error or a database error.
                val outcome: Any? = run {
                    var stored: Any? = null
                    if (status) {
                        if (!status) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultChecks.rethrowFailure(result)
                            stored = result
                        } catch (e: Throwable) {
                            return@run FailureResult(e)
                        }
                    } else {
                        ResultChecks.rethrowFailure(result)
                        val reporter = arg1 as SignedReporter
                        val event = arg2 as AnalyticsEvent
                        try {
                            // Reporting must be enabled in the lazily loaded config. Otherwise
                            // nothing is stored, and the callback receives a failure with the
                            // message Disabled by config.
                            if (!(((reporter.configLazy as LazyRef) as SyncLazy).value as ReportingConfig).enabled) {
                                throw Exception("Disabled by config")
                            }
                            // Both apiKey and hmacKey must have a nonzero length. If either is
                            // empty, the result is the failure Empty apiKey or hmacKey, and the
                            // event is neither mapped nor stored.
                            if ((reporter.apiKey as String).length == 0 || (reporter.hmacKey as String).length == 0) {
                                throw Exception("Empty apiKey or hmacKey")
                            }
                            val store = (reporter.storeLazy as UnsafeLazy).value as EventStore
                            val mapped = (reporter.mapper as EventMapper).map(event)
                            arg0 = null
                            status = true
                            val dao = store.dao
                            // The new row gets id 0L and the mapped kind, time and content. The
                            // insert runs through DbCalls.runInDatabase with a step holding the
                            // dao and the entity, and status is already set so that a suspension
                            // resumes above.
                            val entity = EventEntity(0L, mapped.kind, mapped.time, mapped.content)
                            val database = dao.database
                            stored = DbCalls.runInDatabase(this, ActionStep(dao, entity, 13.toByte()), database, false, true)
                            if (stored === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return@run FailureResult(e)
                        }
                    }
                    try {
                        // A result that is not a Number fails this conversion and is reported as a
                        // failure.
                        val id = (stored as Number).toLong()
                        id
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // On success the callback receives an Outcome of Unit, so the row id is not passed
                // on. A failure is wrapped again and passed as an Outcome of that FailureResult.
                if (outcome !is FailureResult) {
                    callback.invoke(Outcome(unit))
                }
                val error = Outcome.errorOf(outcome)
                if (error != null) {
                    val failure = FailureResult(error)
                    callback.invoke(Outcome(failure))
                }
                return unit
            }
            9 -> {
                val producer = arg0 as ChannelScope
                val job: JobHandle
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This is the resumed call. producer and job were saved in arg0 and arg1
                    // before suspending.
                    job = arg1 as LaunchedJob
                    ResultChecks.rethrowFailure(result)
                } else {
                    ResultChecks.rethrowFailure(result)
                    // Forwarding from the source into producer runs as a separately launched job
                    // in producer's scope, while this coroutine waits on the close handler.
                    job = CoroutineBuilders.launchDefault(
                        producer, null, null, ForwardStep(extra as ForwardSource, producer, null, 23.toByte()), 3
                    )
                    val closer = arg2 as CloseHandler
                    arg0 = producer
                    arg1 = job
                    status = true
                    if (FlowAwait.awaitCompletion(closer, this) === suspended) {
                        return suspended
                    }
                }
                // Both steps happen only after the wait on the close handler returns: first the
                // forwarding job is cancelled, then the producer is closed.
                job.cancel(null)
                (producer as ChannelProducer).close(null)
                return unit
            }
            10 -> {
                val ref: ValueRef
                // This is the resumed call, after the emit has finished. ref is read back from
                // arg1.
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = arg1 as ValueRef
                    ResultChecks.rethrowFailure(result)
                } else {
                    ResultChecks.rethrowFailure(result)
                    // arg0 is the channel result this task was created with. While the channel is
                    // open, each received value overwrites ref.element and the block returns, so
                    // only the latest value is kept. For example, receiving 1 and then 2 leaves 2.
                    val raw = (arg0 as ChannelOutcome).value
                    ref = arg2 as ValueRef
                    val closed = raw is ChannelClosed
                    if (!closed) {
                        ref.element = raw
                    }
                    val sink = extra as FlowSink
                    if (!closed) {
                        return unit
                    }
                    // If the channel closed with an error, that error is thrown and nothing is
                    // emitted.
                    val error = ChannelOutcome.errorOf(raw)
                    if (error != null) {
                        throw error
                    }
                    // A null element means nothing was received, so nothing is emitted. The
                    // NULL_VALUE token stands for a null that was received, and it is emitted as
                    // null.
                    val latest = ref.element
                    if (latest != null) {
                        val value = if (latest !== FlowTokens.NULL_VALUE) latest else null
                        arg0 = raw
                        arg1 = ref
                        status = true
                        if (sink.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Only a closed channel reaches this line. ref is then marked with the DONE token
                // after the last value has been emitted or skipped.
                ref.element = FlowTokens.DONE
                return unit
            }
            11 -> {
                val sink = arg2 as MergedSink
                if (status) {
                    if (status) {
                        ResultChecks.rethrowFailure(result)
                        return unit
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.rethrowFailure(result)
                    // arg0 is a StreamSignal, and its ordinal picks the action. Ordinal 0 collects
                    // the upstream flow into the merged sink, 1 does nothing, and 2 completes or
                    // fails the sink.
                    val ordinal = (arg0 as StreamSignal).ordinal
                    if (ordinal == 0) {
                        val upstream = arg1 as UpstreamFlow
                        status = true
                        // status is set before collecting, so a suspended collection resumes into
                        // the branch above, which only checks result.
                        if (upstream.collect(sink, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        // For ordinal 2, arg3 being the CLOSED marker means a normal end. Any
                        // other value in arg3 is passed to fail.
                        if (extra === SharedHelpers.CLOSED) {
                            sink.complete()
                            return unit
                        }
                        sink.fail(extra)
                        return unit
                    }
                    io.bidmachine.g.a()
                }
                return null
            }
            12 -> {
                if (status) {
                    if (status) {
                        ResultChecks.rethrowFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    val scope = arg0 as TaskScope
                    // Runs the UiStep, built from the view state, the handle, the scope and the
                    // function in arg3, on the immediate variant of the main dispatcher and waits
                    // for it. Its value is dropped, and the block returns Unit.
                    val immediate = MainDispatcherHolder.dispatcher.immediate
                    val step = UiStep(arg1 as ViewState, arg2 as ViewHandle, scope, extra as BinaryFunction, null)
                    status = true
                    if (CoroutineBuilders.runIn(step, immediate, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            13 -> {
                val target: ContinuationRef
                val value: Any?
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This is the resumed call. The continuation to resume was saved in arg0, and
                    // result is the value of the transaction block.
                    target = arg0 as ContinuationRef
                    ResultChecks.rethrowFailure(result)
                    value = result
                } else {
                    ResultChecks.rethrowFailure(result)
                    // The context is built from the scope's interceptor, which must be a
                    // DispatcherElement or the cast throws. A TransactionElement wrapping that
                    // dispatcher is added, and a ThreadLocalElement pairs the combined context
                    // with the database's thread local for suspending transactions.
                    val element: ContextElement? = (arg0 as TaskScope).coroutineContext.get(InterceptorKey.KEY)
                    val dispatcher = element as DispatcherElement
                    val database = arg1 as AppDatabase
                    val transaction = TransactionElement(dispatcher)
                    val baseContext: ContextMap = (dispatcher as BaseContextElement).plus(transaction)
                    val suspendingTransactionContext: ThreadLocal<ContextMap> = database.getSuspendingTransactionContext()
                    val transactionContext = baseContext.plus(ThreadLocalElement(baseContext, suspendingTransactionContext))
                    target = arg2 as CancellableCont
                    val block = extra as TransactionBlock
                    arg0 = target
                    status = true
                    // The transaction block runs in that context. Its value, whether ready now or
                    // on resume, is passed to the CancellableCont from arg2 instead of being
                    // returned.
                    value = CoroutineBuilders.runIn(block, transactionContext, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                target.resumeWith(value)
                return unit
            }
            14 -> {
                val watcher = arg1 as ImagesWatcher
                val producer = arg0 as ChannelScope
                if (status) {
                    if (status) {
                        ResultChecks.rethrowFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    // An ImagesObserver built on the Handler from arg2 is registered for the
                    // external images URI. Passing true means changes to URIs below it are
                    // reported too.
                    val observer = ImagesObserver(arg2 as Handler, watcher, producer)
                    (watcher.resolver as ContentResolver)
                        .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
                    val thread = extra as HandlerThread
                    // The cleanup step holds the watcher, the observer and the handler thread. It
                    // is handed to awaitClosing together with the producer, which ties the
                    // registration to this producer.
                    val cleanup = UnregisterStep(watcher, observer, thread, 10.toByte())
                    arg0 = null
                    status = true
                    if (ProducerUtils.awaitClosing(producer, cleanup, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            15 -> {
                val observer = extra as LifecycleWatcher
                val owner = arg2 as LifecycleHost
                val session = arg1 as OverlaySession
                var failure: Throwable? = null
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.rethrowFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    // If the ref holds a ProgressState, its value is set from the session's
                    // current state before the session step runs. A null element skips this.
                    val progress = (arg0 as ValueRef).element as ProgressState?
                    if (progress != null) {
                        progress.value = Mappings.convert(session.state)
                    }
                    try {
                        status = true
                        val step = SessionStep(session, null)
                        // The SessionRunner gets the session, a SessionStep and a context derived
                        // from this coroutine's context, and runs in the session's dispatcher
                        // context.
                        val callerContext = ContextUtils.derive(context)
                        val sessionContext = session.dispatcherContext
                        var stepResult: Any? = CoroutineBuilders.runIn(SessionRunner(session, step, callerContext, null), sessionContext, this)
                        // Any result that is not a suspension is replaced by Unit. Only
                        // COROUTINE_SUSPENDED returns early.
                        if (stepResult !== suspended) {
                            stepResult = unit
                        }
                        if ((if (stepResult !== suspended) unit else stepResult) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // наблюдатель снимается и при ошибке, и при успешном завершении
                if (failure != null) {
                    // The lifecycle call with the observer comes first. Then the captured failure,
                    // from result or from the run call, is rethrown.
                    owner.lifecycle.c(observer)
                    throw failure
                }
                owner.lifecycle.c(observer)
                return unit
            }
            16 -> {
                // Case 16 does not suspend by itself. It calls a on the arg0 object with the
                // background, the rect, the offsets, the status flag and null, and returns that
                // call's result directly.
                ResultChecks.rethrowFailure(result)
                return (arg0 as io.bidmachine.ads.networks.adaptiverendering.e).a(
                    arg1 as io.bidmachine.rendering.internal.meanbackground.b,
                    arg2 as Rect,
                    extra as IntArray,
                    status,
                    null
                )
            }
            else -> {
                // This is the default branch, reached for case 17. It reads an object from
                // repository.d, passes it the list from arg3, and wraps the outcome as an Outcome
                // of a Uri or of a failure.
                val repository = arg2 as io.bidmachine.rendering.internal.repository.j
                val cacheManager: io.bidmachine.util.cache.n
                val cached: Any?
                if (status) {
                    if (!status) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This is the resumed call. The object was saved in arg1, and result is an
                    // Outcome whose value is taken.
                    cacheManager = arg1 as io.bidmachine.util.cache.n
                    ResultChecks.rethrowFailure(result)
                    cached = (result as Outcome).value
                } else {
                    ResultChecks.rethrowFailure(result)
                    val manager = repository.d.value as io.bidmachine.util.cache.n?
                    if (manager == null) {
                        val error = Exception("`MediaFileCacheManager` not found, check initialization")
                        val failure = FailureResult(error)
                        return Outcome(failure)
                    }
                    cacheManager = manager
                    val list = extra as List<*>
                    arg1 = cacheManager
                    status = true
                    // arg1 and status are set before the call, so a suspension resumes into the
                    // branch above with the same object.
                    cached = cacheManager.c(list, this)
                    if (cached === suspended) {
                        return suspended
                    }
                }
                // A FailureResult gives no file. Any other value must be a File or null, or the
                // cast throws.
                val file = (if (cached is FailureResult) null else cached) as File?
                var uri: Any? = null
                if (file != null) {
                    try {
                        uri = Uri.fromFile(file)
                    } catch (e: Throwable) {
                        // без Uri результат считается ошибкой ниже
                    }
                }
                val value: Any
                if (uri != null) {
                    // With a Uri, g is called on the same object with the file and the value from
                    // arg0, and the Uri becomes the result.
                    cacheManager.g(file, arg0)
                    value = uri
                } else {
                    // Without a Uri, the failure carried by cached is reused. If there is none,
                    // for example when a file was found but its Uri conversion threw, the result
                    // is a failure with Unknown error.
                    val error = Outcome.errorOf(cached)
                    value = FailureResult(error ?: Exception("Unknown error"))
                }
                return Outcome(value)
            }
        }
    }
}
