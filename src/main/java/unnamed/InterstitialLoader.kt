/*
 * Loads one interstitial ad from whichever network the chosen constructor selected, turning each
 * SDK's callback-based load into a suspending call. Each constructor casts the injected provider
 * to its network's type, passes the interstitial settings to LoaderBase, and fixes networkType.
 * loadAd then branches on that value, builds the SDK request from the priced band's floor and ad
 * unit, and suspends until the network-specific listener resumes the continuation with an
 * AdLoadResult. Most branches also register a cancellation handler, so a cancelled coroutine can
 * reach the in-flight ad object.
 */
package unnamed

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.inmobi.ads.InMobiInterstitial
import com.ironsource.mediationsdk.IronSource
import com.ogury.ad.OguryInterstitialAd
import io.bidmachine.PriceFloorParams
import io.bidmachine.interstitial.InterstitialAd
import io.bidmachine.interstitial.InterstitialRequest
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads interstitial ads; [networkType] selects the ad network.
 */
class InterstitialLoader : LoaderBase {

    /**
     * Set once per constructor: 0 AppLovin, 1 BidMachine, 2 Google Ad Manager, 3 InMobi, 4
     * IronSource, 5 Ogury, 6 Pangle. loadAd treats any value outside 0 to 5 as Pangle.
     */
    val networkType: Byte
    /**
     * Interstitial DI taken from the loader's adsDi; every constructor sets it the same way.
     */
    val di: AdTypeDi

    /**
     * InMobi loader: the provider must be an InMobiProvider or the cast throws, and case 3 casts
     * it again to read inMobiSettings.
     */
    constructor(loaderDi: SdkLoaderDi) : super(
        loaderDi.provider as InMobiProvider,
        ((loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi).settings as LoaderSettings,
        0
    ) {
        networkType = 3
        di = (loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi
    }

    override suspend fun loadAd(
        band: PricedAdUnit<*, *>?,
        context: AdRequestContext,
        requestTimestamp: Long
    ): Any? {
        // The Byte is widened to Int so it can match the integer branch labels.
        return when (networkType.toInt()) {
            // AppLovin: a null band is not rejected; the ad loads with an empty ad unit id and no
            // floor, so the floor extra parameter below is set to null.
            0 -> {
                val adContext = context as ActivityRequestContext
                val floorPrice = band?.floor as FloorPrice?
                val adUnitId = band?.adUnit as String? ?: ""
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[ApplovinInterstitial] process request with priceFloor $floorPrice")
                }
                // Suspends until ApplovinInterstitialListener resumes the continuation. The
                // isLoading flag and the ad object are handed to both that listener and
                // CancelAdHandler, so both work on the same in-flight request.
                suspendCancellableCoroutine<AdLoadResult> { continuation ->
                    val isLoading = AtomicBoolean(true)
                    val ad = MaxInterstitialAd(adUnitId, adContext.activity.applicationContext)
                    ad.setExtraParameter("jC7Fp", floorPrice?.value?.toString())
                    ad.setLocalExtraParameter("is_muted", true)
                    // Provider-wide extra parameters are applied after the floor parameter, in the
                    // map's iteration order.
                    for ((key, value) in (provider as ApplovinProvider).settings().extraParameters) {
                        ad.setExtraParameter(key, value)
                    }
                    ad.setListener(
                        ApplovinInterstitialListener(
                            this, adContext, floorPrice, requestTimestamp, adUnitId, ad, isLoading, continuation
                        )
                    )
                    // Registered before loadAd() starts the request, so the handler is in place
                    // for the whole load.
                    continuation.invokeOnCancellation(CancelAdHandler(this, isLoading, ad, 7))
                    ad.loadAd()
                }
            }

            1 -> {
                val adContext = context as ActivityRequestContext
                // BidMachine also accepts a null band: the floor falls back to 0.0 and the ad unit
                // id to an empty string. A band whose floor is not a FloorPrice throws on the
                // cast.
                val price = if (band != null) (band.floor as FloorPrice).value else 0.0
                val adUnitId = band?.adUnit as String? ?: ""
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[BidMachineInter] process request with priceFloor $price")
                }
                suspendCancellableCoroutine<AdLoadResult> { continuation ->
                    val isLoading = AtomicBoolean(true)
                    val ad = InterstitialAd(adContext.activity)
                    // The floor goes into PriceFloorParams; the same request object is given to
                    // the listener and then passed to load.
                    val request = InterstitialRequest.Builder()
                        .setPriceFloorParams(PriceFloorParams().addPriceFloor(price))
                        .build()
                    ad.setListener(
                        BidMachineInterstitialListener(
                            adContext, this, price, requestTimestamp, adUnitId, ad, request, isLoading, continuation
                        )
                    )
                    continuation.invokeOnCancellation(CancelAdHandler(this, isLoading, ad, 11))
                    ad.load(request)
                }
            }

            2 -> {
                val adContext = context as ActivityRequestContext
                // Ad Manager needs a band: without one it returns a MISSING_AD_UNIT failure
                // directly, without suspending or contacting the SDK. Cases 3 to 6 do the same.
                if (band == null) {
                    failResult("", AdLoadError.MISSING_AD_UNIT, null)
                } else {
                    val price = (band.floor as FloorPrice).value
                    val adUnitId = band.adUnit as String
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[GoogleAdManagerInterstitial] process request with priceFloor $price & adUnitId: $adUnitId"
                        )
                    }
                    // Unlike AppLovin and BidMachine, no cancellation handler is registered; only
                    // AdManagerLoadCallback holds the continuation, and the floor price goes to
                    // the callback, not into the request.
                    suspendCancellableCoroutine<AdLoadResult> { continuation ->
                        val callback = AdManagerLoadCallback(price, requestTimestamp, this, continuation, adContext, adUnitId)
                        val activity: Activity = adContext.activity
                        val request = AdManagerAdRequest.Builder().build()
                        AdManagerInterstitialAd.load(activity, adUnitId, request, callback)
                    }
                }
            }

            3 -> {
                val adContext = context as ActivityRequestContext
                if (band == null) {
                    failResult("", AdLoadError.MISSING_AD_UNIT, null)
                } else {
                    val price = (band.floor as FloorPrice).value
                    // InMobi placement ids are numeric: the ad unit must be a Number and is
                    // narrowed to Long, so a non-numeric ad unit throws on the cast.
                    val placementId = (band.adUnit as Number).toLong()
                    val dynamicEnabled = (provider as InMobiProvider).inMobiSettings().dynamicEnabled
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[InMobiInterstitial] process request with priceFloor $price & placementId: $placementId, dynamicEnabled=$dynamicEnabled"
                        )
                    }
                    suspendCancellableCoroutine<AdLoadResult> { continuation ->
                        val listener = InMobiInterstitialListener(
                            continuation, this, dynamicEnabled, price, placementId, adContext, requestTimestamp
                        )
                        val interstitial = InMobiInterstitial(adContext.activity, placementId, listener)
                        // The cancel handler gets the interstitial and its placement id and is
                        // registered before load() is called.
                        continuation.invokeOnCancellation(InMobiCancelHandler(this, interstitial, placementId, 0))
                        // The floor reaches InMobi, via inMobiPriceFloorExtras, only when dynamic
                        // pricing is on; otherwise it is only logged and given to the listener.
                        if (dynamicEnabled) {
                            interstitial.setExtras(inMobiPriceFloorExtras(price))
                        }
                        interstitial.load()
                    }
                }
            }

            4 -> {
                val adContext = context as ActivityRequestContext
                if (band == null) {
                    failResult("", AdLoadError.MISSING_AD_UNIT, null)
                } else {
                    val price = (band.floor as FloorPrice).value
                    val instanceId = band.adUnit as String
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[IronSourceInterstitial] process request with priceFloor $price & instanceId: $instanceId"
                        )
                    }
                    // The listener is not attached to an ad object. It goes into the shared
                    // IronSourceListenerRouter list, keyed by instanceId, before the demand-only
                    // load starts.
                    suspendCancellableCoroutine<AdLoadResult> { continuation ->
                        val listener: IronSourceInstanceListener =
                            IronSourceInterstitialListener(price, requestTimestamp, this, continuation, adContext, instanceId)
                        // Only one listener may be registered per instanceId at a time
                        val registered = synchronized(IronSourceListenerRouter.lock) {
                            // The router list may hold other listener types, so only
                            // IronSourceInstanceListener entries are checked for a matching
                            // instanceId. The check and the add happen under one lock, so two
                            // concurrent requests cannot both register the same id.
                            val registeredListeners = IronSourceListenerRouter.listeners
                                .filterIsInstance<IronSourceInstanceListener>()
                            if (registeredListeners.any { it.instanceId == listener.instanceId }) {
                                val routerLog = IronSourceLogger.instance
                                if (routerLog.isEnabled) {
                                    routerLog.logger.log(
                                        Level.WARNING,
                                        "[IronSourceListenerRouter] interstitial: instanceId ${listener.instanceId} is already taken"
                                    )
                                }
                                false
                            } else {
                                IronSourceListenerRouter.listeners.add(listener)
                                true
                            }
                        }
                        if (registered) {
                            // Cleanup is registered only for a listener that made it into the
                            // router; a rejected duplicate never gets one.
                            continuation.invokeOnCancellation(IronSourceCleanupHandler(this, listener, 8))
                            IronSource.loadISDemandOnlyInterstitial(adContext.activity, instanceId)
                        } else {
                            if (log.isEnabled) {
                                log.logger.log(
                                    Level.CONFIG,
                                    "[IronSourceInterstitial] instanceId $instanceId is already loading or in use, skip request"
                                )
                            }
                            // A duplicate instanceId ends the request at once with INVALID_REQUEST
                            // instead of waiting on the SDK. The resume is guarded by isActive, so
                            // a continuation that was already cancelled is left alone.
                            val failure = failResult(instanceId, AdLoadError.INVALID_REQUEST, null)
                            if (continuation.isActive) {
                                continuation.resume(failure)
                            }
                        }
                    }
                }
            }

            // Ogury: as with Ad Manager, no cancellation handler is registered. The listener is
            // set on the ad before load(), so it is in place for every load callback.
            5 -> {
                val adContext = context as ActivityRequestContext
                if (band == null) {
                    failResult("", AdLoadError.MISSING_AD_UNIT, null)
                } else {
                    val price = (band.floor as FloorPrice).value
                    val adUnitId = band.adUnit as String
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[OguryInterstitial] process request with priceFloor $price & adUnit: $adUnitId"
                        )
                    }
                    suspendCancellableCoroutine<AdLoadResult> { continuation ->
                        val listener = OguryInterstitialListener(price, requestTimestamp, this, continuation, adContext, adUnitId)
                        val ad = OguryInterstitialAd(adContext.activity, adUnitId)
                        ad.setListener(listener)
                        ad.load()
                    }
                }
            }

            else -> {
                // Reached for networkType 6 (Pangle) and for any other value not matched above.
                val adContext = context as ActivityRequestContext
                if (band == null) {
                    failResult("", AdLoadError.MISSING_AD_UNIT, null)
                } else {
                    val price = (band.floor as FloorPrice).value
                    val spotId = band.adUnit as String
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[PangleInterstitial] process request with priceFloor $price & spotId: $spotId"
                        )
                    }
                    suspendCancellableCoroutine<AdLoadResult> { continuation ->
                        val isLoading = AtomicBoolean(true)
                        val request = PAGInterstitialRequest()
                        // Shared by the load listener and the cancel handler, giving both the same
                        // reference to the loaded ad.
                        val loadedAd = AdReference()
                        PAGInterstitialAd.loadAd(
                            spotId,
                            request,
                            PangleInterstitialLoadListener(
                                this, spotId, continuation, loadedAd, adContext, price, requestTimestamp, isLoading
                            )
                        )
                        // Unlike the other branches, the cancellation handler is registered after
                        // loadAd() has been called.
                        continuation.invokeOnCancellation(PangleCancelHandler(this, isLoading, loadedAd, 1))
                    }
                }
            }
        }
    }

    /**
     * IronSource loader: the Byte parameter only separates this overload from the SdkLoaderDi one
     * above; its value is ignored.
     */
    constructor(loaderDi: SdkLoaderDi, marker: Byte) : super(
        loaderDi.provider as IronSourceProvider,
        ((loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi).settings as LoaderSettings,
        0
    ) {
        networkType = 4
        di = (loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi
    }

    constructor(loaderDi: AdManagerLoaderDi) : super(
        loaderDi.provider as AdManagerProvider,
        ((loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi).settings as LoaderSettings,
        0
    ) {
        networkType = 2
        di = (loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi
    }

    constructor(loaderDi: NetworkLoaderDi) : super(
        loaderDi.provider as OguryProvider,
        ((loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi).settings as LoaderSettings,
        0
    ) {
        networkType = 5
        di = (loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi
    }

    /**
     * Pangle loader: as with IronSource, the marker only picks this overload over the Ogury one
     * and is never read.
     */
    constructor(loaderDi: NetworkLoaderDi, marker: Byte) : super(
        loaderDi.provider as PangleProvider,
        ((loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi).settings as LoaderSettings,
        0
    ) {
        networkType = 6
        di = (loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi
    }

    /**
     * AppLovin loader. Case 0 casts the provider to ApplovinProvider again to read its extra
     * parameters.
     */
    constructor(loaderDi: ApplovinLoaderDi) : super(
        loaderDi.provider as ApplovinProvider,
        ((loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi).settings as LoaderSettings,
        0
    ) {
        networkType = 0
        di = (loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi
    }

    constructor(loaderDi: BidMachineLoaderDi) : super(
        loaderDi.provider as BidMachineProvider,
        ((loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi).settings as LoaderSettings,
        0
    ) {
        networkType = 1
        di = (loaderDi.adsDi as AdsDi).interstitialDi as InterstitialDi
    }
}
