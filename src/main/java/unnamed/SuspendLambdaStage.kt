/*
 * Runs one of several three-argument suspend lambdas, with the body chosen by kind: a fallback for
 * config parse errors, forwarding a transformed response, saving a response body, flow map and
 * combine steps over argument arrays, executing a request with follow-up work, a response pipeline
 * step, and a body transform with a type check. invoke builds a fresh stage for each call, copies
 * captured and the arguments into it, and starts invokeSuspend. invokeSuspend is a hand-written
 * state machine keyed by label. Before each call that may return COROUTINE_SUSPENDED, a branch
 * saves what it still needs into arg1, arg2 or captured, so that a later invokeSuspend(result) can
 * carry on from that point.
 */
package unnamed

import java.util.logging.Level

/**
 * Three-argument suspend lambda whose body is selected by [kind].
 * [label] holds the resume state; [arg1], [arg2] and [captured] keep values across suspensions.
 */
class SuspendLambdaStage : ei8, h04 {
    /**
     * Resume state of invokeSuspend. 0 means first entry, and 1 or 2 means resumed after the first
     * or second suspending call. Any other value makes the branch call mf1.o with the "resume
     * before invoke" message and return null. Each branch sets it just before the call that may
     * suspend.
     */
    @JvmField
    var label: Byte = 0

    /**
     * First slot for values that must outlive a suspension: collector, context, sender, attributes
     * or type info, depending on kind. For kind 7 it holds the executed call that is returned on
     * the final resume. Branches clear it before their last suspension when nothing later reads
     * it.
     */
    @JvmField
    var arg1: Any? = null

    /**
     * Second slot, filled by invoke with the error, response, item, argument array, request or raw
     * value. Kinds 2 and 10 store the context here instead, because they use arg1 for other data.
     */
    @JvmField
    var arg2: Any? = null

    /**
     * Selects the branch in both invoke and invokeSuspend. The values 0 to 9 have their own
     * branches, and any other value falls into the else branch, whose invoke always builds a stage
     * with kind 10.
     */
    @JvmField
    val kind: Byte

    /**
     * Per-kind captured object: the ConfigManager, a transformer lambda, a list or a holder
     * object. For kind 2 instances it holds the response being saved. invoke passes it on to each
     * new stage, and kind 2 rewrites it while saving.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Used by the invoke of kinds 4 and 5. The arity is fixed at 3 and the lambda becomes
     * captured.
     */
    constructor(continuation: ka2?, lambda: ei8?, kind: Byte) : super(3, continuation) {
        this.kind = kind
        captured = lambda
    }

    /**
     * Only constructor that sets kind to 2. captured starts null here, and kind 2's invoke fills
     * it with the response right after construction.
     */
    constructor(arity: Int, continuation: ka2?) : super(arity, continuation) {
        kind = 2
    }

    /**
     * General constructor for the remaining kinds. The arity is fixed at 3 and the given object
     * becomes captured.
     */
    constructor(captured: Any?, continuation: ka2?, kind: Byte) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Called with the lambda's three arguments. Each call builds a new stage, so the template's
     * own label and slots never change and repeated calls don't share state. Wrongly typed
     * arguments throw ClassCastException at the casts, while null arguments pass the nullable
     * casts.
     */
    override fun invoke(receiver: Any?, value: Any?, continuation: Any?): Any? {
        // Passed as the first result. Every state-0 step only checks it with throwOnFailure and
        // then ignores it.
        val unit = o19.a
        when (kind.toInt()) {
            0 -> {
                val collector = receiver as rr3?
                val error = value as Throwable?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as ConfigManager?, completion, 0)
                stage.arg1 = collector
                // The error stays in arg2 because the state-0 step reads its message for logging.
                stage.arg2 = error
                return stage.invokeSuspend(unit)
            }
            1 -> {
                val context = receiver as er6?
                val response = value as sb4?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as f04?, completion, 1)
                stage.arg1 = context
                stage.arg2 = response
                return stage.invokeSuspend(unit)
            }
            2 -> {
                val context = receiver as er6?
                val response = value as sb4?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(3, completion)
                // The new kind 2 stage keeps the context in arg2 and the response in captured,
                // which leaves arg1 free for the call attributes.
                stage.arg2 = context
                stage.captured = response
                return stage.invokeSuspend(unit)
            }
            3 -> {
                val collector = receiver as rr3?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as f04?, completion, 3)
                stage.arg1 = collector
                // Stored without a cast, so the transformer receives items of any type.
                stage.arg2 = value
                return stage.invokeSuspend(unit)
            }
            4 -> {
                val collector = receiver as rr3?
                val values = value as Array<Any?>?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(completion, captured as eh7?, 4)
                stage.arg1 = collector
                // The array length isn't checked here; invokeSuspend reads fixed indices from it.
                stage.arg2 = values
                return stage.invokeSuspend(unit)
            }
            5 -> {
                val collector = receiver as rr3?
                val values = value as Array<Any?>?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(completion, captured as j01?, 5)
                stage.arg1 = collector
                stage.arg2 = values
                return stage.invokeSuspend(unit)
            }
            6 -> {
                val collector = receiver as rr3?
                val values = value as Array<Any?>?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as h04?, completion, 6)
                stage.arg1 = collector
                stage.arg2 = values
                return stage.invokeSuspend(unit)
            }
            7 -> {
                val sender = receiver as ku7?
                val request = value as fb4?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as List<*>?, completion, 7)
                stage.arg1 = sender
                stage.arg2 = request
                return stage.invokeSuspend(unit)
            }
            8 -> {
                val context = receiver as er6?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as i94?, completion, 8)
                stage.arg1 = context
                stage.arg2 = value
                // Stored without a cast; invokeSuspend checks that the value is a k94 before using
                // it.
                return stage.invokeSuspend(unit)
            }
            9 -> {
                val sender = receiver as ku7?
                val request = value as fb4?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as tp1?, completion, 9)
                stage.arg1 = sender
                stage.arg2 = request
                return stage.invokeSuspend(unit)
            }
            else -> {
                val context = receiver as er6?
                value as ub4?
                val completion = continuation as ka2?
                val stage = SuspendLambdaStage(captured as k04?, completion, 10)
                stage.arg2 = context
                return stage.invokeSuspend(unit)
            }
        }
    }

    /**
     * Runs the step for the current label. It returns COROUTINE_SUSPENDED when a callee suspended
     * and will later resume this stage with its result; otherwise it returns the branch's final
     * value. Every branch follows one shape: at label 0 it works up to a first suspending call, at
     * label 1 it takes that call's outcome from result, and at label 2 it only checks result and
     * finishes.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = o19.a
        val suspended: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Logs the parse error and emits a default entry when none is stored
                val collector = arg1 as rr3?
                val error = arg2 as Throwable?
                val state = label.toInt()
                val stored: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unnamed.ResultChecks.throwOnFailure(result)
                    stored = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    val log = AppLoggers.config
                    val level = Level.SEVERE
                    if (log.enabled) {
                        // error must be non-null whenever logging is enabled, because error!!
                        // throws NullPointerException otherwise.
                        LogHelper.log("[ConfigManager] Error on config parsing: ", error!!.message, log.logger, level)
                    }
                    val configFlow = (captured as ConfigManager).configFlow
                    // The collector stays in arg1 because the emit after resuming needs it. arg2
                    // is cleared because the error isn't read again after logging.
                    arg1 = collector
                    arg2 = null
                    label = 1
                    stored = fo5.n(configFlow, this)
                    if (stored === suspended) {
                        return suspended
                    }
                }
                // A non-null result from fo5.n ends the branch without emitting. Only a null
                // result leads to building and emitting the defaults.
                if (stored as CacheEntry? != null) {
                    return unit
                }
                val defaults = CacheEntryBuilder().build(null)
                arg1 = null
                arg2 = null
                // Both slots are cleared and label 2 is set before the emit, because a resume
                // after it only checks result.
                label = 2
                if (collector!!.emit(defaults, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            1 -> {
                // Runs the captured transformer on the response. A non-null result is passed to
                // context.d; a null result ends with unit and context.d is never called.
                val state = label.toInt()
                val context: er6?
                val transformed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    context = arg1 as er6?
                    unnamed.ResultChecks.throwOnFailure(result)
                    transformed = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    context = arg1 as er6?
                    val response = arg2 as sb4?
                    val transform = captured as f04?
                    arg1 = context
                    // Only the context must survive this suspension, and it is kept in arg1 for
                    // the resumed path.
                    label = 1
                    transformed = transform!!.invoke(response, this)
                    if (transformed === suspended) {
                        return suspended
                    }
                }
                val response = transformed as sb4? ?: return unit
                arg1 = null
                label = 2
                if (context!!.d(this, response) !== suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                // Saves the response body unless the call is marked to skip it
                val state = label.toInt()
                var response: sb4? = null
                // The run block yields a Throwable only on failure. Every success path leaves
                // invokeSuspend through a direct return, so the code after the block runs only to
                // close the response and rethrow.
                val failure: Throwable = run l1@{
                    val context: er6?
                    val attributes: wy1?
                    val saved: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                unnamed.ResultChecks.throwOnFailure(result)
                                return unit
                            }
                            mf1.o("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // After resuming, the attributes, response and context are read back from
                        // the slots filled before label was set to 1. A failure result is caught
                        // and takes the close-and-rethrow path.
                        attributes = arg1 as wy1?
                        response = captured as sb4?
                        context = arg2 as er6?
                        saved = try {
                            unnamed.ResultChecks.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            return@l1 e
                        }
                    } else {
                        // This check sits outside any try, so a failure here throws without
                        // closing the response.
                        unnamed.ResultChecks.throwOnFailure(result)
                        context = arg2 as er6?
                        response = captured as sb4?
                        val call = response!!.b()
                        attributes = call.getAttributes()
                        val skipKey = uz2.a
                        // When the attributes contain the uz2.a key, the branch returns unit:
                        // nothing is saved, no attribute is set and context.d isn't called. The
                        // skip message is passed to logger.g only when logger.k() returns true.
                        if (attributes!!.c().containsKey(skipKey)) {
                            val logger = uz2.c.getValue() as be5
                            if (logger.k()) {
                                logger.g("Skipping body saving for " + call.c().getUrl())
                            }
                            return unit
                        }
                        saved = try {
                            val logger = uz2.c.getValue() as be5
                            if (logger.k()) {
                                logger.g("Saving body for " + call.c().getUrl())
                            }
                            // All three values are stored before label becomes 1, because the
                            // state-1 path reads them back from these slots.
                            arg2 = context
                            captured = response
                            arg1 = attributes
                            label = 1
                            // Any throw from rz9.R is caught and returned as the failure, so the
                            // response's c() still gets closed.
                            val savedCall = rz9.R(call, this)
                            if (savedCall === suspended) {
                                return suspended
                            }
                            savedCall
                        } catch (e: Throwable) {
                            return@l1 e
                        }
                    }
                    // A failed cast to k94 or a throw from its d() also leads to
                    // close-and-rethrow.
                    val savedResponse = try {
                        (saved as k94).d()
                    } catch (e: Throwable) {
                        return@l1 e
                    }
                    // The original response's c() is closed after the saved response is taken. A
                    // throw from o8.f is caught and wrapped with ng7, so a close failure doesn't
                    // stop the branch. A non-null og7.b(closing) is passed to the logger's e.
                    val closing: Any? = try {
                        o8.f(response!!.c())
                        unit
                    } catch (e: Throwable) {
                        ng7(e)
                    }
                    val closeError = og7.b(closing)
                    if (closeError != null) {
                        (uz2.c.getValue() as be5).e(closeError)
                    }
                    // Sets uz2.b to unit on the attributes before passing the saved response on.
                    // All slots are cleared because state 2 reads none of them.
                    attributes!!.e(uz2.b, unit)
                    arg2 = null
                    captured = null
                    arg1 = null
                    label = 2
                    if (context!!.d(this, savedResponse) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Closes and logs the same way as the success path, then rethrows the original
                // failure, so a close error never replaces it.
                var closing: Any? = unit
                try {
                    o8.f(response!!.c())
                } catch (e: Throwable) {
                    closing = ng7(e)
                }
                val closeError = og7.b(closing)
                if (closeError != null) {
                    (uz2.c.getValue() as be5).e(closeError)
                }
                throw failure
            }
            // Map step: applies the captured transformer to the item and emits whatever it
            // returns, including null.
            3 -> {
                val state = label.toInt()
                val collector: rr3?
                val transformed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = arg1 as rr3?
                    unnamed.ResultChecks.throwOnFailure(result)
                    transformed = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    collector = arg1 as rr3?
                    val item = arg2
                    val transform = captured as f04?
                    arg1 = collector
                    label = 1
                    transformed = transform!!.invoke(item, this)
                    if (transformed === suspended) {
                        return suspended
                    }
                }
                arg1 = null
                label = 2
                if (collector!!.emit(transformed, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Reads array indices 0 to 2. An array with fewer than three elements throws
            // ArrayIndexOutOfBoundsException before the transformer runs, and extra elements are
            // ignored. For example, [a, b, c, d] calls transform(a, b, c).
            4 -> {
                val state = label.toInt()
                val collector: rr3?
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = arg1 as rr3?
                    unnamed.ResultChecks.throwOnFailure(result)
                    combined = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    collector = arg1 as rr3?
                    val values = arg2 as Array<Any?>?
                    val transform = captured as eh7?
                    val first = values!![0]
                    val second = values[1]
                    val third = values[2]
                    arg1 = collector
                    label = 1
                    combined = transform!!.invoke(first, second, third, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                arg1 = null
                label = 2
                if (collector!!.emit(combined, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Same as kind 4 but needs five elements, at indices 0 to 4.
            5 -> {
                val state = label.toInt()
                val collector: rr3?
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = arg1 as rr3?
                    unnamed.ResultChecks.throwOnFailure(result)
                    combined = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    collector = arg1 as rr3?
                    val values = arg2 as Array<Any?>?
                    val transform = captured as j01?
                    val first = values!![0]
                    val second = values[1]
                    val third = values[2]
                    val fourth = values[3]
                    val fifth = values[4]
                    arg1 = collector
                    label = 1
                    combined = transform!!.invoke(first, second, third, fourth, fifth, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                arg1 = null
                label = 2
                if (collector!!.emit(combined, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Same as kind 4 but reads only indices 0 and 1.
            6 -> {
                val state = label.toInt()
                val collector: rr3?
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = arg1 as rr3?
                    unnamed.ResultChecks.throwOnFailure(result)
                    combined = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    collector = arg1 as rr3?
                    val values = arg2 as Array<Any?>?
                    val transform = captured as h04?
                    val first = values!![0]
                    val second = values[1]
                    arg1 = collector
                    label = 1
                    combined = transform!!.invoke(first, second, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                arg1 = null
                label = 2
                if (collector!!.emit(combined, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Executes the request, runs f94.b with the captured list and the call's response, and
            // returns the call itself rather than unit.
            7 -> {
                val state = label.toInt()
                val executed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // arg1 holds the call stored before label was set to 2; it is cast
                            // through wb2? before k94?.
                            val call = (arg1 as wb2?) as k94?
                            unnamed.ResultChecks.throwOnFailure(result)
                            return call
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unnamed.ResultChecks.throwOnFailure(result)
                    executed = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    val sender = (arg1 as wb2?) as ku7?
                    val request = arg2 as fb4?
                    arg1 = null
                    label = 1
                    executed = sender!!.b.a(request, this)
                    if (executed === suspended) {
                        return suspended
                    }
                }
                val call = executed as k94?
                val list = captured as List<*>?
                val response = call!!.d()
                // The call is kept so that a resume after f94.b can still return it.
                arg1 = call
                label = 2
                if (f94.b(list, response, this) !== suspended) {
                    return call
                }
                return suspended
            }
            8 -> {
                val state = label.toInt()
                val call: Any?
                val context: er6?
                val received: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    call = arg2
                    context = arg1 as er6?
                    unnamed.ResultChecks.throwOnFailure(result)
                    received = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    context = arg1 as er6?
                    call = arg2
                    // A value that isn't a k94 throws IllegalStateException naming the value and
                    // ac7.a of its class. A null value throws NullPointerException at call!! while
                    // the message is built.
                    if (call !is k94) {
                        val message = "Error: HttpClientCall expected, but found " + call + "(" +
                            ac7.a(call!!.javaClass) + ")."
                        throw IllegalStateException(message)
                    }
                    val pipeline = (captured as i94).i
                    val response = call.d()
                    // Both the context and the call are needed after resuming, so both are saved.
                    arg1 = context
                    arg2 = call
                    label = 1
                    received = pipeline.a(unit, response, this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                // The pipeline result must be a non-null sb4, or the cast throws. It replaces the
                // call's d field, and then the call itself is passed to context.d.
                val response = received as sb4
                val httpCall = call as k94
                httpCall.d = response
                arg1 = null
                arg2 = null
                label = 2
                if (context!!.d(this, call) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Executes the request. When the method from call.c() isn't in db4.a, the call is
            // returned unchanged. Otherwise db4.a runs with the client from the captured tp1, and
            // its return value, including COROUTINE_SUSPENDED, becomes this step's result.
            9 -> {
                val state = label.toInt()
                val request: fb4?
                val sender: ku7?
                val executed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            // Returns the follow-up's result unchanged, so it becomes this
                            // lambda's value.
                            return result
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    request = arg2 as fb4?
                    sender = arg1 as ku7?
                    unnamed.ResultChecks.throwOnFailure(result)
                    executed = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    sender = arg1 as ku7?
                    request = arg2 as fb4?
                    arg1 = sender
                    arg2 = request
                    label = 1
                    executed = sender!!.b.a(request, this)
                    if (executed === suspended) {
                        return suspended
                    }
                }
                val call = executed as k94?
                if (!db4.a.contains(call!!.c().getMethod())) {
                    return call
                }
                val client = (captured as tp1).a
                // The slots are cleared before the final call because state 2 uses only result.
                arg1 = null
                arg2 = null
                label = 2
                return db4.a(sender, request, call, client, this)
            }
            else -> {
                // Runs the body transformer on a channel body and checks the result type
                val state = label.toInt()
                val context: er6?
                val typeInfo: qz8?
                val transformed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            unnamed.ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    typeInfo = arg1 as qz8?
                    context = arg2 as er6?
                    unnamed.ResultChecks.throwOnFailure(result)
                    transformed = result
                } else {
                    unnamed.ResultChecks.throwOnFailure(result)
                    context = arg2 as er6?
                    val container = context!!.b() as ub4
                    typeInfo = container.a
                    val body = container.b
                    if (body !is zb1) {
                        return unit
                    }
                    val transform = captured as k04?
                    val scope = rt8()
                    // A new rt8 scope is created on each run. The response comes from the k94 held
                    // in context.b.
                    val response = (context.b as k94).d()
                    // The context and type info are saved because the type check and forwarding
                    // after a resume need both.
                    arg2 = context
                    arg1 = typeInfo
                    label = 1
                    transformed = transform!!.invoke(scope, response, body, typeInfo, this)
                    if (transformed === suspended) {
                        return suspended
                    }
                }
                // A null transform result ends with unit and context.d isn't called.
                if (transformed == null) {
                    return unit
                }
                // A result is accepted if it is an hb6 or if typeInfo.a.d accepts it. Otherwise
                // mo9.i receives the mismatch message and the branch returns null.
                if (transformed !is hb6 && !typeInfo!!.a.d(transformed)) {
                    mo9.i("transformResponseBody returned ", transformed, " but expected value of type ", typeInfo)
                    return null
                }
                // The accepted result is wrapped with the same type info, so context.d receives a
                // container of the same shape it supplied.
                val container = ub4(typeInfo, transformed)
                arg2 = null
                arg1 = null
                label = 2
                if (context!!.d(this, container) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
