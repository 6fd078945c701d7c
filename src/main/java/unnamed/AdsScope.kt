package unnamed

import java.util.logging.Level
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The ads module's scope: one failed job neither cancels the others nor goes unlogged. */
object AdsScope {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e ->
        val logger = AdsManagerLog.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.SEVERE, "Unhandled Exception Received: ${e.message}", e)
        }
    })
}
