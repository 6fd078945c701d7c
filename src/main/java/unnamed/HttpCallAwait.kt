package unnamed

import java.util.logging.Level

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Executes a built HTTP request using the synchronous OkHttp API, suspending until
 * the response is available (or the coroutine is cancelled).
 *
 * @param clientProvider Provides the OkHttpClient and network availability checks
 * @param requestInit Lambda that configures the [Request.Builder] (e.g., url, headers)
 * @param responseConverter Converts a successful [Response] and its body string into the result
 */
internal class HttpCallAwait(
    private val clientProvider: ApiClientHolder,
    private val requestInit: Request.Builder.() -> Unit,
    private val responseConverter: (Response, String) -> Any,
) {

    suspend operator fun invoke(): Any {
        // execute() blocks the calling thread inside this block. The coroutine resumes only after
        // the call finishes or fails, and cancellation cancels the OkHttp call so the blocking
        // execute fails.
        return suspendCancellableCoroutine<Any> { cont ->
            val holder = clientProvider as DefaultApiClientHolder
            val client: OkHttpClient = holder.httpClient()
            val builder = Request.Builder().apply { requestInit(this) }
            val call: Call = client.newCall(builder.build())

            // Ensure cancellation propagates to OkHttp Call
            cont.invokeOnCancellation { call.cancel() }

            try {
                // Checked after the cancellation hook is set, so this failure is logged and
                // resumed through the same catch.
                if (!holder.isNetworkAvailable()) {
                    throw Exception("Network is not available")
                }
                call.execute().use { response ->
                    if (response.isSuccessful) {
                        // The body can be read only once; a missing body is passed on as an empty
                        // string.
                        val body = response.body?.string().orEmpty()
                        val result = responseConverter(response, body)
                        if (cont.isActive) {
                            cont.resume(result)
                        }
                    } else {
                        val code = response.code
                        // Falls back to the body text when the status message is empty, as with
                        // HTTP/2 responses.
                        val message = response.message.ifEmpty { response.body?.string() }
                        throw Exception("Response{code=$code, message=$message}")
                    }
                }
            } catch (e: Exception) {
                // Converter errors and non-success statuses also land here and resume the
                // coroutine with the exception.
                val log = HttpLogs.log
                if (log.enabled) {
                    log.target.log(Level.SEVERE, "Request error: " + e.message)
                }
                cont.resumeWithException(e)
            } finally {
                // The call is no longer needed once the request has finished or failed.
                call.cancel()
            }
        }
    }
}
