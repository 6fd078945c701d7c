/*
 * Single-argument function where b 0 forwards to an anchored draggable state helper. Any other b
 * logs a detected opt-in consent change at CONFIG level and returns Unit.
 */
package androidx.compose.foundation.gestures

import logging.EtsLogger
import optin.OptInConsentState
import synclog.SyncLog
import java.util.logging.Level

public class o(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return AnchoredDraggableState.b(value)
      else -> {
        val state: OptInConsentState = (value as OptInConsentState)
        val log: EtsLogger = SyncLog.log
        val level: Level = Level.CONFIG
        if (log.enabled) {
          log.logger.log(level, "[Sync] optIn consent change detected, state=" + state)
        }
        return Unit
      }
    }
  }
}
