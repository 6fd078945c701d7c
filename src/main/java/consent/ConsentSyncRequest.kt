/*
 * Sends one consent sync as a blocking OkHttp POST when a Single subscribes. The network check,
 * client, context and Gson come from SyncDependencies, and the header values come from the
 * constructor.
 */
package consent

import com.lorrafen.consent2.sync.dto.ConsentDto
import environment.TestEnvironment
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Posts the consent DTO as JSON. The observer gets exactly one callback: the Response, or the
 * error thrown while building or sending; an error after the observer was disposed is dropped.
 */
class ConsentSyncRequest(
    val dependencies: SyncDependencies,
    val installationId: String,
    val advertisingId: String,
    val eaid: String,
    val cmpVersion: Int,
    val sessionId: Int,
    val consentDto: ConsentDto,
    val gppSid: String,
) : SingleOnSubscribe<Response> {

    override fun subscribe(emitter: SingleEmitter<Response>) {
        // runCatching turns any throw from the network check, URL parsing, serialization or the
        // call itself into the single failure path below.
        val result = kotlin.runCatching {
            // This check fails before any client is obtained or request built.
            if (!dependencies.connectionManager.isNetworkAvailable) {
                throw Exception("Network not available")
            }

            val client = dependencies.connectionManager.client()

            val builder = Request.Builder()
                .header("X-Easy-Installation-Id", installationId)
                .header("X-Easy-Advertising-Id", advertisingId)
                .header("X-Easy-Eaid", eaid)
                .header("X-Easy-Module-Ver", "5.31.0")
                .header("X-Easy-Module-Type", "streamA")
                .header("X-Easy-CMP-Ver", cmpVersion.toString())
                .header("X-Easy-Session", sessionId.toString())

            if (gppSid.isNotEmpty()) {
                builder.header("X-Easy-IABGPP-GppSID", gppSid)
            }

            // The default host passed to serverUrl depends on TestEnvironment.isEnabled, and both
            // calls use the same context.
            val baseUrl = TestEnvironment.serverUrl(dependencies.context, if (TestEnvironment.isEnabled(dependencies.context)) {
                "https://consent-test.example"
            } else {
                "https://consent.example"
            })

            // toHttpUrl throws IllegalArgumentException for a malformed result, and runCatching
            // captures it.
            val url = baseUrl + "/api/v3/applies"

            val request = builder
                .url(url.toHttpUrl())
                .post(
                    dependencies.gson.toJson(consentDto, ConsentDto::class.java)
                        .toRequestBody("application/json".toMediaTypeOrNull())
                )
                .build()

            // execute blocks the subscribing thread until the response arrives or an IOException
            // is thrown.
            client
                .newCall(request)
                .execute()
        }

        // A disposed emitter receives nothing, so the response is closed to release its body and
        // connection; otherwise the observer owns the response and must close it.
        result.onSuccess { if (emitter.isDisposed) it.close() else emitter.onSuccess(it) }
        result.onFailure { emitter.tryOnError(it) }
    }

}
