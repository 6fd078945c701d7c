package unnamed

/** The outcome of showing a loaded ad. */
sealed class ShowResult

/** The ad is on screen. */
class ShowSuccess(@JvmField val ad: Any) : ShowResult()

/** The ad could not be shown: none ready, or the network refused the show. */
class ShowFailure private constructor(@JvmField val issue: String) : ShowResult() {
    companion object {
        @JvmField
        val notReady = ShowFailure("not_ready")

        @JvmField
        val failed = ShowFailure("failed")
    }
}
