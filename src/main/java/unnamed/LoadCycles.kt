package unnamed

/** The interstitial load cycle that serves the configured placements. */
class LoadCycles(private val placements: () -> Set<String>) {
    @Volatile
    @JvmField
    var current: LoadCycle? = null

    fun loadedAds(): List<MaxFullscreenAd> = listOfNotNull(current?.ad)

    fun cycleFor(placement: String): LoadCycle? = if (placement in placements()) current else null

    fun hasLoadedAd(placement: String): Boolean = cycleFor(placement)?.ad?.isReady() == true
}
