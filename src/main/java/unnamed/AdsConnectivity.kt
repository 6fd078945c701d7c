package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network connection now. */
class AdsConnectivity(context: Context) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean = manager.activeNetworkInfo?.isConnected == true
}
