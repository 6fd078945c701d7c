/*
 * Runs as a suspend lambda that, depending on switchIndex, awaits view.w.k (index 0) or view.x.a
 * (any other index) on the holder's AndroidComposeView. create() binds a fresh copy to the new
 * continuation and invoke() starts it straight away with unit. invokeSuspend() serves both the
 * first call and the resumption. The started flag tells them apart, so a resume only rethrows a
 * failed result and then completes with unit.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

// Suspend block running one of two long-lived loops of the holder's AndroidComposeView.
class ComposeViewCoroutine(
    @JvmField val holder: ComposeHolder,
    continuation: ka2?,
    @JvmField val switchIndex: Byte,
) : ei8(2, continuation), f04 {
    /**
     * Set just before the suspending call; when true on entry, invokeSuspend is being resumed and
     * must not call the view again.
     */
    @JvmField
    var started = false

    override fun create(o: Any?, ka: ka2): ka2 {
        return when (switchIndex.toInt()) {
            // Index 0 is kept; every other index collapses to 1.
            0 -> ComposeViewCoroutine(holder, ka, 0)
            else -> ComposeViewCoroutine(holder, ka, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = o19.a
        val scope = o as wb2
        val ka = o1 as ka2
        return when (switchIndex.toInt()) {
            // The scope is used only as create's argument; the new instance starts with unit as
            // its initial result.
            0 -> (create(scope, ka) as ComposeViewCoroutine).invokeSuspend(unit)
            else -> (create(scope, ka) as ComposeViewCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = o19.a
        return when (switchIndex.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption o carries the outcome of the awaited call, and a failure is
                    // rethrown here.
                    unnamed.ResultChecks.throwOnFailure(o)
                } else {
                    unnamed.ResultChecks.throwOnFailure(o)
                    val view: AndroidComposeView = holder.view
                    started = true
                    val outcome = view.w.k(this)
                    // COROUTINE_SUSPENDED is passed up to the caller; any other value from the
                    // call is discarded and the block ends with unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        mf1.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unnamed.ResultChecks.throwOnFailure(o)
                } else {
                    unnamed.ResultChecks.throwOnFailure(o)
                    val view: AndroidComposeView = holder.view
                    started = true
                    val outcome = view.x.a(this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                unit
            }
        }
    }
}
