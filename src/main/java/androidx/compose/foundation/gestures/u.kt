/*
 * Single-argument function selected by b: 0 forwards to an anchored draggable helper, 1 is a
 * consent readiness check and any other b returns Unit.
 */
package androidx.compose.foundation.gestures

import consentinfo.ConsentDetails
import consentinfo.ConsentStatus

public class u(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return AnchoredDraggableState.Companion.e(value)
      1 -> {
        val pair: Pair<*, *> = value as Pair<*, *>
        val status: ConsentStatus = pair.first as ConsentStatus
        val details: ConsentDetails = pair.second as ConsentDetails
        // The result is true only when the status is known and both primary and secondary details
        // are set, and evaluation stops at the first failing check.
        return status != ConsentStatus.UNKNOWN && details.primary != null && details.secondary != null
      }
      else -> return Unit
    }
  }
}
