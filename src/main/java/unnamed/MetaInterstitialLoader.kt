/*
 * Loads interstitial ads through the Facebook ads SDK, using header bidding. `loadAd` hands off to
 * `fetchInterstitial`, a resumable state machine that first requests a bid, then loads the ad with
 * that bid and waits for the listener's result. A FetchContinuation frame carries the request,
 * placement id, timestamp, price floor and bid across each suspension. Any failure after a bid is
 * won releases the bid and is rethrown. Cancelling the wait routes ad destruction to the main
 * thread, where an atomic flag shared with the listener gates it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.facebook.ads.InterstitialAd
import com.facebook.biddingkit.gen.FacebookAdBidFormat
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * `params.first` must be a ProviderHolder whose delegate is a ProviderState carrying
 * ProviderSettings in `extra`, and `params.second` must be MetaLoaderDeps. Any other shape throws
 * ClassCastException while the object is being built.
 */
class MetaInterstitialLoader(
    params: TaggedHolder
) : BaseAdLoader(
    params.second as MetaLoaderDeps,
    ((params.first as ProviderHolder).delegate as ProviderState).extra as ProviderSettings,
    0.toByte()
) {
    @JvmField
    val holder: AdProvider = (params.first as ProviderHolder).delegate as ProviderState

    /**
     * Bid requests reuse the deps' bid context and this loader's log channel, and are tagged
     * "[MetaInter]".
     */
    @JvmField
    val bidRequester = BidRequester((params.second as MetaLoaderDeps).bidContext, "[MetaInter]", logChannel)

    override fun loadAd(
        adUnit: AdUnitData?,
        request: AdRequest,
        timestamp: Long,
        continuation: SuspendCallback
    ): Any? {
        // The request must be a MetaAdRequest, or the cast throws.
        return fetchInterstitial(adUnit, request as MetaAdRequest, timestamp, continuation)
    }

    // Suspends until the listener resumes the waiter; cancelling the wait destroys the ad.
    fun loadAndAwaitAd(
        bid: MetaBid,
        placementId: String,
        priceFloor: Double,
        request: MetaAdRequest,
        timestamp: Long,
        frame: FetchContinuation
    ): Any? {
        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(frame))
        // `active` is shared by the listener and the cancellation handler, and the ad is destroyed
        // only while it is still true.
        val active = WaiterSupport.initFlag(waiter, true)
        val wrapper = InterstitialListenerWrapper()

        // The ad is built with the bid's placement id; the `placementId` argument is only passed
        // to the listener.
        val ad = InterstitialAd(request.context, bid.placementId)

        // The listener is placed in the wrapper before loading starts, so callbacks that arrive
        // during `loadAd` already have a target.
        wrapper.listener = MetaInterstitialAdListener(
            this,
            request,
            bid,
            priceFloor,
            timestamp,
            placementId,
            ad,
            wrapper,
            active,
            waiter
        )

        ad.loadAd(
            ad.buildLoadAdConfig()
                .withAdListener(wrapper)
                .withBid(bid.payload)
                .build()
        )

        // Registered after the load starts; cancellation may come from any thread, so destruction
        // goes through the main-thread helper.
        waiter.onCancellation { destroyAdOnMainThread(active, wrapper, ad) }

        return waiter.awaitResult()
    }

    // Resumable steps: label 1 waits for the bid, label 2 for the ad load.
    fun fetchInterstitial(
        adUnit: AdUnitData?,
        request: MetaAdRequest,
        timestamp: Long,
        continuation: SuspendContinuation
    ): Any? {
        val frame: FetchContinuation
        // A set sign bit marks a resume of this frame. For example, a stored label of
        // `Int.MIN_VALUE + 2` becomes 2 once the bit is removed. Any other continuation gets a
        // fresh frame that wraps it as the caller.
        if (continuation is FetchContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = FetchContinuation(this, continuation as ContinuationFrame)
        }
        var result = frame.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val bid: MetaBid
        val outcome: Any?
        when (frame.label) {
            0, 1 -> {
                val priceFloor: Double
                val placementId: String
                val time: Long
                val adRequest: MetaAdRequest
                if (frame.label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A missing ad unit fails at once with an empty placement id, before any bid
                    // request is made.
                    if (adUnit == null) {
                        return failure("", LoadError.MISSING_AD_UNIT, null)
                    }
                    priceFloor = (adUnit.second as PriceConfig).priceFloor
                    placementId = adUnit.third as String
                    val level = Level.CONFIG
                    val channel = logChannel
                    if (channel.enabled) {
                        channel.logger.log(
                            level,
                            TextJoin.concat(
                                "[MetaInter] process request with priceFloor ", priceFloor.toString(),
                                " & placementId: ", placementId
                            )
                        )
                    }
                    val format = FacebookAdBidFormat.INTERSTITIAL
                    adRequest = request
                    time = timestamp
                    // Locals are copied into the frame before the bid request, because a
                    // suspension discards them; the branch at 603 restores them.
                    frame.request = request
                    frame.placementId = placementId
                    frame.timestamp = timestamp
                    frame.priceFloor = priceFloor
                    frame.label = 1
                    result = bidRequester.requestBid(placementId, priceFloor, format, frame)
                    if (result === suspended) {
                        return suspended
                    }
                } else {
                    priceFloor = frame.priceFloor
                    time = frame.timestamp
                    placementId = frame.placementId
                    adRequest = frame.request
                    ResultUtils.throwOnFailure(result)
                }
                val bidResult = result as BidResult
                // BidFailure returns a failure carrying the placement id, the error and the
                // details. Only BidSuccess goes on to load; any other result returns null.
                if (bidResult is BidFailure) {
                    return failure(placementId, bidResult.error, bidResult.details)
                }
                if (bidResult !is BidSuccess) {
                    io.bidmachine.g.a()
                    return null
                }
                bid = bidResult.bid
                outcome = try {
                    // Request and placement id are no longer needed after the load starts, so they
                    // are cleared. The bid is kept so a resume at label 2 can release it.
                    frame.request = null
                    frame.placementId = null
                    frame.bid = bid
                    frame.timestamp = time
                    frame.priceFloor = priceFloor
                    frame.label = 2
                    result = loadAndAwaitAd(bid, placementId, priceFloor, adRequest, time, frame)
                    if (result === suspended) {
                        return suspended
                    }
                    result as LoadResult
                } catch (e: Throwable) {
                    FailureResult(e)
                }
            }
            2 -> {
                bid = frame.bid
                outcome = try {
                    ResultUtils.throwOnFailure(result)
                    result as LoadResult
                } catch (e: Throwable) {
                    FailureResult(e)
                }
            }
            else -> {
                Checks.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On failure the bid is released before the error is rethrown. On success the LoadResult
        // is returned and the bid is not released here.
        val error = ResultSupport.failureOf(outcome)
        if (error != null) {
            bid.release()
            throw error
        }
        return outcome as LoadResult
    }

    companion object {
        @JvmStatic
        fun destroyAdOnMainThread(
            active: AtomicBoolean,
            wrapper: InterstitialListenerWrapper,
            ad: InterstitialAd
        ) {
            // Destruction happens only on the main thread: other threads repost this call to the
            // main looper. When the flag is still true, the listener is detached before `destroy`.
            if (Threads.isMainThread()) {
                if (active.get()) {
                    wrapper.listener = null
                    ad.destroy()
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    destroyAdOnMainThread(active, wrapper, ad)
                }
            }
        }
    }
}
