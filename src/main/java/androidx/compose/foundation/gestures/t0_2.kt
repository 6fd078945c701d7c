/*
 * Single-argument function selected by b. For 0 it forwards the captured function and a pointer
 * change to a drag helper. Any other b logs that the captured retry task will run again after a
 * delay.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import logging.EtsLogger
import retry.RetryTask
import retrylog.RetryLog
import java.util.logging.Level

public class t0_2(
  @JvmField public val c: Any,
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return DragGestureDetectorKt.i((this.c as Function0<*>), (value as PointerInputChange))
      else -> {
        val task: RetryTask = this.c as RetryTask
        val delay: Long = value as Long
        val log: EtsLogger = RetryLog.log
        val level: Level = Level.CONFIG
        if (log.enabled) {
          // A task named sync with delay 30 logs "sync will retry in 30(s)", with no space before
          // the unit.
          log.logger.log(level, task.name + " will retry in " + delay + "(s)")
        }
        return Unit
      }
    }
  }
}
