/*
 * Single-argument function selected by b, where 0 to 2 forward the value to helpers and return
 * their result.
 */
package androidx.compose.foundation.gestures

import agap.AgapConsentState
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry
import androidx.compose.ui.text.SaversKt

public class d_2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return AnchoredDraggableKt.e(value)
      1 -> return RetainedValuesStoreRegistry.a(value)
      2 -> return SaversKt.z(value)
      else -> {
        val pair: Pair<*, *> = value as Pair<*, *>
        // Only the pair's first item is checked: any consent state other than UNKNOWN gives true,
        // and the second item is ignored.
        return (pair.first as AgapConsentState) != AgapConsentState.UNKNOWN
      }
    }
  }
}
