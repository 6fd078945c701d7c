/*
 * Fetches the vendor list JSON over HTTP for an RxJava Single and emits a pair of a language code
 * and the raw JSON text. subscribe checks network availability first. It then sends a GET request
 * to the url property with language and module headers, and runs it synchronously on the
 * subscribing thread. The body is parsed only to confirm it is valid JSON. The language comes from
 * a response header, or falls back to the primary subtag of the requested language. Failures
 * inside the response block go to the emitter as errors.
 */
package app.consent.vendorlist

import environment.TestEnvironment as ConsentEnvironment

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.io.IOException
import java.util.Locale

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

import org.json.JSONObject

class VendorListDownloader(
    val dependencies: VendorListDependencies,
    val language: String,
    val version: Int,
) : SingleOnSubscribe<Pair<String, String>> {
    @Throws(IOException::class)
    override fun subscribe(emitter: SingleEmitter<Pair<String, String>>) {
        val connectionManager = dependencies.connectionManager
        if (connectionManager.isNetworkAvailable) {
            // An IOException from execute is thrown out of subscribe, not caught by the try block
            // below.
            val response = connectionManager.client().newCall(
                Request.Builder()
                    .header("Accept-Language", language)
                    .header("X-Easy-Module-Ver", "5.31.0")
                    .header("X-Easy-Module-Type", "streamA")
                    .url(url)
                    .get()
                    .build()
            ).execute()

            // use closes the response once the block ends, including when it throws.
            response.use {
                try {
                    if (!it.isSuccessful) {
                        throw IllegalArgumentException("Unsuccessful response: ${it.code}")
                    } else {
                        it.body
                            ?.string()
                            ?.takeIf { body -> body.isNotEmpty() }
                            ?.also { rawJson ->
                                JSONObject(rawJson)

                                val responseLang =
                                    it.header("X-Easy-Consent-Language").orEmpty()
                                        .ifEmpty {
                                            // Example: with no header and language "en-US", this
                                            // yields "en"; an empty language stays empty and is
                                            // rejected below.
                                            language.substringBefore('-').lowercase(Locale.ROOT)
                                        }

                                if (responseLang.isEmpty()) {
                                    throw Exception("Error: language code must not be empty!")
                                }

                                emitter.onSuccess(responseLang to rawJson)
                            }
                            ?: throw Exception("Empty response body")
                    }
                } catch (ex: Exception) {
                    // The error is delivered only while the subscriber is still attached.
                    if (!emitter.isDisposed) {
                        emitter.onError(ex)
                    }
                }
            }
        } else {
            // With no network, no request is made and the Single fails at once.
            emitter.onError(Exception("Network not available"))
        }
    }

    private val url: HttpUrl
        get() {
            // The default host depends on the test-environment flag; serverUrl decides the final
            // base.
            val baseUrl = ConsentEnvironment.serverUrl(dependencies.context, if (ConsentEnvironment.isTestEnvironment(dependencies.context))
                "https://consent-test.service.example"
            else
                "https://consent.service.example")

            // Example: version 3 gives base + "/api/v3/vendor_list?v=3"; version 0 or below omits
            // the query.
            return if (version > 0) {
                "${baseUrl}$API_PATH/vendor_list?v=$version".toHttpUrl()
            } else {
                "${baseUrl}$API_PATH/vendor_list".toHttpUrl()
            }
        }

    private companion object {
        const val API_PATH = "/api/v3"
    }
}
