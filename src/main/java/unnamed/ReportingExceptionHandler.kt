package unnamed

import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs a failure of the ads status messages (kind 2) instead of letting it end the process. */
class ReportingExceptionHandler(@Suppress("UNUSED_PARAMETER") kind: Byte) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val log = AdsLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Error processing EAAdsStatusChanged event", exception)
        }
    }
}
