package unnamed

import android.os.SystemClock

/**
 * The services' clock that the service locator hands out. It declares the members its readers
 * call.
 */
open class Clock2 {
    /** The time since boot, in milliseconds (the battery monitor's periods). */
    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    companion object {
        /** The system clock. */
        @JvmField val DEFAULT = Clock2()
    }
}
