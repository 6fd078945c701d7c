/*
 * Acts as one coroutine body whose behaviour is chosen by the state byte; target is cast to a
 * different type in each state, and delayMillis serves as a wait or an interval. The states time
 * the initial config load, await a host timer, persist a server time sample, hold a launch window
 * open for a delay, or fire a timeout after a delay. Any other state runs a repeating view check
 * that relaunches itself with state 5 on the checker's scope until a criterion fails or the check
 * count is reached. The secondary constructors fix state to 1 or delay to 0.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View
import java.util.logging.Level
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuspendTask(
    private val delayMillis: Long,
    private val target: Any?,
    private val state: Byte,
) : suspend (Any?) -> Unit {

    constructor(owner: TimerHost, delay: Long) : this(delay, owner, 1)

    constructor(target: Any?, state: Byte) : this(0L, target, state)

    override suspend fun invoke(param: Any?) {
        when (state.toInt()) {
            0 -> {
                // Measures wall-clock time around the load; the result is logged only when that
                // log is enabled.
                val started = System.currentTimeMillis()
                ConfigLoadTask(target as ConfigManager, 1).invoke()
                val elapsed = System.currentTimeMillis() - started
                val log = ConfigManagerLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[ConfigManager] Initial config retrieved: $elapsed ms")
                }
            }
            1 -> {
                (target as TimerHost).timer.await(delayMillis)
            }
            2 -> {
                // The three readings are saved together, and commit writes synchronously before
                // the seconds value is emitted; integer division truncates, so 12_345 ms emits 12.
                val serverTimeMillis = (param as Number).toLong()
                val clock = (target as ServerTimeSync).clock.value
                val uptimeMillis = clock.uptimeMillis()
                val wallClockMillis = clock.wallClockMillis()
                val editor = (clock.storage.preferences.instance as SharedPreferences).edit()
                editor.putLong("server_time_millis", serverTimeMillis)
                editor.putLong("uptime_millis", uptimeMillis)
                editor.putLong("wall_clock_millis", wallClockMillis)
                editor.commit()
                clock.serverTimeSeconds.emit(serverTimeMillis / 1000L)
            }
            3 -> {
                val openLog = LaunchWindowLog.log
                if (openLog.enabled) {
                    openLog.logger.log(Level.CONFIG, "[LaunchWindowFeature] open launch window($delayMillis).")
                }
                // If the coroutine is cancelled during this delay, the window state is never set
                // to Closed.
                delay(delayMillis.milliseconds)
                val closeLog = LaunchWindowLog.log
                if (closeLog.enabled) {
                    closeLog.logger.log(Level.CONFIG, "[LaunchWindowFeature] close launch window.")
                }
                (target as LaunchWindowFeature).windowState.value = LaunchWindowState.Closed
            }
            4 -> {
                // onTimeout runs only when the delay finishes without cancellation.
                delay(delayMillis.milliseconds)
                (target as TimeoutWatcher).onTimeout()
            }
            else -> {
                val checker = target as io.bidmachine.util.viewabilitytracker.checker.a
                val model = checker.a
                val scope = checker.g
                // Relaunched runs receive intervalMs as delayMillis, so the wait between checks
                // happens here; a delay of zero checks at once.
                if (delayMillis > 0L) {
                    delay(delayMillis.milliseconds)
                }
                try {
                    val view = checker.h?.get() as View?
                    if (view == null) {
                        // With no view available, child jobs on the scope are cancelled and no
                        // further check is scheduled.
                        scope.coroutineContext.cancelChildren()
                        return
                    }
                    // all criteria must be true; a criterion that throws is skipped
                    for (criterion in model.c) {
                        val passed = try {
                            (criterion as io.bidmachine.util.viewabilitytracker.metric.a).a(view)
                        } catch (e: Throwable) {
                            true
                        }
                        // The first failing criterion ends this run, and this path schedules no
                        // further check.
                        if (!passed) {
                            checker.c()
                            return
                        }
                    }
                    val schedule = model.b
                    // meets count of calls
                    if (checker.f.incrementAndGet() >= schedule.maxChecks) {
                        // With maxChecks 3, the third passing run brings the counter to 3 and
                        // stops here.
                        checker.b()
                        return
                    }
                    val intervalMs = schedule.intervalMs
                    if (intervalMs > 0L) {
                        // Cancels every child job of the scope, including this run if it was
                        // launched there, then starts the next check on Main.immediate with state
                        // 5 and intervalMs as its delay.
                        scope.coroutineContext.cancelChildren()
                        scope.launch(Dispatchers.Main.immediate, block = SuspendTask(intervalMs, checker, 5))
                    } else {
                        // A non-positive interval is logged and reported through a() instead of
                        // scheduling another check.
                        val error = io.bidmachine.util.e(
                            "Can't schedule check - intervalMs must be greater than 0"
                        )
                        io.bidmachine.util.log.b.a(checker.c, error)
                        checker.a(error)
                    }
                } catch (e: Throwable) {
                    // An exception anywhere in the check, except one thrown inside a criterion,
                    // ends the run here.
                    checker.c()
                }
            }
        }
    }
}
