/*
 * Caches a URL into a target file through the repository's fetcher, retrying while the result is
 * not UrlCached. The last result becomes CacheComplete, RetryFailure with the error code,
 * RetryFailure with no code, or null for any other type. Each log call first checks
 * CrossPromoModule.logger.enabled.
 */
package unnamed

import io.bidmachine.g
import java.io.File
import java.util.logging.Level
import kotlinx.coroutines.delay

/**
 * Caches [url] into [targetFile], retrying after 3, 7 and 15 seconds while the fetch has not succeeded.
 */
class CacheRetryCoroutine(
    private val repository: CacheRepository,
    private val url: String,
    private val targetFile: File,
) {
    suspend fun cache(): Any? {
        // Retries wait 3, 7 and 15 seconds, so there are at most four fetches; with instant
        // fetches they start at 0, 3, 10 and 25 seconds.
        val durations = intArrayOf(3, 7, 15)
        var index = 0
        var result = repository.fetcher.fetch(CacheRequest(cachingUri = url, targetFile = targetFile))

        // Any result other than UrlCached is retried, UrlError included, until the delays run out.
        while (result !is UrlCached && index < durations.size) {
            val duration = durations[index]
            index += 1
            val logger = CrossPromoModule.logger
            if (logger.enabled) {
                logger.delegate.log(Level.CONFIG, "[Cache][Repository] Retry in $duration(s)")
            }
            delay(duration * 1000L)
            result = repository.fetcher.fetch(CacheRequest(cachingUri = url, targetFile = targetFile))
        }

        return when (result) {
            is UrlCached -> {
                val logger = CrossPromoModule.logger
                if (logger.enabled) {
                    logger.delegate.log(
                        Level.FINE,
                        "[Cache][Repository] Url cached: $url to ${targetFile.name}",
                    )
                }

                CacheComplete.instance
            }

            is UrlError -> {
                val logger = CrossPromoModule.logger
                if (logger.enabled) {
                    logger.delegate.log(
                        Level.WARNING,
                        "[Cache][Repository] Url error: ${result.code}, ${result.message}",
                    )
                }

                // A URL error keeps its code in the failure, so callers can tell it from an
                // exception.
                RetryFailure(failureCode = result.code)
            }

            is FailureResult -> {
                val logger = CrossPromoModule.logger
                val cause = result.cause
                if (logger.enabled) {
                    logger.delegate.log(Level.WARNING, "[Cache][Repository] Url exception", cause)
                }

                // An exception leaves no code, so its failure carries null and only the log keeps
                // the cause.
                RetryFailure(failureCode = null)
            }

            else -> {
                // Unexpected result type
                g.a()
                null
            }
        }
    }
}
