/*
 * Reports the device online only when the active network declares the internet capability, through
 * one ConnectivityManager looked up at construction.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers whether the device has a network connection that reaches the internet.
 */
class ConnectivityMonitor(context: Context) {
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    fun isOnline(): Boolean {
        // A missing system service, or no capabilities found for the active network, returns false
        // before any capability is checked.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        /**
         * The holder's factory builds a monitor from the context it is given.
         */
        @JvmField
        val holder = InstanceHolder().apply { factory = { ConnectivityMonitor(it) } }
    }
}
