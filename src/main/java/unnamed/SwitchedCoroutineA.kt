/*
 * Each instance runs one single-step suspend action against a RewardedController. Indices 0, 2, 3
 * and 4 send a fixed event name through owner.sendEvent, and index 1 collects a flow built from
 * the timer provider's state. invoke() casts its argument per index, builds a fresh instance
 * through create() and starts it with unit. The argument itself is never stored. started is set
 * before the suspending call, so a later invokeSuspend only rethrows a failed result and then
 * completes.
 */
package unnamed

// Suspend block shared by several RewardedController coroutines; switchIndex selects which one runs.
class SwitchedCoroutineA(
    @JvmField val owner: RewardedController,
    continuation: ka2?,
    @JvmField val switchIndex: Byte,
) : ei8(2, continuation), f04 {
    /**
     * True once the suspending call has been made; the next invokeSuspend then takes the resume
     * path.
     */
    @JvmField
    var started = false

    override fun create(o: Any?, ka: ka2): ka2 {
        return when (switchIndex.toInt()) {
            0 -> SwitchedCoroutineA(owner, ka, 0)
            1 -> SwitchedCoroutineA(owner, ka, 1)
            2 -> SwitchedCoroutineA(owner, ka, 2)
            3 -> SwitchedCoroutineA(owner, ka, 3)
            else -> SwitchedCoroutineA(owner, ka, 4)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = o19.a
        return when (switchIndex.toInt()) {
            0 -> {
                // Index 0 expects a Boolean, 2 a qk and the rest a wb2; a wrong type throws
                // ClassCastException before anything runs.
                val flag = o as Boolean
                (create(flag, o1 as ka2) as SwitchedCoroutineA).invokeSuspend(unit)
            }
            1 -> (create(o as wb2, o1 as ka2) as SwitchedCoroutineA).invokeSuspend(unit)
            2 -> (create(o as qk, o1 as ka2) as SwitchedCoroutineA).invokeSuspend(unit)
            3 -> (create(o as wb2, o1 as ka2) as SwitchedCoroutineA).invokeSuspend(unit)
            else -> (create(o as wb2, o1 as ka2) as SwitchedCoroutineA).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        // Starts as unit so a call that does not suspend completes normally. It becomes
        // COROUTINE_SUSPENDED when the call suspended.
        var result: Any? = o19.a
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (switchIndex.toInt()) {
            0 -> {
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
                    started = true
                    // The instance itself is the continuation that sendEvent resumes when it
                    // finishes.
                    if (owner.sendEvent("network", this) === suspended) {
                        result = suspended
                    }
                }
            }
            1 -> {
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
                    // The cast throws unless the state is an s08. It is wrapped by y87 and then gb
                    // with byte 4, and the result is collected into a TaskEmitter built for the
                    // owner with byte 13.
                    val state = owner.timerProvider.state as s08
                    val flow = y87(state)
                    val selected = gb(flow, 4.toByte())
                    val collector = TaskEmitter(owner, 13.toByte())
                    // Set before collect so that resuming does not start a second collection.
                    started = true
                    if (selected.collect(collector, this) === suspended) {
                        result = suspended
                    }
                }
            }
            // Indices 2, 3 and 4 differ only in the event name: "show delay feature",
            // "crosspromo_closed" and "inter_closed".
            2 -> {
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
                    started = true
                    if (owner.sendEvent("show delay feature", this) === suspended) {
                        result = suspended
                    }
                }
            }
            3 -> {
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
                    started = true
                    if (owner.sendEvent("crosspromo_closed", this) === suspended) {
                        result = suspended
                    }
                }
            }
            else -> {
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
                    started = true
                    if (owner.sendEvent("inter_closed", this) === suspended) {
                        result = suspended
                    }
                }
            }
        }
        // Unit after a completed or resumed step, COROUTINE_SUSPENDED while waiting.
        return result
    }
}
