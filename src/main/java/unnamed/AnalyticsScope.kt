/*
 * One shared scope for ads analytics collectors; the supervisor keeps sibling collectors running
 * when one fails.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope of the ads analytics collectors. */
object AnalyticsScope {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e ->
        val logger = AdsManagerLog.logger
        // A failure is dropped silently while this logger is disabled.
        if (logger.isEnabled) {
            logger.delegate.log(Level.SEVERE, "Analytics exception: ${e.message}", e)
        }
    })
}
