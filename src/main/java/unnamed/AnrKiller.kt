/*
 * Detects a stalled main thread and ends the process when the stall lasts too long. A check
 * runnable on a private handler thread posts a heartbeat to the main looper and reschedules
 * itself. The heartbeat clears its posted-at time when it runs, so a time that keeps growing means
 * the main looper is stuck. start() gates on config, on the daily kill count in prefs and, in
 * DEFERRED mode, on an awaited trigger before the first check. Reaching the threshold counts the
 * event, optionally relaunches the launcher activity, then kills its own process.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock

/**
 * Watches the main thread for blocking and hard-kills the process
 * once the block time reaches the configured threshold.
 */
class AnrKiller(
    private val context: Context,
    private val configProvider: () -> AnrKillerConfig,
    private val prefs: AdsStabilityPreferences
) : Closeable {

    /**
     * Must be set before start() in DEFERRED mode; start() suspends on it, and returns without
     * watching if it is still null at that point.
     */
    @Volatile
    var startupTriggerRef: kotlinx.coroutines.CompletableDeferred<Unit>? = null
    var processKiller: Any? = null
    /**
     * Created and started on first use, which is the first touch of watchdogHandler; close() on an
     * instance that never started watching creates and starts the thread only to quit it.
     */
    private val watchdogThread: HandlerThread by lazy {
        HandlerThread("AnrKiller").apply { start() }
    }

    private val watchdogHandler: Handler by lazy { Handler(watchdogThread.looper) }
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun close() {
        watchdogThread.quitSafely()
    }

    // Heartbeat executed on the main thread; postedAt is the uptime it was posted at, 0 once it
    // has run (or when none is pending).
    private val watchState = object : Runnable {
        val postedAt = AtomicLong(0L)

        override fun run() {
            postedAt.set(0L)
        }
    }

    private val lock = ReentrantLock()
    private val running = AtomicBoolean(false)

    /**
     * Returns 0 while no heartbeat is pending, otherwise the uptime since the pending post: posted
     * at 10000 and now 13200 gives 3200. uptimeMillis stops during deep sleep, so device sleep is
     * not counted as blocking.
     */
    private fun getElapsedMillis(): Long = watchState.postedAt.get().let { if (it == 0L) 0L else SystemClock.uptimeMillis() - it }

    // Runs on the watchdog thread: pings the main thread and kills the process when it stays blocked too long.
    private val checkRunnable: Runnable by lazy {
        Runnable {
            val elapsed = getElapsedMillis()
            val log = Logs.logger
            if (log.enabled) {
                log.delegate.log(Level.WARNING, "[AnrKiller] Block time=$elapsed ms")
            }

            lock.withLock {
                if (!running.get()) {
                    return@withLock
                }
                // Elapsed is the time since the still-pending heartbeat was posted, 0 once it has
                // run on the main thread. With a 5000 ms threshold and 1200 ms elapsed, the next
                // check is due in 3800 ms.
                if (elapsed >= configProvider.invoke().anrBlockTimeoutMs) {
                    // Both queues are cleared before the kill path, so nothing else is posted from
                    // here on.
                    mainHandler.removeCallbacks(watchState)
                    watchdogHandler.removeCallbacksAndMessages(null)

                    onThresholdReached()
                } else {
                    // A heartbeat is posted only when none is pending, so elapsed counts from the
                    // oldest unrun post. If the main thread is free it runs at once, so the next
                    // check sees 0 elapsed.
                    if (watchState.postedAt.compareAndSet(0L, SystemClock.uptimeMillis())) mainHandler.post(watchState)
                    val left = configProvider.invoke().anrBlockTimeoutMs - elapsed
                    // Checks are at least 500 ms apart. With elapsed 4800 and a 5000 threshold,
                    // left is 200 but the next check waits 500, so the kill can fire up to 300 ms
                    // past the threshold.
                    watchdogHandler.postDelayed(checkRunnable, maxOf(left, 500L))
                }
            }
        }
    }

    @VisibleForTesting
    fun incrementDailyCounter(): Boolean {
        // Once the stored count has reached forceKillLimit, returns false and writes nothing; with
        // a limit of 3 and a count of 3, prefs stay unchanged. Otherwise stores the count plus one
        // and returns true.
        return if (prefs.anrKillDailyEvents >= configProvider.invoke().forceKillLimit) {
            false
        } else {
            prefs.anrKillDailyEvents += 1
            val log = Logs.logger
            if (log.enabled) {
                log.delegate.log(Level.FINE, "[AnrKiller] anrKillDailyEvents incremented [${prefs.anrKillDailyEvents}]")
            }
            true
        }
    }

    @VisibleForTesting
    fun restartActivity() {
        val log = Logs.logger
        if (configProvider.invoke().appRestart) {
            if (log.enabled) {
                log.delegate.log(Level.INFO, "[AnrKiller] restartActivity()")
            }

            // makeRestartActivityTask sets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so
            // the launcher activity starts in a fresh task. With no launch intent or no component,
            // nothing is started, and onThresholdReached still kills the process.
            context.packageManager
                .getLaunchIntentForPackage(context.packageName)
                ?.component
                ?.let { component ->
                    startActivitySafely(
                        context,
                        Intent.makeRestartActivityTask(component)
                    )
                }
        } else {
            if (log.enabled) {
                log.delegate.log(Level.INFO, "[AnrKiller] restartActivity skipped by config")
            }
        }
    }

    /**
     * Each gate reads configProvider again, so a config change between reads can change the
     * outcome. If the trigger completes exceptionally or the caller is cancelled, await throws to
     * the caller and watching does not begin.
     */
    suspend fun start() {
        if (!configProvider.invoke().isEnabled) {
            val log = Logs.logger
            if (log.enabled) {
                log.delegate.log(Level.FINE, "[AnrKiller] Disabled by config")
            }
            return
        }

        if (prefs.anrKillDailyEvents >= configProvider.invoke().forceKillLimit) {
            val log = Logs.logger
            if (log.enabled) {
                log.delegate.log(Level.FINE, "[AnrKiller] Disabled by daily limit")
            }
            return
        }

        val log = Logs.logger
        if (log.enabled) {
            log.delegate.log(Level.FINE, "[AnrKiller] try to start...")
        }

        if (configProvider.invoke().delayMode == StartMode.DEFERRED) {
            if (log.enabled) {
                log.delegate.log(Level.FINE, "[AnrKiller] mode DEFERRED await trigger...")
            }

            (startupTriggerRef ?: run {
                if (log.enabled) {
                    log.delegate.log(Level.FINE, "[AnrKiller] StartupTrigger not provided")
                }
                return
            }).await()
        }

        // Only the first of repeated or concurrent start() calls begins watching; later calls log
        // and return until stop() resets the flag.
        if (running.compareAndSet(false, true)) {
            val startLog = Logs.logger
            if (startLog.enabled) {
                startLog.delegate.log(Level.INFO, "[AnrKiller] Start watching")
            }

            // No heartbeat is pending at the start (stop() removes it), so time spent before
            // starting, such as awaiting the trigger, is not counted as blocking.
            watchState.postedAt.set(0L)
            watchdogHandler.post(checkRunnable)
        } else {
            val runningLog = Logs.logger
            if (runningLog.enabled) {
                runningLog.delegate.log(Level.FINE, "[AnrKiller] Already running")
            }
        }
    }

    /**
     * running is cleared before the lock is taken, so a check already holding the lock finishes
     * first, and a check that takes the lock later returns without rescheduling.
     */
    fun stop() {
        if (running.compareAndSet(true, false)) {
            lock.withLock {
                watchdogHandler.removeCallbacksAndMessages(null)
                mainHandler.removeCallbacks(watchState)

                val log = Logs.logger
                if (log.enabled) {
                    log.delegate.log(Level.INFO, "[AnrKiller] Stop watching")
                }
            }
        }
    }

    @VisibleForTesting
    fun onThresholdReached() {
        val log = Logs.logger
        if (log.enabled) {
            log.delegate.log(
                Level.SEVERE,
                "[AnrKiller]==============Process kill threshold reached [${getElapsedMillis()}ms]==============="
            )
        }

        // The inner catch keeps a counter failure from skipping the relaunch. The finally also
        // runs the relaunch and kill if a non-Exception throwable escapes or if logging in the
        // catch throws.
        try {
            try {
                if (!incrementDailyCounter()) {
                    if (log.enabled) {
                        log.delegate.log(Level.INFO, "[AnrKiller] Daily limit reached")
                    }
                }
            } catch (e: Exception) {
                val failureLog = Logs.logger
                if (failureLog.enabled) {
                    failureLog.delegate.log(
                        Level.SEVERE,
                        "[AnrKiller] incrementDailyCounter failure ${e.javaClass.simpleName} [${getElapsedMillis()}ms]"
                    )
                }
            }
        } finally {
            restartActivity()
            val killLog = Logs.logger
            if (killLog.enabled) {
                killLog.delegate.log(Level.INFO, "[AnrKiller] Hard Kill Process [${getElapsedMillis()}ms]")
            }
            // Ends the process, so the counter write and the restart request have to come before
            // it.
            Process.killProcess(Process.myPid())
        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is a no-op; exceptions from startActivity are not caught here and
            // propagate into the finally block of onThresholdReached.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
