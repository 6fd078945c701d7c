@file:JvmName("AppVersion")

package unnamed

import android.content.Context

/** The app's version name, or "" when the package manager has none. */
fun getAppVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
