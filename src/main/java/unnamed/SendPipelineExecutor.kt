/*
 * Runs the send pipeline for a request at most twenty times per instance. Before each send it
 * cancels the previous call, and it keeps the newest HttpClientCall the pipeline produces.
 */
package unnamed

import kotlinx.coroutines.cancel

class SendPipelineExecutor(private val config: ReadContext) : Interceptor2 {
    private var sendCount = 0
    private var lastCall: HttpClientCall? = null

    override suspend fun send(data: RequestData): HttpClientCall? {
        // The earlier call is cancelled before the limit check, so it is cancelled even when this
        // send is then rejected.
        lastCall?.cancel()

        // With sendCount starting at 0, sends 0 through 19 pass, and the 21st call throws.
        if (sendCount >= 0x14) {
            throw ClientFailureException(
                "Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.",
                0x08.toByte(),
            )
        }

        sendCount++

        return when (val result = config.pipeline.execute(data, data.body)) {
            is HttpClientCall -> result.also { lastCall = it }
            else -> {
                // A non-call result is handed to Failures.fail, and null comes back only if that
                // call returns normally.
                Failures.fail(result, "Failed to execute send pipeline. Expected [HttpClientCall], but received ")
                null
            }
        }
    }
}
