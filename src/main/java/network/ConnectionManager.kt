/*
 * The HTTP client is built once, on the first call to client(), with 10-second connect and read
 * timeouts. The network check asks the system afresh each time it is read.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The consent module's network access: one HTTP client, and whether a network is up.
 */
class ConnectionManager(private val context: Context) {
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @Suppress("DEPRECATION")
    val isNetworkAvailable: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            // No active network, or one not yet connected, counts as unavailable.
            return manager.activeNetworkInfo?.isConnected == true
        }

    fun client(): OkHttpClient = httpClient
}
