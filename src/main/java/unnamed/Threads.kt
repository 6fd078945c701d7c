package unnamed

import android.os.Looper

/** Thread checks of the ads module. */
object Threads {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
