/*
 * Runs one of three no-argument actions chosen by b on the captured object c. For 0 and 1, c is
 * forwarded to a static helper and that helper's result is returned. Any other b treats c as a
 * finished timer: it logs, clears the job and may call the finish callback.
 */
package androidx.compose.foundation

import com.inmobi.media.Ie
import java.util.logging.Level
import logging.EtsLogger
import timerlog.LoggerHolder
import timers.TimerTask

public class c_2(
    @JvmField public val c: Any,
    @JvmField public val b: Int,
) : () -> Any? {
  public override fun invoke(): Any? {
    when (this.b) {
      0 -> return AbstractClickableNode.b(this.c as AbstractClickableNode)
      1 -> return Ie.c(this.c as Ie)
      else -> {
        val timer: TimerTask = this.c as TimerTask
        val log: EtsLogger = LoggerHolder.log
        val level: Level = Level.CONFIG
        if (log.enabled) {
          log.logger.log(level, timer.tag + " Timer finish")
        }
        // The job is cleared before onFinish runs, so the callback already sees no pending job.
        timer.job = null
        if (timer.state.isActive()) {
          (timer.onFinish as Function0<*>).invoke()
        }
        return Unit
      }
    }
  }
}
