/*
 * Single-argument function selected by b: 0 takes an Int, 1 an untyped value and 2 a z_2, each
 * forwarded to a helper. Any other b logs a detected consent change.
 */
package androidx.compose.foundation.gestures

import agap.AgapConsentState
import androidx.compose.ui.text.SaversKt
import com.moloco.sdk.internal.ortb.model.z_2
import com.moloco.sdk.internal.publisher.G
import logging.EtsLogger
import synclog.SyncLog
import java.util.logging.Level

public class f_2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return AnchoredDraggableKt.a((value as Int))
      1 -> return SaversKt.F(value)
      2 -> return G.a((value as z_2))
      else -> {
        // The value must be a Pair whose first item is the consent state, and the second item is
        // not used here.
        val state: AgapConsentState = ((value as Pair<*, *>).first as AgapConsentState)
        val log: EtsLogger = SyncLog.log
        val level: Level = Level.CONFIG
        if (log.enabled) {
          log.logger.log(level, "[Sync] AGAP consent change detected, state=" + state)
        }
        return Unit
      }
    }
  }
}
