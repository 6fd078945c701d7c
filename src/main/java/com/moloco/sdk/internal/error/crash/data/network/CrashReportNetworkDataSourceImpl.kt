package com.moloco.sdk.internal.error.crash.data.network

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.scheduling.DispatcherProvider
import com.moloco.sdk.internal.scheduling.dispatcherProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.core.requestTimeout
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.withContext

internal class CrashReportNetworkDataSourceImpl(
    private val client: HttpClient,
    private val sentryAuth: String? = null,
    private val clock: () -> Long = System::currentTimeMillis,
    private val dispatchers: DispatcherProvider = dispatcherProvider(),
) : CrashReportNetworkDataSource {

    override suspend fun send(endpoint: String, body: ByteArray): SendResult =
        withContext(dispatchers.io) {
            try {
                // If compression fails, the uncompressed body is sent instead.
                val gzipped = runCatching { body.gzip() }.getOrNull()
                MolocoLogger.info(
                    TAG,
                    "POST crash envelope → $endpoint (${body.size} bytes${gzipped?.let { ", gzip ${it.size} bytes" } ?: ""}, auth=${sentryAuth != null})",
                )
                // Debug-build dump of the uncompressed envelope as UTF-8 text.
                MolocoLogger.debugBuildLog(TAG, "Crash envelope body:\n${body.decodeToString()}")
                val response = client.post(endpoint) {
                    contentType(ContentType.parse("application/x-sentry-envelope"))
                    if (gzipped != null) {
                        // Body is the gzipped stream; Content-Encoding carries the codec while the
                        // content type stays the Sentry envelope type.
                        header(HttpHeaders.ContentEncoding, CONTENT_ENCODING_GZIP)
                        setBody(gzipped)
                    } else {
                        setBody(body)
                    }
                    if (sentryAuth != null) header("X-Sentry-Auth", sentryAuth)
                    requestTimeout(TIMEOUT_MS)
                }
                val result = response.mapResponse()
                MolocoLogger.info(
                    TAG,
                    "Crash envelope response: ${response.status.value} from $endpoint",
                )
                result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                MolocoLogger.error(TAG, "Crash report POST failed", e)
                SendResult.ServerError
            }
        }

    /**
     * Maps the HTTP response to a [SendResult]. 2xx is success; 429 carries the parsed
     * `Retry-After` delay; other 4xx is a client error; everything else is a server error.
     */
    private fun HttpResponse.mapResponse(): SendResult = when (status.value) {
        in 200..299 -> SendResult.Success
        // This branch must stay above the 400..499 range, because when takes the first match, and
        // otherwise 429 would become a ClientError.
        TOO_MANY_REQUESTS_CODE -> SendResult.RateLimited(parseRetryAfterMs(headers[HttpHeaders.RetryAfter]))
        in 400..499 -> SendResult.ClientError(status.value)
        else -> SendResult.ServerError
    }

    /**
     * Parses a `Retry-After` value into a delta in milliseconds from now. Accepts the
     * delta-seconds form, and also the HTTP-date form (converted to a millisecond delta).
     * Negative deltas become 0. Returns null if the header is absent or unparseable.
     * Only used for 429 responses.
     */
    private fun parseRetryAfterMs(header: String?): Long? {
        val value = header?.trim()?.takeIf { it.isNotEmpty() } ?: return null

        // For the delta-seconds form, "120" gives 120000 ms and "1.5" gives 1500 ms. A negative
        // number is clamped to 0.
        value.toDoubleOrNull()?.let { seconds ->
            val millis = (seconds * 1000.0).toLong()
            return if (millis < 0L) 0L else millis
        }

        return try {
            // Locale.US is needed because day and month names are parsed in English. A new
            // formatter is built per call, so no instance is shared between threads.
            val target = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US).parse(value)?.time ?: return null
            // If the parsed date is 30 s after clock(), the result is 30000. A past date gives 0.
            val delta = target - clock()
            if (delta < 0L) 0L else delta
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The GZIP trailer is written only when the stream is closed by use, so toByteArray must run
     * after it. The initial capacity of half the input size is only a hint, and the buffer grows
     * as needed.
     */
    private fun ByteArray.gzip(): ByteArray {
        val out = ByteArrayOutputStream(this.size / 2)
        GZIPOutputStream(out).use { it.write(this) }
        return out.toByteArray()
    }

    internal companion object {
        private const val TAG = "CrashReportNetworkDataSource"
        private const val TIMEOUT_MS = 10_000L
        internal const val TOO_MANY_REQUESTS_CODE = 429
        // HTTP-date format accepted for Retry-After.
        private const val DATE_FORMAT_PATTERN = "EEE, dd MMM yyyy HH:mm:ss zzz"
        // Gzip codec carried on the request body (Content-Encoding header), not a second
        // Content-Type. The outer type stays the envelope.
        private const val CONTENT_ENCODING_GZIP = "gzip"
    }
}
