package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The crash part of the ads stability analytics: started with them at the ads init, it installs
 * the crash handler (CrashHandlerCoroutine mode 1), which leaves `session_interrupted` for the next
 * start, and reports a crash that the last run left (mode 0), whose time it stores as the last
 * crash time; then it keeps the stability config that [configSource] hands on.
 */
class CrashMonitor(
    @JvmField val stabilityStore: AdsStabilityPreferences,
    @JvmField val eventReporter: CrashReporter,
    @JvmField val configSource: Flow<Any?>
) {
    @Volatile
    var config: Any? = null

    fun setConfig(value: Any?, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>): Any {
        config = value
        return Unit
    }

    fun start() {
        for (mode in byteArrayOf(1, 0)) {
            @Suppress("UNCHECKED_CAST")
            AdsScope.scope.launch(block = CrashHandlerCoroutine(this, null, mode) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Marks the session as interrupted by a crash, then hands the crash on to the handler it replaced. */
    class ExceptionHandler(
        private val monitor: CrashMonitor,
        private val previous: Thread.UncaughtExceptionHandler?
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            monitor.stabilityStore.preferences.edit().putBoolean("session_interrupted", true)
                .putInt("crash_thread_count", Thread.activeCount()).commit()
            previous?.uncaughtException(thread, error)
        }
    }
}
