/*
 * Looks up one key of the application's own manifest meta-data and returns its value as text, or
 * null when absent.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Reads the application's manifest meta-data. */
object ManifestUtils {
    @JvmStatic
    fun getMetaData(context: Context, key: String): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
}
