/*
 * Loads one banner ad through one of four network paths, picked by `kind`, which is fixed by the
 * secondary constructor that was called. Path 0 hands the whole request to a `BannerRequestTask`
 * run on `Dispatchers.IO`. Paths 1 to 3 suspend in a cancellable coroutine: each builds the
 * network's banner and request, then passes the continuation and a shared `AtomicBoolean` flag to
 * a listener, which resumes it. A cancel handler gets the same flag. The companion's destroy
 * helpers tear banners down on the main thread and post themselves there when called from another
 * thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.ogury.ad.OguryBannerAdSize
import com.ogury.ad.OguryBannerAdView
import io.bidmachine.PriceFloorParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerSize
import io.bidmachine.banner.BannerView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Banner loader for several ad networks; [kind] selects the network used by [loadAd].
 */
class BannerLoader private constructor(
    val kind: Byte,
    network: Any,
    config: SlotSource,
) : BaseAdLoader(network, config.adSource) {

    /**
     * Exposes the slot source as a `SlotConfig`; only its `adSource` goes to the base class.
     */
    val config: SlotConfig = config

    /**
     * Each constructor casts `holder.first` to its network type and the `first` of `holder.second`
     * to `SlotSource`, so a holder with other contents throws `ClassCastException`. This one sets
     * kind 2 (Ogury); the next one, which also takes a `DispatchHolder2`, sets kind 3 (Pangle).
     */
    constructor(holder: DispatchHolder2) : this(2, holder.first as OguryNetwork, (holder.second as DispatchHolder).first as SlotSource)
    constructor(holder: DispatchHolder2, extra: Byte) : this(3, holder.first as PangleNetwork, (holder.second as DispatchHolder).first as SlotSource)
    /**
     * Kind 1 (BidMachine) is chosen by a `TypedHolder` and kind 0 by a plain `DispatchHolder`.
     */
    constructor(holder: TypedHolder) : this(1, holder.first as BidMachineNetwork, (holder.second as DispatchHolder).first as SlotSource)
    constructor(holder: DispatchHolder) : this(0, holder.first as BannerNetwork, (holder.second as DispatchHolder).first as SlotSource)

    /**
     * The result is either the value a network listener resumes the continuation with, or a
     * `loadError`. A null `floorInfo` is handled per path: BidMachine still loads with floor 0.0
     * and an empty unit id, while Ogury and Pangle return `MISSING_AD_UNIT` at once. Every path
     * casts `request` to `BannerLoadRequest`.
     */
    override suspend fun loadAd(floorInfo: ActivityEvent?, request: LoadRequest, timeout: Long): Any? {
        val missingAdUnit = ShowErrorCode.MISSING_AD_UNIT
        val notRegistered = ShowErrorCode.NOT_REGISTERED
        val logger = logger
        var unitId: String = ""
        when (kind) {
            0    -> {
                val bannerRequest = request as BannerLoadRequest
                return withContext(Dispatchers.IO, BannerRequestTask(floorInfo, this, bannerRequest, timeout))
            }
            1    -> {
                val bannerRequest = request as BannerLoadRequest
                // With no floor info the bid request carries a 0.0 price floor, so any bid clears
                // it.
                val priceFloor = if (floorInfo != null) floorInfo.floor.value else 0.0
                val requestedUnit = floorInfo?.unitId
                if (requestedUnit != null) unitId = requestedUnit
                val level = Level.CONFIG
                if (logger.enabled) logger.delegate.log(level, "[BidMachineBanner] process request with priceFloor $priceFloor")
                val host = container
                val registration = if (host != null) host.registration else null
                // The error carries `unitId`, which stays "" when no floor info or unit id was
                // given.
                if (registration == null) return loadError(unitId, notRegistered, null)
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val context = host!!.context
                    // Tablets get a 728x90 banner and other devices 320x50.
                    val size = if (AppUtils.isTablet(context)) BannerSize.Size_728x90 else BannerSize.Size_320x50
                    val bannerView = BannerView(context)
                    // The view is attached to the host container before `load` is called.
                    host.addView(bannerView)
                    val builder = BannerRequest.Builder()
                    builder.setSize(size)
                    val bidRequest: BannerRequest = builder.setPriceFloorParams(PriceFloorParams().addPriceFloor(priceFloor)).build()
                    // The listener and the cancel handler share this flag.
                    val active = AtomicBoolean(true)
                    bannerView.setListener(BidMachineBannerListener(bannerRequest, this, timeout, unitId, registration, bannerView, bidRequest, active, continuation, priceFloor))
                    // The cancel handler is registered before `load`, so a cancel that happens
                    // while the load runs still reaches it.
                    continuation.invokeOnCancellation(CancelHandler(this, active, bannerView, 10))
                    bannerView.load(bidRequest)
                }
            }
            2    -> {
                val bannerRequest = request as BannerLoadRequest
                // Unlike BidMachine, Ogury cannot load without floor info, because the ad unit id
                // comes from it.
                if (floorInfo == null) return loadError("", missingAdUnit, null)
                val priceFloor = floorInfo.floor.value
                val adUnitId = floorInfo.unitId
                val level = Level.CONFIG
                if (logger.enabled) logger.delegate.log(level, "[OguryBanner] process request with priceFloor $priceFloor & adUnitId: $adUnitId")
                // The registration is read only after the container is known to be non-null.
                val host = container ?: return loadError(adUnitId, notRegistered, null)
                val registration = host.registration
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val view = OguryBannerAdView(host.context, adUnitId, OguryBannerAdSize.SMALL_BANNER_320x50)
                    val active = AtomicBoolean(true)
                    val listener = OguryBannerListener(this, bannerRequest, priceFloor, timeout, adUnitId, registration, active, view, host, continuation)
                    // The cancel handler is registered before the listener is set and the load
                    // starts.
                    continuation.invokeOnCancellation(CancelHandler(this, active, view, 18))
                    view.setListener(listener)
                    view.load()
                }
            }
            else -> {
                val bannerRequest = request as BannerLoadRequest
                if (floorInfo == null) return loadError("", missingAdUnit, null)
                val host = container
                val registration = if (host != null) host.registration else null
                val priceFloor = floorInfo.floor.value
                val placementId = floorInfo.unitId
                val level = Level.CONFIG
                if (logger.enabled) logger.delegate.log(level, "[PangleBanner] process request with priceFloor $priceFloor & placementId: $placementId")
                // The registration check comes after the log line, so the request is logged even
                // when it then fails with `NOT_REGISTERED`.
                if (registration == null) return loadError(placementId, notRegistered, null)
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val active = AtomicBoolean(true)
                    // As with BidMachine, tablets get 728x90 and other devices 320x50.
                    val size = if (AppUtils.isTablet(host!!.context)) PAGBannerSize.BANNER_W_728_H_90 else PAGBannerSize.BANNER_W_320_H_50
                    // The same `ResultHolder` is passed to the load listener and to the cancel
                    // handler.
                    val pagRequest = PAGBannerRequest(size); val result = ResultHolder()
                    PAGBannerAd.loadAd(placementId, pagRequest, PangleBannerLoadListener(this, active, continuation, placementId, result, bannerRequest, priceFloor, timeout, registration, host))
                    // Here the cancel handler is registered after `PAGBannerAd.loadAd` has already
                    // been called.
                    continuation.invokeOnCancellation(PangleCancelHandler(this, active, result, 0))
                }
            }
        }
    }

    companion object {

        /**
         * On the main thread it detaches the listener, destroys the view and removes it from its
         * parent, but only while `active` is still true. Off the main thread it posts a
         * `MainThreadTask` to the main looper instead.
         */
        @JvmStatic
        fun destroyBidMachineBanner(active: AtomicBoolean, bannerView: BannerView) {
            if (ThreadUtils.isMainThread()) {
                if (active.get()) { bannerView.setListener(null); bannerView.destroy(); ViewUtils.removeFromParent(bannerView) }
            } else Handler(Looper.getMainLooper()).post(MainThreadTask(active, bannerView, 5))
        }

        /**
         * Works like the BidMachine helper but does not remove the view from its parent.
         */
        @JvmStatic
        fun destroyOguryBanner(active: AtomicBoolean, view: OguryBannerAdView) {
            if (ThreadUtils.isMainThread()) {
                if (active.get()) { view.setListener(null); view.destroy() }
            } else { Handler(Looper.getMainLooper()).post(MainThreadTask(active, view, 10)) }
        }

        /**
         * A null `ad` is skipped; destruction, when it happens, also needs `active` to be true and
         * the main thread.
         */
        @JvmStatic
        fun destroyPangleBanner(active: AtomicBoolean, ad: PAGBannerAd?) {
            if (ThreadUtils.isMainThread()) {
                if (active.get()) { if (ad != null) ad.destroy() }
            } else Handler(Looper.getMainLooper()).post(MainThreadAction(active, ad, 10))
        }
    }
}
