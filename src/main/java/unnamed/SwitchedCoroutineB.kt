/*
 * Runs one of three suspend reactions to an integer code, casting target to DelayedCodeSource,
 * ControllerState or RewardedController by index. create() and invoke() convert the Number
 * argument with toInt() and store it in code on a fresh instance, and invoke() then starts that
 * instance with unit. Index 0 delays and returns the code. Index 1 resets the session on 101 and
 * calls handle on 104. Index 2 drops the cache job on 100 and sends "app_foreground" on 101. Other
 * codes complete with unit at once.
 */
package unnamed

import java.util.logging.Level

// Suspend block taking an int event code; switchIndex selects which owner handles it.
class SwitchedCoroutineB(
    @JvmField val target: Any?,
    continuation: ka2?,
    @JvmField val switchIndex: Byte,
) : ei8(2, continuation), f04 {
    /**
     * Set just before suspending; on the next invokeSuspend only a failed result is rethrown.
     */
    @JvmField
    var started = false

    /**
     * Holds the event code across suspension, so index 0 returns the same number after resuming:
     * code 7 goes in, 7 comes out.
     */
    @JvmField
    var code = 0

    override fun create(o: Any?, ka: ka2): ka2 {
        return when (switchIndex.toInt()) {
            0 -> {
                // target is cast to the type the index expects, so a mismatched target throws
                // here, before the block starts.
                val block = SwitchedCoroutineB(target as DelayedCodeSource, ka, 0)
                // A non-Number throws ClassCastException, and toInt() truncates, so 101.9 becomes
                // 101.
                block.code = (o as Number).toInt()
                block
            }
            1 -> {
                val block = SwitchedCoroutineB(target as ControllerState, ka, 1)
                block.code = (o as Number).toInt()
                block
            }
            else -> {
                val block = SwitchedCoroutineB(target as RewardedController, ka, 2)
                block.code = (o as Number).toInt()
                block
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = o19.a
        val value = (o as Number).toInt()
        val ka = o1 as ka2
        return when (switchIndex.toInt()) {
            0 -> (create(value, ka) as SwitchedCoroutineB).invokeSuspend(unit)
            1 -> (create(value, ka) as SwitchedCoroutineB).invokeSuspend(unit)
            else -> (create(value, ka) as SwitchedCoroutineB).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = o19.a
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (switchIndex.toInt()) {
            0 -> {
                val eventCode = code
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unnamed.ResultChecks.throwOnFailure(o)
                } else {
                    unnamed.ResultChecks.throwOnFailure(o)
                    // Waits two seconds, then hands the code back.
                    val duration = e71.W(2L, d33.SECONDS)
                    code = eventCode
                    started = true
                    // Suspends in d48.t with this as continuation; if it returns without
                    // suspending, the code is returned immediately.
                    if (d48.t(duration, this) === suspended) {
                        return suspended
                    }
                }
                eventCode
            }
            1 -> {
                val controller = target as ControllerState
                val eventCode = code
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        unnamed.ResultChecks.throwOnFailure(o)
                    } else {
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    unnamed.ResultChecks.throwOnFailure(o)
                    // Only 101 and 104 act; any other code, e.g. 102, returns unit without
                    // suspending.
                    if (eventCode != 101) {
                        if (eventCode == 104) {
                            code = eventCode
                            started = true
                            if (controller.handle(this) === suspended) {
                                result = suspended
                            }
                        }
                    } else {
                        val log = ConfigLogger.logger
                        val level = Level.FINE
                        if (log.enabled) {
                            log.logger.log(level, "New session started")
                        }
                        // Cleared before resetSession runs, so anything reading sessionActive
                        // during the reset sees false.
                        controller.sessionActive = false
                        controller.resetSession(false, false, true)
                    }
                }
                result
            }
            else -> {
                val controller = target as RewardedController
                val eventCode = code
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        unnamed.ResultChecks.throwOnFailure(o)
                    } else {
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    unnamed.ResultChecks.throwOnFailure(o)
                    // For 100, d(null) is called on the cache job if one exists, and the reference
                    // is dropped so a repeated 100 finds null and does nothing.
                    if (eventCode != 100) {
                        if (eventCode == 101) {
                            code = eventCode
                            started = true
                            // The instance is the continuation; a result of COROUTINE_SUSPENDED is
                            // passed up to the caller.
                            if (controller.sendEvent("app_foreground", this) === suspended) {
                                result = suspended
                            }
                        }
                    } else {
                        val job = controller.cacheJob
                        job?.d(null)
                        controller.cacheJob = null
                    }
                }
                result
            }
        }
    }
}
