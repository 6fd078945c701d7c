/*
 * Single-argument function where b 0 and 1 forward the value to an anchored draggable helper and a
 * global snapshot helper. Any other b returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.snapshots.GlobalSnapshot

public class w_2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return AnchoredDraggableState.Companion.c(value)
      1 -> return GlobalSnapshot.a(value)
      else -> return Unit
    }
  }
}
