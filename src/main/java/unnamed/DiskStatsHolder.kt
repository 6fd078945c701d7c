package unnamed

import android.content.Context
import android.os.StatFs

/** Reads the free space of the storage that holds the app's files, anew on each [stats] call. */
class DiskStatsHolder(private val context: Context) {

    fun stats(): DiskStats = DiskStats(StatFs(context.filesDir.absolutePath).availableBytes)

    companion object {
        @JvmField
        val holder = InstanceHolder().apply { factory = { context: Context -> DiskStatsHolder(context) } }

        @JvmStatic
        fun get(): DiskStatsHolder = holder.get() as DiskStatsHolder
    }
}

class DiskStats(@JvmField val availableBytes: Long)
