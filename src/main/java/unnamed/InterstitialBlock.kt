package unnamed

import kotlinx.coroutines.CoroutineScope

/** The interstitial job that the analytics init starts: it restores the time of the last show. */
class InterstitialBlock(
    private val interstitial: InterstitialController,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interstitial.restoreLastShow()
    }
}
