/*
 * Serves LevelPlay banners through a fixed pool of reusable banner views, one per slot index.
 * register asks the container to create each view once it is sized. load reserves a free slot in
 * busyIndices, attaches a BannerLoadListener and suspends until that listener or cancellation ends
 * the request. A slot is freed by cleanupBanner on failure or cancellation, or by the returned
 * ad's destroy. unregister detaches and destroys every pooled view.
 */
package ads.levelplay

import android.app.Activity
import banner.container.BannerContainer
import com.unity3d.ironsourceads.IronSourceAds
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import components.BannerConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.NetworkLog
import mediator.MediatorManager
import mediator.MediatorRequest
import mediator.MediatorResult
import pricing.PriceInfo
import setup.LevelPlayBannerParams

class LevelPlayBannerMediatorManager(params: LevelPlayBannerParams) : MediatorManager {

    internal val sdk = params.sdk
    internal val clock = params.dependencies.bannerConfig.clock
    internal val components: BannerConfig = params.dependencies.bannerConfig
    /**
     * Caps concurrent loads and live ads; when all slots are busy, load returns "No Loader."
     */
    private val maxBanners = 2

    private val config = params.config
    internal val sizeController = params.dependencies.sizeController
    override fun initialization() = sdk.initialization

    override fun isRegistered() = registered

    /**
     * The flow is empty, so no loader events are ever emitted.
     */
    override fun events() = loaderState

    override fun isInitialized() = sdk.isInitialized()

    override fun isReady() = sdk.run {
        isInitialized() && config().bannerConfig().isEnabled
    }

    private var registered = false

    private var container: BannerContainer? = null

    private val loaderState = emptyFlow<Unit>()

    /**
     * Filled asynchronously by BannerViewAttachCallback, so a load before the container is sized
     * finds no loader.
     */
    internal val bannerViews = LinkedHashMap<Int, LevelPlayBannerAdView>()
    /**
     * Slot indices held by an in-flight load or by a delivered ad that has not been destroyed.
     */
    internal val busyIndices = LinkedHashSet<Int>()

    override fun register(
        activity: Activity,
        callback: BannerContainer
    ) {
        // A repeated register is ignored with a warning, so the pool is not created twice.
        if (registered) {
            val log = NetworkLog.log
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[LevelPlayBannerMediatorManager] MediatorManager already registered")
            }
            return
        }

        // Slots are numbered from 1, so with maxBanners = 2 they are 1 and 2.
        for (index in IntRange(1, maxBanners)) {
            val log = NetworkLog.log
            if (log.enabled) {
                log.logger.log(Level.FINE, "[LevelPlayBannerMediatorManager] creating a new banner view #$index")
            }
            val attachCallback = BannerViewAttachCallback(
                manager = this,
                index = index,
                callback = callback
            )
            // View creation waits until the container has a size, because the ad size depends on
            // the anchor view.
            callback.doOnSized(BannerCreationCallback(this, attachCallback, activity))
        }
        container = callback
        registered = true
    }

    override suspend fun load(
        loadParams: MediatorRequest,
        id: PriceInfo
    ): MediatorResult {
        // Used as the request start time in the impression data on success.
        val startTime = clock.now()

        // Pre-checks
        val failed = when {
            !isInitialized() -> "Not initialized."
            !sdk.config().bannerConfig().isEnabled -> "Disabled."
            !isReady() -> "Limited."
            !registered -> "Not registered."
            else -> null
        }
        // Precondition failures are reported as Skipped rather than Error; the first matching
        // reason in the order above wins.
        if (failed != null) {
            return MediatorResult.Skipped(failed)
        }
        val containerAdUnit = container?.adUnitConfig() ?: return MediatorResult.Error("Not registered.")

        // Pick a free loader
        val loaderEntry: Pair<Int, LevelPlayBannerAdView> = container?.run {
            // Takes the first slot in insertion order that is not busy, e.g. with slot 1 busy it
            // picks slot 2.
            bannerViews.entries.firstOrNull { it.key !in busyIndices }?.let { entry ->
                (entry.key to entry.value).also {
                    val log = NetworkLog.log
                    if (log.enabled) {
                        log.logger.log(Level.FINE, "[LevelPlayBannerMediatorManager] Check banner view #${entry.key}")
                    }
                }
            }
        } ?: return MediatorResult.Error("No Loader.")
        val (bannerViewIndex, bannerView) = loaderEntry

        // Reserved before suspending so a concurrent load cannot pick the same view.
        busyIndices += bannerViewIndex

        // The adapter is applied only when the config supplies one.
        config.fetch()?.let { adapter ->
            sdk.applyAdapter(IronSourceAds.AdFormat.BANNER, config.placement().adUnitId(), adapter)
        }

        return suspendCancellableCoroutine { continuation ->
            val adFlag = AtomicBoolean(true)

            val listener = BannerLoadListener(
                adFlag = adFlag,
                continuation = continuation,
                manager = this,
                startTime = startTime,
                request = id,
                params = loadParams,
                config = containerAdUnit,
                view = bannerView,
                index = bannerViewIndex
            )
            // Acts only if the load has not yet succeeded, since success clears adFlag.
            continuation.invokeOnCancellation {
                cleanupBanner(this, adFlag, bannerView, bannerViewIndex)
            }
            // The listener is set before loading so no load callback is missed.
            bannerView.setBannerListener(listener)
            val log = NetworkLog.log
            if (log.enabled) {
                log.logger.log(Level.FINE, "[LevelPlayBannerMediatorManager] banner #$bannerViewIndex resume/load")
            }
            // Undoes the pause left by the previous successful load on this view.
            bannerView.resumeAutoRefresh()
            bannerView.loadAd()
        }
    }

    override fun unregister() {
        registered = false
        bannerViews.forEach {
            val bannerView = it.value
            container?.detach(bannerView)
            bannerView.setBannerListener(null)
            bannerView.destroy()
        }
        container = null
        bannerViews.clear()
    }

    companion object {

        /**
         * Does nothing once adFlag is cleared. Otherwise it pauses the view, removes its listener
         * and frees the slot for the next load.
         */
        @JvmStatic
        fun cleanupBanner(
            manager: LevelPlayBannerMediatorManager,
            adFlag: AtomicBoolean,
            view: LevelPlayBannerAdView,
            index: Int
        ) {
            if (adFlag.get()) {
                val log = NetworkLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[LevelPlayBannerMediatorManager] cleanup banner #$index")
                }
                view.apply {
                    pauseAutoRefresh()
                    setBannerListener(null)
                }
                manager.busyIndices.remove(index)
            }
        }
    }
}
