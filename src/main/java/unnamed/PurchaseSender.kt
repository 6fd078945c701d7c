/*
 * Posts purchases to the backend as one JSON object: the serializer's payload fields with a
 * "purchases" array added. The object is sent through an OkHttp call whose PurchaseCallback is
 * handed the suspended sendPurchases continuation.
 */
package unnamed

import com.lorrafen.web.request.BaseRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Used to send purchases to backend.
 */
class PurchaseSender(
    client: OkHttpClient,
    baseUrl: String,
    itemFlagTypeAdapter: ItemFlagAdapter,
    val serializer: PurchaseSerializer
) : BaseRequest(client, baseUrl) {

    /**
     * Built once per sender. ItemFlag values inside purchases go through the injected adapter, and
     * serializeNulls keeps null fields as explicit JSON nulls.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ItemFlag::class.java, itemFlagTypeAdapter)
        .serializeNulls()
        .create()

    /**
     * Send purchases with all info to backend
     */
    suspend fun sendPurchases(purchases: List<PurchaseData>) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val gs = GsonBuilder()
                .registerTypeAdapter(AnalyticsTracker::class.java, serializer)
                .serializeNulls()
                .create()
            // The payload must serialize to a JSON object, otherwise asJsonObject throws. A
            // "purchases" key already in the payload is replaced by add.
            val json = gs.toJsonTree(serializer.payload).asJsonObject
                .apply {
                    add("purchases", gson.toJsonTree(purchases))
                }

            val body =
                json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val request = createPostRequest(body)

            client.newCall(request).enqueue(PurchaseCallback(continuation, 1))
        }
    }
}
