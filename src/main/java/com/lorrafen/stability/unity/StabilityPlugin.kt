/*
 * Reports available disk bytes to Unity, taking fresh stats from one cached holder.
 */
package com.lorrafen.stability.unity

import unnamed.DiskStatsHolder

object StabilityPlugin {

    private val diskStats = DiskStatsHolder.get()

    @JvmStatic
    fun GetAvailableDiskMemoryBytes(): Long {
        return diskStats.stats().availableBytes
    }
}
