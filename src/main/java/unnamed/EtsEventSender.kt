/*
 * Sends analytics payloads over HTTP and turns the response into a send result. A single event
 * goes to .../v2/track/<appId> and a pack of events to .../v2/pack/<appId>, both on the server
 * from `ets_server_url`. The HTTP client is made on the first send, and each call blocks inside
 * the suspend function until the response arrives.
 */
package unnamed

import java.util.logging.Level

import com.lorrafen.block.puzzle.games.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class EtsEventSender(
    private val appId: String,
    apiClientHolder: ApiClientHolder,
    eventStore: EventStore,
    private val compressByDefault: Boolean,
    private val config: EtsConfig,
) : EtsSender {

    private val serializer = EventSerializer()
    /**
     * The app id is appended as an encoded path segment, giving .../v2/track/<appId>. The server is
     * the setting `ets_server_url`.
     */
    private val serverUrl = config.context.getString(R.string.ets_server_url).toHttpUrl()
    private val trackUrl = serverUrl.newBuilder().addPathSegments("v2/track").addPathSegment(appId)
        .build()
    private val packUrl = serverUrl.newBuilder().addPathSegments("v2/pack").addPathSegment(appId).build()
    /**
     * The client comes from apiClientHolder, given the event store, and is built only on first use
     * and then reused.
     */
    private val httpClientLazy = lazy<OkHttpClient> { apiClientHolder.invoke(eventStore) }

    override suspend fun parse(event: EtsPayload): Enum<*> {
        // A non-null remote zstdDisabled wins, and only null falls back to compressByDefault; a
        // true value is logged and tags the request with ZstdDisabledTag.
        val compress = this.config.remoteConfig.load().zstdDisabled ?: compressByDefault

        if (compress) {
            val logger = EtsLog.logger
            if (logger.enabled) {
                logger.delegate.log(Level.FINE, "zstd disabled by analytics debug or manifest, sending without zstd")
            }
        }

        // Packs are sent as the serialized records joined by commas in brackets, so two records
        // give "[r1,r2]" and none give "[]"; any other payload type throws.
        val request = when (event) {
            is SingleEventPayload ->
                Request.Builder()
                    .post(
                        serializer.serializeEvent(event.record).toRequestBody(EtsContentType.MEDIA_TYPE)
                    )
                    .url(trackUrl)
                    .header("x-easy-appid", appId)
                    .apply {
                        val adid = event.adid
                        // The adid header is left out when the adid is empty.
                        if (adid.isNotEmpty()) {
                            header("x-easy-adid", adid)
                        }

                        if (compress) {
                            tag(ZstdDisabledTag::class.java, ZstdDisabledTag)
                        }
                    }
                    .build()

            is EventPackPayload ->
                Request.Builder()
                    .post(
                        event.records
                            .joinToString(",", "[", "]", transform = serializer::serializeEvent)
                            .toRequestBody(EtsContentType.MEDIA_TYPE)
                    )
                    .url(packUrl)
                    .header("x-easy-appid", appId)
                    .apply {
                        val adid = event.adid
                        if (adid.isNotEmpty()) {
                            header("x-easy-adid", adid)
                        }

                        if (compress) {
                            tag(ZstdDisabledTag::class.java, ZstdDisabledTag)
                        }
                    }
                    .build()

            else -> throw NoWhenBranchMatchedException()
        }

        return try {
            httpClientLazy.value.newCall(request).execute().use { response ->
                if (response.code in 200..499) {
                    // Any status from 200 to 499 counts as sent, so a 404 gives OK while a 503
                    // gives ERROR_SERVER_NOT_AVAILABLE.
                    EtsSendResult.OK
                } else {
                    EtsSendResult.ERROR_SERVER_NOT_AVAILABLE
                }
            }
        } catch (e: Exception) {
            val logger = EtsLog.logger
            if (logger.enabled) {
                logger.delegate.log(Level.FINE, "Error on sendRequest: ${e.message}")
            }

            // Any exception from getting the client or running the call is logged when logging is
            // on and reported as the server being unavailable.
            EtsSendResult.ERROR_SERVER_NOT_AVAILABLE
        }
    }
}
