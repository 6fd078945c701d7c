/*
 * Single-argument function selected by b that pairs the captured object c with the value. For 0 it
 * passes a traversable node, for 1 a disposable effect scope with a selection manager, and any
 * other b hands a fragment event to the fragment's handler. The captured c must have the type the
 * chosen b casts it to.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.node.TraversableNode
import com.lorrafen.ads.fragmentation.MiniclipFragment
import fragmentevents.FragmentEvent
import kotlin.jvm.internal.p0

public class n0(
  @JvmField public val c: Any,
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return ClickableKt.a((this.c as p0), (value as TraversableNode))
      1 -> return SelectionContainerKt.a((this.c as SelectionManager), (value as DisposableEffectScope))
      else -> return MiniclipFragment.handleEvent((this.c as MiniclipFragment), (value as FragmentEvent))
    }
  }
}
