/*
 * Runs a one-argument callback chosen by mode: mode 0 passes the two casts and the argument to
 * HandwritingGestureApi34.a, and any other mode restores the payload map into the ConfigHolder's
 * store on cancellation.
 */
package androidx.compose.foundation.text.input.internal

import cz.GestureMatch
import ko.ConfigHolder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.s0_2

class CancellationHandler(
    val mode: Int,
    val receiver: Any,
    val payload: Any,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (mode) {
            0 -> HandwritingGestureApi34.a(
                (receiver as s0_2),
                (payload as s0_2),
                p0 as GestureMatch?,
            )
            else -> {
                // The restore happens only for a CancellationException; null or any other argument
                // skips it and still yields Unit.
                if (p0 is CancellationException) {
                    (receiver as ConfigHolder).store.restore(payload as Map<Any, Any>)
                }
                Unit
            }
        }
    }
}
