/*
 * Single-argument function selected by b, where 0 and 1 forward to pointer-type and semantics
 * helpers. Any other b logs a received analytics events config at INFO level and returns Unit.
 */
package androidx.compose.foundation.gestures

import analyticsconfig.AnalyticsEventsConfig
import analyticslog.AnalyticsEventsLog
import androidx.compose.material.SurfaceKt
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import logging.EtsLogger
import java.util.logging.Level

public class f2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return ScrollableKt.a((value as PointerType))
      1 -> return SurfaceKt.b((value as SemanticsPropertyReceiver))
      else -> {
        val config: AnalyticsEventsConfig = value as AnalyticsEventsConfig
        val log: EtsLogger = AnalyticsEventsLog.log
        val level: Level = Level.INFO
        // Checking enabled first avoids building the message, and so calling the config's
        // toString, when logging is off.
        if (log.enabled) {
          log.logger.log(level, "[AnalyticsEvents] Config received: " + config)
        }
        return Unit
      }
    }
  }
}
