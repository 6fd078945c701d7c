/*
 * Single-argument function selected by b whose captured Serializable c is cast per branch. For 0
 * it must be a String passed with a semantics receiver; otherwise it is cast to p0 and passed with
 * selectable info.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.p0
import java.io.Serializable

public class y0_2(
  @JvmField public val c: Serializable,
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return ImageKt.b((this.c as String), (value as SemanticsPropertyReceiver))
      else -> return SelectionLayoutKt.a((this.c as p0), (value as SelectableInfo))
    }
  }
}
