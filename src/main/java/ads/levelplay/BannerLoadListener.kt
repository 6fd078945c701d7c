/*
 * Handles the outcome of one banner load and resumes the coroutine suspended in
 * LevelPlayBannerMediatorManager.load. It shares adFlag with that load's cancellation handler.
 * Success clears the flag, so a later cleanupBanner call does nothing and the slot index stays
 * reserved in busyIndices until the wrapped ad is destroyed. Failure leaves the flag set, so
 * cleanup pauses the view, drops this listener and frees the slot.
 */
package ads.levelplay

import banner.container.AdUnitConfig
import banner.params.AdLoadParams
import com.lorrafen.ads.AdType
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import ironsource.ImpressionData
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import logging.NetworkLog
import mediator.MediatorRequest
import mediator.MediatorResult
import pricing.PriceInfo
import revenue.Ecpm

internal class BannerLoadListener(
    private val adFlag: AtomicBoolean,
    private val continuation: CancellableContinuation<MediatorResult>,
    private val manager: LevelPlayBannerMediatorManager,
    private val startTime: Long,
    private val request: PriceInfo,
    private val params: MediatorRequest,
    private val config: AdUnitConfig,
    private val view: LevelPlayBannerAdView,
    private val index: Int
) : BaseBannerAdListener() {

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // Cleared before anything else, so a cancellation arriving after the load cannot release a
        // slot that the returned ad now owns.
        adFlag.set(false)

        // LevelPlay reports revenue per impression, so it is multiplied by 1000 for eCPM, e.g.
        // 0.0025 becomes 2.5.
        val result = manager.let { m ->
            val adData = ImpressionData(
                AdType.BANNER,
                request,
                startTime,
                m.clock.now(),
                Ecpm(adInfo.revenue * 1000),
                adInfo.adUnitId,
                adInfo.instanceId,
                adInfo.instanceName,
                adInfo.creativeId,
                adInfo.adNetwork
            )
            // Building the ad replaces this listener on the view with a click listener; the ad's
            // destroy frees the slot index.
            val ad = LevelPlayBannerAd(
                bannerView = view,
                adRequest = adData,
                adLoadParams = AdLoadParams(adData, config, true, params, m.components),
                onDestroy = { m.busyIndices.remove(index) }
            )
            MediatorResult.Success(ad, null, null)
        }
        // If the caller has already cancelled, nobody receives the ad, so the slot is released
        // here instead of by the ad's destroy.
        if (continuation.isActive) continuation.resume(result) else manager.busyIndices.remove(index)

        val log = NetworkLog.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "[LevelPlayBannerMediatorManager] banner #$index pause")
        }
        // Auto-refresh stays paused until the next load on this view resumes it, so the delivered
        // creative is not swapped while in use.
        view.pauseAutoRefresh()
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        LevelPlayBannerMediatorManager.cleanupBanner(manager, adFlag, view, index)
        val result = MediatorResult.Error(error.errorMessage)
        // The check avoids resuming a continuation that was already cancelled.
        if (continuation.isActive) continuation.resume(result)
    }
}
