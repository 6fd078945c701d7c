/*
 * Builds a NetworkState snapshot from a ConnectivityManager: whether the active network is
 * connected, validated, metered and not roaming.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateUtils {
    public static final String TAG = WorkLogger.tagFor("NetworkStateTracker");

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Stays false when no capabilities are returned, or when the lookup throws
        // SecurityException, which is logged and not rethrown.
        boolean validated = false;
        try {
            NetworkCapabilities networkCapabilities = CapabilitiesCompat.getCapabilities(connectivityManager, ConnectivityCompat.activeNetwork(connectivityManager));
            if (networkCapabilities != null) {
                // 16: validated capability
                validated = CapabilitiesCompat.hasCapability(networkCapabilities, 16);
            }
        } catch (SecurityException e) {
            WorkLogger.getInstance().errorWithThrowable(TAG, "Unable to validate active network", e);
        }
        boolean isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
        // The fourth flag is true only when there is active network info that is not roaming; with
        // no active network it is false.
        return new NetworkState(connected, validated, isActiveNetworkMetered, (activeNetworkInfo == null || activeNetworkInfo.isRoaming()) ? false : true);
    }
}
