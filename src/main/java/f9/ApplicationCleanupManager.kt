package f9

import android.app.ActivityManager

/**
 * After the user's data was deleted on the server, wipes the app's own data on the device.
 */
class ApplicationCleanupManager(private val activityManager: ActivityManager) {
    fun cleanup() {
        activityManager.clearApplicationUserData()
    }
}
