package b8

import android.content.Context
import environment.TestEnvironment
import io.reactivex.Completable
import io.reactivex.Single
import la.Identification
import network.ConnectionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The consent server's device API.
 */
class ConsentApi(
    private val context: Context,
    private val connectionManager: ConnectionManager,
    private val controller: ConsentController,
) {
    /**
     * "Delete my data": DELETE /api/v1/device with the module's ids, then the game deletes its own
     * data (the handler that the engine subscribed completes it); without a handler it is done.
     */
    fun deleteUserData(): Single<Unit> = Single.fromCallable {
        val identification = Identification(context)
        val url = TestEnvironment.serverUrl(context, "https://consent.vendor.example") + "/api/v1/device"
        val request = Request.Builder()
            .url(url)
            .header("x-easy-eaid", identification.eaid)
            .header("x-easy-euid", identification.euid)
            .delete(JSONObject().put("reason", 1).toString().toRequestBody("application/json".toMediaType()))
            .build()
        connectionManager.client().newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw Exception("Response{code=${response.code}, message=${response.message}}")
            }
        }
    }.flatMap { _ ->
        val handler = controller.onDeleteUserData
        if (handler == null) Single.just(Unit) else Completable.create { handler(it) }.toSingleDefault(Unit)
    }
}
