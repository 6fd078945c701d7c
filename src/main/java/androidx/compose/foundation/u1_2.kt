/*
 * Single-argument function where b 0 forwards a semantics receiver to a progress semantics helper
 * and any other b returns Unit.
 */
package androidx.compose.foundation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class u1_2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return ProgressSemanticsKt.b((value as SemanticsPropertyReceiver))
      else -> return Unit
    }
  }
}
