/*
 * Coroutine exception handler that logs uncaught coroutine failures through the banner logger.
 */
package banner.container

import bannerlog.bannerLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key comes from the caller. BannerContainerImpl passes CoroutineExceptionHandler's own key so
 * coroutines find this element.
 */
internal class BannerExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs only the message and the throwable. Nothing is rethrown, since the failed coroutine
        // has already ended.
        bannerLogger.logSE("BannerContainer has a coroutine exception: ${exception.message}", exception)
    }
}
