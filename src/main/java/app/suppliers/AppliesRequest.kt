/*
 * Performs the applies HTTP GET when a subscriber attaches, sending app, session, consent and
 * timestamp values as headers. The raw OkHttp Response is emitted as the single value and is
 * closed later by ResponseMapper. Any exception while building or executing the call is emitted as
 * an error instead.
 */
package app.suppliers

import environment.TestEnvironment
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AppliesRequest(
    val requester: AppliesResponseParser,
    val easyAppId: String,
    val sessionId: Int,
    val cmpVersion: Int,
    val gppSid: String,
    val tcfDate: Long,
    val optinDate: Long
) : SingleOnSubscribe<Response> {
    override fun subscribe(emitter: SingleEmitter<Response>) {
        val connectionManager = requester.connectionManager

        // Without a network the call is never made and the emitter gets an error at once.
        if (connectionManager.isNetworkAvailable) {
            try {
                val okHttpClient = connectionManager.client()
                val endpoint = TestEnvironment.serverUrl(requester.context, if (TestEnvironment.isEnabled(requester.context)) "https://consent-test.vendor.example"
                else "https://consent.vendor.example") + "/api/v3/applies"

                val httpRequest = Request.Builder().url(endpoint.toHttpUrl())
                    .header("X-Easy-Eaid", easyAppId)
                    .header("X-Easy-Module-Ver", "5.31.0")
                    .header("X-Easy-Module-Type", "streamA")
                    .header("X-Easy-Session", sessionId.toString())
                    .header("X-Easy-CMP-Ver", cmpVersion.toString())

                // A positive TCF time in milliseconds is formatted at second precision in UTC with
                // the US locale, so the device time zone and locale do not change the header.
                if (tcfDate > 0) {
                    val formattedDate = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(tcfDate)
                    httpRequest.header("X-Easy-TCF-Date", formattedDate)
                }

                if (optinDate > 0) {
                    // Opt-in time is sent as whole epoch seconds; integer division drops the
                    // remainder, so 1500 becomes "1".
                    val formattedDate = (optinDate / 1000).toString()
                    httpRequest.header("X-Easy-Optin-Date", formattedDate)
                }

                httpRequest
                    .header("X-Easy-IABGPP-GppSID", gppSid)
                    .get()

                // execute blocks until the response arrives, so this runs on whatever thread
                // subscribes.
                val response = okHttpClient.newCall(httpRequest.build()).execute()
                emitter.onSuccess(response)
            } catch (error: Throwable) {
                emitter.onError(error)
            }
        } else {
            emitter.onError(Exception("Network not available"))
        }
    }
}
