package unnamed

/** The show count and last show time of one ad format, read by the ads analytics. */
class AdTypeTracker {
    @Volatile
    var lastShownAt: Long = 0L

    @Volatile
    var shownCount: Int = 0

    fun onShown(time: Long) {
        lastShownAt = time
        shownCount++
    }
}
