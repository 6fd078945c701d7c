package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo

/** Build-type checks read from the installed application's flags. */
object DebugUtils {
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
