package consentapi

import b8.ConsentManager
import b8.ConsentState
import blockstate.BlockAppState
import d9.ConsentRequestNavigator
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import unnamed.CcpaLogs

/**
 * Runs the consent flow again (region and age-gate check) unless a run is in progress, and shows
 * the step it ends on; a user still blocked keeps the screen shown.
 */
class ConsentLauncher(private val manager: ConsentManager, private val navigator: ConsentRequestNavigator) {
    private val running = AtomicBoolean(false)

    fun launchIfIdle(state: () -> BlockAppState) {
        if (!running.compareAndSet(false, true)) return
        log(Level.CONFIG, "run the flow again from ${state()}")
        CoroutineScope(Dispatchers.Main).launch {
            try {
                manager.start().await()
                val step = manager.consentResult().firstOrError().await()
                if (step != ConsentState.BLOCKED_BY_AGATE) {
                    navigator.showStep(step)
                }
            } catch (error: Exception) {
                log(Level.WARNING, "flow failed: $error")
            } finally {
                running.set(false)
            }
        }
    }

    private fun log(level: Level, message: String) {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.logger.log(level, "[ConsentLauncher] $message")
        }
    }
}
