package unnamed

import android.os.SystemClock

/** The services' clock: wall-clock time and the time since boot. */
open class Clock2 {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
