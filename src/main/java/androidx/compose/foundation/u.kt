/*
 * Single-argument function selected by b that uses the captured c. For 0 it forwards a tooltip
 * state with an effect scope, for 1 it passes an Offset to a text drag observer, and any other b
 * sends a query string to a partners view model.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.LongPressTextDragObserverKt
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import consent.partners.PartnersViewModel

public class u(
  @JvmField public val c: Any,
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return BasicTooltipKt.a((this.c as BasicTooltipState), (value as DisposableEffectScope))
      1 -> return LongPressTextDragObserverKt.c((this.c as TextDragObserver), (value as Offset))
      else -> {
        val viewModel: PartnersViewModel = this.c as PartnersViewModel
        // The value must be a String here, or the cast throws ClassCastException.
        viewModel.onQueryChanged(value as String)
        return Unit
      }
    }
  }
}
