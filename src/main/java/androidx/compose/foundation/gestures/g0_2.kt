/*
 * Single-argument function where b 0 forwards an Offset to a drag gesture helper and any other b
 * returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

public class g0_2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return DragGestureDetectorKt.r((value as Offset))
      else -> return Unit
    }
  }
}
