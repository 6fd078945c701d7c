package unnamed

/** An ad that may be on screen now. */
interface ShowingAd {
    fun isShowing(): Boolean
}
