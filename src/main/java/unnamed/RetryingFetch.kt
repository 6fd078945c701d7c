/*
 * Performs one config request with optional timed retries and turns the final load result into a
 * FetchOutcome or an exception. Each loop pass checks the network, rebuilds the request settings
 * and ConfigRequest, and runs source.execute on source.dispatcher. A failure that still has a
 * delay left is logged, mapped to a FetchErrorKind for callback, and followed by a wait before the
 * next pass. Success logs the outcome and returns it; an HTTP failure becomes HttpStatusException;
 * an exception failure rethrows its cause.
 */
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.logging.Level

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.internal.http2.ConnectionShutdownException

/**
 * Sends a config request and, when [allowStale] is set, retries failed attempts
 * after the delays (in seconds) listed in [RetryDefaults.delaysSeconds].
 *
 *  - fails fast when no network is available
 *  - extra headers are only sent with the first attempt
 *  - every failed attempt is reported to [callback] before the next retry
 */
internal class RetryingFetch(
    private val source: NetworkRequestManager,
    private val allowStale: Boolean,
    private val name: String,
    private val callback: (FetchErrorKind) -> Unit,
    private val clock: Clock,
    private val policy: RequestPolicy,
    private val extraHeaders: Map<String, String>,
    private val baseUrl: String,
    private val cacheKey: String,
    private val method: String,
    private val forceRefresh: Boolean,
) {

    /**
     * Suspends across request execution and retry delays. Only failures that lead to a retry reach
     * callback; the final failure is thrown instead.
     */
    suspend operator fun invoke(): FetchOutcome {
        // just fail fast
        if (!(source.client as DefaultApiClientHolder).isNetworkAvailable()) {
            val log = ConfigLogs.log
            if (log.enabled) {
                log.target.log(Level.SEVERE, "$name: failed - no internet")
            }
            // Thrown before any attempt, so callback is never called in this case.
            throw NoInternetException
        }

        var includeExtraHeaders = true
        // With allowStale false the array is empty, so the loop makes exactly one attempt.
        val delays: IntArray = if (allowStale) {
            RetryDefaults.delaysSeconds
        } else {
            IntArray(0)
        }
        var attempt = 0
        var result: LoadResult<*>

        while (true) {
            // If the network drops between retries, the loop stops with a RetryConditionException
            // failure, which is rethrown below without calling callback.
            if (!(source.client as DefaultApiClientHolder).isNetworkAvailable()) {
                result = ExceptionFailure(RetryConditionException("Retry conditions are not satisfied"))
                break
            }

            val sendLog = ConfigLogs.log
            if (sendLog.enabled) {
                sendLog.target.log(Level.FINE, "$name: send")
            }

            // The session id is read again on every attempt rather than once up front.
            val sessionId = (source.session as SessionSource).id()
            // Extra headers are passed only while includeExtraHeaders is true, which is the first
            // attempt only.
            val headers = RequestSettings(
                source.headers,
                clock,
                source.options,
                policy,
                if (includeExtraHeaders) extraHeaders else null,
                source.store,
            )
            val request = ConfigRequest(baseUrl, sessionId, cacheKey, method, headers, forceRefresh)

            result = withContext(source.dispatcher) {
                source.execute(request)
            }

            // attempt is both the retry count and the index into delays. With three delays, a
            // request that keeps failing runs four times.
            if (result !is LoadSuccess && attempt < delays.size) {
                val delaySeconds = delays[attempt]
                attempt++
                includeExtraHeaders = false

                val description = NetworkRequestManager.describeLoadFailure(result)
                val log = ConfigLogs.log
                if (result is ExceptionFailure) {
                    if (log.enabled) {
                        log.target.log(Level.SEVERE, "$name: failed - $description", result.cause)
                    }
                } else {
                    if (log.enabled) {
                        log.target.log(Level.SEVERE, "$name: failed - $description")
                    }
                }

                // Connection-level errors map to CONNECTION and socket or interrupted I/O timeouts
                // map to TIMEOUT. HTTP failures and all other exceptions map to OTHER.
                val errorKind: FetchErrorKind? = when (result) {
                    is HttpFailure -> FetchErrorKind.OTHER
                    is ExceptionFailure -> when (result.cause) {
                        is RetryConditionException,
                        is UnknownHostException,
                        is ConnectionShutdownException,
                        is ConnectException -> FetchErrorKind.CONNECTION

                        is SocketTimeoutException,
                        is InterruptedIOException -> FetchErrorKind.TIMEOUT

                        is SSLHandshakeException,
                        is SSLException,
                        is ProtocolException -> FetchErrorKind.OTHER

                        is IOException -> FetchErrorKind.OTHER
                        else -> FetchErrorKind.OTHER
                    }

                    is LoadSuccess -> null
                }

                if (errorKind != null) {
                    callback(errorKind)
                }

                if (log.enabled) {
                    log.target.log(Level.CONFIG, "$name: Retry in $delaySeconds(s)")
                }
                // Converts seconds to milliseconds; for example, 5 becomes 5000. The wait is a
                // suspending delay, so cancelling the coroutine ends it.
                delay(delaySeconds * 1000L)
                continue
            }
            // Reached on success or once every delay is used, so result holds the last attempt.
            break
        }

        when (result) {
            is LoadSuccess -> {
                // The value of a successful load must be a FetchOutcome, or this cast throws.
                val response = result.value as FetchOutcome
                when (response) {
                    is UpdatedConfig -> {
                        val log = ConfigLogs.log
                        if (log.enabled) {
                            log.target.log(Level.FINE, "$name: complete, eTag = ${response.eTag}")
                        }
                    }

                    NotModified -> {
                        val log = ConfigLogs.log
                        if (log.enabled) {
                            log.target.log(Level.FINE, "$name: not modified, skipping update")
                        }
                    }
                }
                return response
            }

            is HttpFailure -> {
                val message = NetworkRequestManager.describeLoadFailure(result)
                // The status code and the same failure description used in the logs go into the
                // thrown exception.
                throw HttpStatusException(result.code, message)
            }

            is ExceptionFailure -> throw result.cause
        }
    }
}
