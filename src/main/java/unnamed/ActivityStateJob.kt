package unnamed

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The activity tracker's delayed status: a resumed activity that lost its window focus counts as
 * blocked (by a dialog or an overlay) only if it is neither paused nor refocused within
 * [BLOCK_DELAY_MILLIS]; the tracker cancels this job on its next status.
 */
class ActivityStateJob(
    private val tracker: ActivityTracker,
    private val activity: Activity,
    private val status: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        delay(BLOCK_DELAY_MILLIS)
        tracker.emitState(activity, status)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)

    companion object {
        const val BLOCK_DELAY_MILLIS = 500L
    }
}
