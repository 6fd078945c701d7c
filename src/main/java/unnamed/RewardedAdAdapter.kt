/*
 * Loads rewarded ads from one of seven ad networks behind a single AdNetworkAdapter. Each
 * constructor unpacks a nested holder into three parts: the network-specific source, which goes to
 * super together with the slot value; the AdScope host; and the SlotSource config. Each
 * constructor also fixes the network code. loadAd switches on that code: 0 Applovin, 1 BidMachine,
 * 2 Google Ad Manager, 3 InMobi, 4 IronSource, 5 Ogury, and any other value Pangle. Each branch
 * logs the request at CONFIG, wraps completion in a PendingResult, hands it to a network listener,
 * starts the SDK load and returns continuation.getResult().
 */
package unnamed

import com.applovin.mediation.ads.MaxRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.inmobi.ads.InMobiInterstitial
import com.ironsource.mediationsdk.IronSource
import com.ogury.ad.OguryRewardedAd
import io.bidmachine.AdRequest
import io.bidmachine.PriceFloorParams
import java.util.ArrayList
import java.util.logging.Level

/**
 * One instance serves one network for its whole life, because the network code is set once per
 * constructor and every loadAd call dispatches on it.
 */
class RewardedAdAdapter : AdNetworkAdapter {
    /**
     * Taken from the first element of the inner DispatchHolder2 in every constructor.
     */
    val host: AdScope

    // Selects the ad network that loadAd talks to; fixed by the constructor used.
    val network: Byte

    /**
     * Taken from the second element of the inner DispatchHolder2; that element's value is also
     * what every constructor passes to super.
     */
    val config: SlotConfig

    // Google Ad Manager
    constructor(parts: TaggedHolder2) : super(
        parts.first as AdManagerSource,
        (parts.second as DispatchHolder2).let { (it.second as SlotSource).value },
        1.toByte()
    ) {
        // In every constructor parts.second must be a DispatchHolder2 holding an AdScope first and
        // a SlotSource second, otherwise the casts throw ClassCastException. The holder is cast
        // once for super and again here.
        network = 2
        val holder = (parts.second as DispatchHolder2)
        host = holder.first as AdScope
        config = holder.second as SlotSource
    }

    // InMobi
    constructor(parts: PairedHolder) : super(
        parts.first as FormatSettings,
        ((parts.second as DispatchHolder2).second as SlotSource).value,
        1.toByte()
    ) {
        // InMobi uses code 3; parts.first must be a FormatSettings, which loadAd later reads back
        // through source to get dynamicEnabled.
        network = 3
        val holder = (parts.second as DispatchHolder2)
        host = holder.first as AdScope
        config = holder.second as SlotSource
    }

    // IronSource
    constructor(parts: PairedHolder, marker: Byte) : super(
        parts.first as TypedSourceEntry,
        ((parts.second as DispatchHolder2).second as SlotSource).value,
        1.toByte()
    ) {
        // The marker argument is never read; it only picks this IronSource overload over the
        // InMobi one, which takes the same PairedHolder type.
        network = 4
        val holder = (parts.second as DispatchHolder2)
        host = holder.first as AdScope
        config = holder.second as SlotSource
    }

    // Ogury
    constructor(parts: DispatchHolder2) : super(
        parts.first as FloorPriceHolder,
        ((parts.second as DispatchHolder2).second as SlotSource).value,
        1.toByte()
    ) {
        // Ogury uses code 5; here the argument itself is a DispatchHolder2 whose second element is
        // another DispatchHolder2.
        network = 5
        val holder = (parts.second as DispatchHolder2)
        config = holder.second as SlotSource
        host = holder.first as AdScope
    }

    // Pangle
    constructor(parts: DispatchHolder2, marker: Byte) : super(
        parts.first as GatewayConfig,
        ((parts.second as DispatchHolder2).second as SlotSource).value,
        1.toByte()
    ) {
        // As with IronSource, marker only separates this Pangle overload from the Ogury one with
        // the same parameter type.
        network = 6
        val holder = (parts.second as DispatchHolder2)
        host = holder.first as AdScope
        config = holder.second as SlotSource
    }

    // BidMachine
    constructor(parts: TypedHolder) : super(
        parts.first as ProfileSource2,
        ((parts.second as DispatchHolder2).second as SlotSource).value,
        1.toByte()
    ) {
        // BidMachine uses code 1, even though its constructor comes after the others.
        network = 1
        val holder = (parts.second as DispatchHolder2)
        host = holder.first as AdScope
        config = holder.second as SlotSource
    }

    // Applovin
    constructor(parts: SourceHolder) : super(
        parts.first as ApplovinSource,
        ((parts.second as DispatchHolder2).second as SlotSource).value,
        1.toByte()
    ) {
        // Applovin uses code 0; parts.first must be an ApplovinSource, since loadAd casts source
        // back to it to read the extra parameters.
        network = 0
        val holder = (parts.second as DispatchHolder2)
        config = holder.second as SlotSource
        host = holder.first as AdScope
    }

    /**
     * parameters pairs a FloorPrice with an ad unit, placement or instance id, and context must be
     * an AdRequest2 or the cast throws. The network listener that receives the continuation
     * finishes each load, so the value returned here is whatever getResult yields once the SDK
     * call has been started.
     */
    override fun loadAd(parameters: Pair2?, context: LoadRequest, timeout: Long, completion: Completion): Any? {
        return when (network.toInt()) {
            0 -> {
                // Applovin and BidMachine accept null parameters: the floor becomes null or 0.0,
                // and the id falls back to an empty string instead of returning an error result.
                context as AdRequest2
                val floorPrice = parameters?.first as FloorPrice?
                val adUnitId = parameters?.second as String? ?: ""
                val log = logChannel
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(level, "[ApplovinRewarded] process request with priceFloor $floorPrice")
                }
                val continuation = PendingResult(1, ContinuationUtils.intercepted(completion))
                // The guard wraps the continuation so that the listener and the cancel action work
                // through the same object.
                val atomicContinuation = AdLoadUtils.createGuard(continuation, true)
                val rewarded = MaxRewardedAd.getInstance(adUnitId, context.activity.applicationContext)
                // The floor is sent as a string extra parameter; with no floor, null is passed as
                // the value.
                rewarded.setExtraParameter(
                    "jC7Fp",
                    floorPrice?.price?.toString()
                )
                rewarded.setLocalExtraParameter("is_muted", true)
                (source as ApplovinSource).settings().extraParameters.entries.forEach {
                    rewarded.setExtraParameter(it.key as String, it.value as String)
                }
                rewarded.setListener(
                    ApplovinRewardedListener(
                        this,
                        context,
                        floorPrice,
                        timeout,
                        adUnitId,
                        rewarded,
                        atomicContinuation,
                        continuation,
                    )
                )
                // The cancel action is registered before loadAd, so a cancellation that arrives
                // while the load is in flight already has the ad instance it needs.
                continuation.onCancel(CancelAction(this, atomicContinuation, rewarded, 8.toByte()))
                rewarded.loadAd()
                continuation.getResult()
            }

            1 -> {
                context as AdRequest2
                // With null parameters the floor is 0.0, so the request below is built with
                // addPriceFloor(0.0).
                val priceFloor = if (parameters != null) (parameters.first as FloorPrice).price else 0.0
                val adUnitId = parameters?.second as String? ?: ""
                val log = logChannel
                val level = Level.CONFIG
                if (log.enabled) {
                    AdLoadUtils.logPair(
                        "[BidMachineRewarded] process request with priceFloor ",
                        priceFloor.toString(),
                        log.logger,
                        level
                    )
                }
                val continuation = PendingResult(1, ContinuationUtils.intercepted(completion))
                val atomicContinuation = AdLoadUtils.createGuard(continuation, true)
                val rewarded = io.bidmachine.rewarded.a(context.activity)
                // The request builder carries the floor through PriceFloorParams; the built
                // request is then cast to the SDK's rewarded request type before it is passed to
                // load.
                val builtRequest: AdRequest = (io.bidmachine.rewarded.c()
                    .setPriceFloorParams(PriceFloorParams().addPriceFloor(priceFloor)) as io.bidmachine.rewarded.c)
                    .build()
                val adRequest = builtRequest as io.bidmachine.rewarded.d
                val listener = BidMachineRewardedListener(
                    context,
                    this,
                    timeout,
                    adUnitId,
                    rewarded,
                    adRequest,
                    atomicContinuation,
                    continuation,
                )
                // Cancellation is wired up before the listener is attached and the load begins, as
                // in the Applovin branch.
                continuation.onCancel(CancelAction(this, atomicContinuation, rewarded, 12.toByte()))
                rewarded.setListener(listener)
                rewarded.load(adRequest)
                continuation.getResult()
            }

            2 -> {
                context as AdRequest2
                // From here on, a null parameters returns an error result at once with
                // MISSING_AD_UNIT; no continuation is created and the SDK is never called.
                if (parameters == null) {
                    errorResult("", ShowErrorCode.MISSING_AD_UNIT, null)
                } else {
                    val priceFloor = (parameters.first as FloorPrice).price
                    val adUnitId = parameters.second as String
                    val log = logChannel
                    val level = Level.CONFIG
                    if (log.enabled) {
                        log.logger.log(
                            level,
                            TextJoin.join(
                                "[GoogleAdManagerRewarded] process request with priceFloor ",
                                priceFloor.toString(),
                                " & adUnitId: ",
                                adUnitId
                            )
                        )
                    }
                    val cont = PendingResult(1, ContinuationUtils.intercepted(completion))
                    // No onCancel action is registered in this branch, so cancelling the
                    // continuation does not reach the RewardedAd.load call.
                    cont.initCancellability()
                    val loadCallback = AdManagerRewardedCallback(
                        priceFloor,
                        timeout,
                        this,
                        cont,
                        context,
                        adUnitId,
                    )
                    val activity = context.activity
                    // The request is built with no targeting or floor; the floor only travels to
                    // the callback, along with the timeout.
                    val request = AdManagerAdRequest.Builder().build()
                    RewardedAd.load(activity, adUnitId, request, loadCallback)
                    cont.getResult()
                }
            }

            3 -> {
                context as AdRequest2
                if (parameters == null) {
                    errorResult("", ShowErrorCode.MISSING_AD_UNIT, null)
                } else {
                    val priceFloor = (parameters.first as FloorPrice).price
                    // The placement id must be a Number and is widened to Long, for example an Int
                    // 123 becomes 123L.
                    val placementId = (parameters.second as Number).toLong()
                    val dynamic =
                        (source as FormatSettings).config().dynamicEnabled
                    val log = logChannel
                    val level = Level.CONFIG
                    if (log.enabled) {
                        log.logger.log(
                            level,
                            StringBuilderUtils.create(
                                placementId,
                                "[InMobiRewarded] process request with priceFloor ",
                                priceFloor.toString(),
                                " & placementId: "
                            ).append(", dynamicEnabled=").append(dynamic).toString()
                        )
                    }
                    val continuation = PendingResult(1, ContinuationUtils.intercepted(completion))
                    continuation.initCancellability()
                    val loadListener = InMobiRewardedListener(
                        continuation,
                        this,
                        dynamic,
                        priceFloor,
                        placementId,
                        context,
                        timeout,
                    )
                    val rewarded =
                        InMobiInterstitial(context.activity, placementId, loadListener)
                    // The cancel action gets the placement id and the ad object before load is
                    // called.
                    continuation.onCancel(PlacementCancelAction(this, rewarded, placementId, 1.toByte()))
                    // Only when dynamic is true does the SDK receive the floor as extras;
                    // otherwise the floor is known only to the listener.
                    if (dynamic) {
                        rewarded.setExtras(ObjectsUtil.priceFloorExtras(priceFloor))
                    }
                    rewarded.load()
                    continuation.getResult()
                }
            }

            4 -> {
                context as AdRequest2
                if (parameters == null) {
                    errorResult("", ShowErrorCode.MISSING_AD_UNIT, null)
                } else {
                    val priceFloor = (parameters.first as FloorPrice).price
                    val instanceId = parameters.second as String
                    val log = logChannel
                    val level = Level.CONFIG
                    if (log.enabled) {
                        log.logger.log(
                            level,
                            TextJoin.join(
                                "[IronSourceRewarded] process request with priceFloor ",
                                priceFloor.toString(),
                                " & instanceId: ",
                                instanceId
                            )
                        )
                    }
                    val continuation = PendingResult(1, ContinuationUtils.intercepted(completion))
                    continuation.initCancellability()
                    val isRewarded: IronSourceRewardedListener = IronSourceRewardedLoadListener(
                        priceFloor,
                        timeout,
                        this,
                        continuation,
                        context,
                        instanceId,
                    )
                    // Register the listener unless another rewarded listener already holds this instance id.
                    val registered = synchronized(IronSourceListenerRouter.lock) {
                        val existing = ArrayList<IronSourceRewardedListener>()
                        for (item in IronSourceListenerRouter.listeners) {
                            if (item is IronSourceRewardedListener) {
                                existing.add(item)
                            }
                        }
                        // For example, if a rewarded listener for instance "A" is already in the
                        // router, a second request for "A" is not added and ends below with
                        // INVALID_REQUEST.
                        if (existing.any { Equality.areEqual(it.instanceId, isRewarded.instanceId) }) {
                            val routerLog = LogChannels.ironSourceRouter
                            val warning = Level.WARNING
                            if (routerLog.enabled) {
                                routerLog.logger.log(
                                    warning,
                                    "[IronSourceListenerRouter] rewarded: instanceId " + isRewarded.instanceId +
                                        " is already taken"
                                )
                            }
                            false
                        } else {
                            // Only rewarded listeners are compared; a listener of another type
                            // with the same instance id does not block registration.
                            IronSourceListenerRouter.listeners.add(isRewarded)
                            true
                        }
                    }
                    if (registered) {
                        // The cancel action and the SDK load happen only after the listener has
                        // been registered, so the listener is already in the router before the SDK
                        // starts loading.
                        continuation.onCancel(ListenerCancelAction(this, isRewarded, 9.toByte()))
                        IronSource.loadISDemandOnlyRewardedVideo(context.activity, instanceId)
                    } else {
                        val skipLog = logChannel
                        val skipLevel = Level.CONFIG
                        if (skipLog.enabled) {
                            AdLoadUtils.logTriple(
                                "[IronSourceRewarded] instanceId ",
                                instanceId,
                                " is already loading or in use, skip request",
                                skipLog.logger,
                                skipLevel
                            )
                        }
                        // The error is built with the instance id and delivered through the
                        // continuation rather than returned directly, so the caller still gets its
                        // result from getResult.
                        val error = errorResult(
                            instanceId,
                            ShowErrorCode.INVALID_REQUEST,
                            null
                        )
                        // The error is resumed only while the continuation is still pending, which
                        // avoids resuming one that has already completed.
                        if (continuation.getState() is PendingState) {
                            continuation.resumeWith(error)
                        }
                    }
                    continuation.getResult()
                }
            }

            5 -> {
                context as AdRequest2
                if (parameters == null) {
                    errorResult("", ShowErrorCode.MISSING_AD_UNIT, null)
                } else {
                    val priceFloor = (parameters.first as FloorPrice).price
                    val adUnit = parameters.second as String
                    val log = logChannel
                    val level = Level.CONFIG
                    if (log.enabled) {
                        log.logger.log(
                            level,
                            TextJoin.join(
                                "[OguryRewarded] process request with priceFloor ",
                                priceFloor.toString(),
                                " & adUnit: ",
                                adUnit
                            )
                        )
                    }
                    val continuation = PendingResult(1, ContinuationUtils.intercepted(completion))
                    continuation.initCancellability()
                    val listener = OguryRewardedListener(
                        priceFloor,
                        timeout,
                        this,
                        continuation,
                        context,
                        adUnit,
                    )
                    // The listener is set before load is called, so no load callback arrives
                    // before a listener is in place.
                    val rewardedLoader = OguryRewardedAd(context.activity, adUnit).apply {
                        setListener(listener)
                    }
                    // No cancel action is registered for Ogury, so cancellation does not reach the
                    // loader.
                    rewardedLoader.load()
                    continuation.getResult()
                }
            }

            else -> {
                context as AdRequest2
                // This else branch serves network 6 and any other code, so an unexpected code also
                // ends up on the Pangle path.
                if (parameters == null) {
                    errorResult("", ShowErrorCode.MISSING_AD_UNIT, null)
                } else {
                    val floorPrice = (parameters.first as FloorPrice).price
                    val placement = parameters.second as String
                    val log = logChannel
                    val level = Level.CONFIG
                    if (log.enabled) {
                        log.logger.log(
                            level,
                            TextJoin.join(
                                "[PangleRewarded] process request with priceFloor ",
                                floorPrice.toString(),
                                " & placement: ",
                                placement
                            )
                        )
                    }
                    val continuation = PendingResult(1, ContinuationUtils.intercepted(completion))
                    val atomicContinuation = AdLoadUtils.createGuard(continuation, true)
                    val request = PAGRewardedRequest()
                    // The ResultHolder is passed to both the listener and the cancel action, so
                    // each can reach what the other stores in it.
                    val rewardRef = ResultHolder()
                    PAGRewardedAd.loadAd(
                        placement,
                        request,
                        PangleRewardedListener(
                            this,
                            atomicContinuation,
                            rewardRef,
                            placement,
                            continuation,
                            context,
                            floorPrice,
                            timeout,
                        )
                    )
                    // Unlike the Applovin and BidMachine branches, the cancel action here is
                    // registered after PAGRewardedAd.loadAd has been called.
                    continuation.onCancel(GuardedCancelAction(this, atomicContinuation, rewardRef, 2.toByte()))
                    continuation.getResult()
                }
            }
        }
    }
}
