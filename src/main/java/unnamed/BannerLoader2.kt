/*
 * Configures a banner view with revenue and load listeners, extra parameters and a cancellation
 * action, then starts a load and suspends. The coroutine stays suspended until the load listener,
 * which holds the continuation, the callback and the shared loaded flag, resumes it. This method
 * therefore returns no result of its own. Every listener and parameter is set before loadAd.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class BannerLoader2(
    private val bannerAd: BannerAdView,
    private val localParam: Pair2<String, String>?,
    private val config: AdLoaderAdapter,
    private val floor: FloorOption,
    private val adSize: ResultHolder,
    private val listenerFactory: AdRequestListener,
    private val timestamp: Long,
    private val adUnitId: String,
    private val revenueParams: RevenueParams,
    private val callback: LoadCallback,
    private val loadedFlag: AtomicBoolean,
    private val bannerContainer: FloorRequest
) {
    suspend fun loadBanner() = suspendCancellableCoroutine<Any?> { continuation ->
        val revenueListener = RevenueListener(
            config,
            adSize,
            listenerFactory,
            timestamp,
            floor,
            adUnitId,
            revenueParams
        )
        // The load listener gets the continuation, and nothing else in this method can resume it.
        // The banner view is passed to it twice.
        val loadListener = MaxBannerLoadListener(
            listenerFactory,
            timestamp,
            config,
            floor,
            adUnitId,
            callback,
            revenueParams,
            bannerAd,
            adSize,
            loadedFlag,
            bannerContainer,
            continuation,
            bannerAd
        )
        bannerAd.setRevenueListener(revenueListener)
        bannerAd.setListener(loadListener)
        for ((key, value) in config.extraParameters) {
            bannerAd.setExtraParameter(key, value)
        }
        // This key is set after the config's extra parameters, so it gets the last value given for
        // it. A floor with no price yields null.
        bannerAd.setExtraParameter("jC7Fp", floor.price?.amount?.toString())
        localParam?.let { bannerAd.setLocalExtraParameter(it.first, it.second) }
        // Cancelling the waiting coroutine runs this action on the same banner view.
        continuation.invokeOnCancellation(
            CancelAction(bannerAd, config, adUnitId, 1.toByte())
        )
        val logSource = LogSource.logger
        if (logSource.enabled) {
            logSource.julLogger.log(
                Level.CONFIG,
                "${config.profileName} Start loading banner with adUnitId: $adUnitId, floor: $floor"
            )
        }
        bannerAd.loadAd()
    }
}
