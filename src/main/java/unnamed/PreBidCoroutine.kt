/*
 * Runs a pre-bid for an interstitial or a rewarded controller as a resumable block. It waits for
 * an activity, then waits for the pre-bid's load-and-show with a BidTimeout built from timeoutMs.
 * Any error is turned into a BidError, and the outcome is handed to the controller's finish
 * callback. The two paths mirror each other and differ only in the members they read, the logger
 * and the callback.
 */
package unnamed

import android.app.Activity

import java.util.logging.Level

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PreBidCoroutine(
    private val owner: Any,
    private val timeoutMs: Double,
    completion: kotlin.coroutines.Continuation<PreBidCoroutine>?,
    private val kind: Byte,
) : SuspendLambda(2, completion), BinaryInvoker {

    // State kept across suspension points: 1 = waiting for the activity, 2 = waiting for the bid.
    private var savedTimeout = 0.0
    /**
     * Values above 2 make the resume fail with an illegal-state error.
     */
    private var label: Byte = 0
    /**
     * Set by create from its value argument and checked only after the bid outcome is known.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Holds the controller only across the activity wait, and is cleared before the bid wait.
     */
    private var savedOwner: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val coroutine = PreBidCoroutine(owner, timeoutMs, completion as? kotlin.coroutines.Continuation<PreBidCoroutine>, kind)
        coroutine.scope = value as CoroutineScope
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as kotlin.coroutines.Continuation<*>) as PreBidCoroutine).invokeSuspend(Unit)

    /**
     * kind 0 casts the owner to InterstitialLoadController and any other kind casts it to
     * RewardedController; a mismatched owner throws ClassCastException.
     */
    override fun invokeSuspend(result: Any): Any? = when (kind) {
        0.toByte() -> preBidInterstitial(owner as InterstitialLoadController, result)
        else -> preBidRewarded(owner as RewardedController, result)
    }

    private fun preBidInterstitial(controller: InterstitialLoadController, result: Any): Any? {
        val scope = this.scope
        var timeout = timeoutMs
        val step = label.toInt()
        var loader = controller
        when (step) {
            // A failure handed to a fresh start is thrown here, outside the try below, so it does
            // not become a BidError.
            0 -> ResultUtils.throwOnFailure(result)
            1 -> {
                timeout = savedTimeout
                loader = savedOwner as InterstitialLoadController
            }
            2 -> Unit
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Both waits sit inside this try, so a failure delivered at label 1 or 2, or a failed
        // cast, becomes a Failure instead of escaping.
        var outcome: Any = try {
            val bidResponse: Any?
            if (step == 2) {
                ResultUtils.throwOnFailure(result)
                bidResponse = result
            } else {
                val activityResult: Any?
                if (step == 1) {
                    ResultUtils.throwOnFailure(result)
                    activityResult = result
                } else {
                    // The activity source comes from the controller's resourceFactory.
                    val db = ActivityUtil.activitySource(controller.resourceFactory)
                    savedOwner = controller
                    savedTimeout = timeout
                    label = 1
                    activityResult = ErrorMapper.awaitActivity(db, this)
                    if (activityResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val activity = activityResult as Activity
                val preBid = loader.preBidBlock
                val config = loader.adState.value as AdConfig
                val bidTimeout = BidTimeout(timeout)
                savedOwner = null
                label = 2
                bidResponse = preBid.loadAndShow(activity, config, bidTimeout, false, this)
                if (bidResponse === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            bidResponse as BidResult
        } catch (error: Throwable) {
            Failure(error)
        }

        // An exception is logged at SEVERE if the logger is enabled and replaced by a BidError
        // carrying its message, or an empty message when it has none. The callback therefore
        // always receives a BidResult.
        val error = ResultOps.exceptionOrNull(outcome)
        if (error != null) {
            val logger = LogHolder2.logger
            val level = Level.SEVERE
            if (logger.isEnabled) logger.delegate.log(level, "PreBid finished with exception", error)
            outcome = BidError(error.message ?: "")
        }

        val bidResult = outcome as BidResult
        ContextUtils.ensureActive(scope)
        controller.onPrebidFinished(bidResult)
        return Unit
    }

    /**
     * Same sequence as the interstitial path. It builds the activity source from eventLogger and
     * reads preBidProvider and trackerHolder. It logs through EASY_REWARDED and reports to
     * onPreBidFinished.
     */
    private fun preBidRewarded(controller: RewardedController, result: Any): Any? {
        val scope = this.scope
        var timeout = timeoutMs
        val step = label.toInt()
        var loader = controller
        when (step) {
            0 -> ResultUtils.throwOnFailure(result)
            1 -> {
                timeout = savedTimeout
                loader = savedOwner as RewardedController
            }
            2 -> Unit
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // As in the interstitial path, failures at labels 1 and 2 are caught here, while a failure
        // at a fresh start was thrown above.
        var outcome: Any = try {
            val bidResponse: Any?
            if (step == 2) {
                ResultUtils.throwOnFailure(result)
                bidResponse = result
            } else {
                val activityResult: Any?
                if (step == 1) {
                    ResultUtils.throwOnFailure(result)
                    activityResult = result
                } else {
                    val db = ActivityUtil.activitySource(controller.eventLogger)
                    savedOwner = controller
                    savedTimeout = timeout
                    label = 1
                    activityResult = ErrorMapper.awaitActivity(db, this)
                    if (activityResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val activity = activityResult as Activity
                val preBid = loader.preBidProvider
                val config = loader.trackerHolder.value as AdConfig
                val bidTimeout = BidTimeout(timeout)
                savedOwner = null
                label = 2
                bidResponse = preBid.loadAndShow(activity, config, bidTimeout, false, this)
                if (bidResponse === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            bidResponse as BidResult
        } catch (error: Throwable) {
            Failure(error)
        }

        val error = ResultOps.exceptionOrNull(outcome)
        if (error != null) {
            val logger = EasyRewardedNetwork.EASY_REWARDED
            val level = Level.SEVERE
            if (logger.isEnabled) logger.delegate.log(level, "PreBid finished with exception", error)
            outcome = BidError(error.message ?: "")
        }

        val bidResult = outcome as BidResult
        ContextUtils.ensureActive(scope)
        controller.onPreBidFinished(bidResult)
        return Unit
    }
}
