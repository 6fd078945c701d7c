/*
 * Runs one of three suspend bodies for an AdCycleController, chosen by variant: 0 finishes the
 * owner with a "Provider not initialized." error, 1 interrupts the running load cycle, and 2 makes
 * a show attempt. The show body first checks owner.isReadyToShow. It then runs a fresh variant-1
 * instance on the main dispatcher's immediate context and treats that Boolean as readiness. Only
 * then does it mark the cycle started and report whether the current ad is ready. The started
 * field acts as the resume label: it is false on first entry and true when invokeSuspend is
 * re-entered after a suspension, and in that case the body skips to the code after the suspension
 * point.
 */
package unnamed

import java.util.logging.Level

/**
 * Suspend lambdas of [AdCycleController]; [variant] selects the body that runs.
 */
class FullscreenShowCoroutine(
    @JvmField val owner: AdCycleController,
    continuation: CoroutineContinuation?,
    @JvmField val variant: Byte
) : SuspendLambdaBase(2, continuation), TwoArgFunction {
    /**
     * Set just before each suspending call, so that on re-entry the body only rethrows a failed
     * result and continues past the suspension point instead of repeating earlier steps.
     */
    @JvmField
    var started = false

    /**
     * Builds a new instance with the same owner and variant and with started false; the value
     * argument is ignored, since none of the bodies read an input.
     */
    override fun create(value: Any?, continuation: CoroutineContinuation?): CoroutineContinuation =
        when (variant.toInt()) {
            0 -> FullscreenShowCoroutine(owner, continuation, 0.toByte())
            1 -> FullscreenShowCoroutine(owner, continuation, 1.toByte())
            else -> FullscreenShowCoroutine(owner, continuation, 2.toByte())
        }

    /**
     * Each call gets a fresh instance from create and starts it with Unit, so state from an
     * earlier run is not reused. The result is either the body's own value or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = kotlin.Unit
        return (create(value, continuation as CoroutineContinuation?) as FullscreenShowCoroutine).invokeSuspend(unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // If finishWithError suspends, the marker is returned and the coroutine later
                    // resumes with started true, reaching the Unit return.
                    if (AdCycleController.finishWithError(owner, null, null, "Provider not initialized.", this, 3) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }
            1 -> {
                // Interrupts the running load cycle with the best result available so far
                var cycleInterrupted = false
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When adStateFlow is false no cycle is running, so nothing is interrupted and
                    // the result only says whether an ad is already held.
                    if (!owner.adStateFlow.get()) {
                        return owner.currentAd != null
                    }
                    val postBidJob = owner.postBidJob
                    // preBidProvider is peeked only while postBidJob is active; any state other
                    // than LoadedState yields null.
                    val currentPostBid: AdResult? = if (postBidJob != null && postBidJob.isActive) {
                        (owner.preBidProvider.peekState(false) as? LoadedState)?.result as AdResult?
                    } else {
                        null
                    }
                    if (currentPostBid != null) {
                        val log = AdCycleLogs.log
                        val level = Level.INFO
                        if (log.isEnabled) {
                            val prefix = owner.getLogPrefix()
                            log.logger.log(
                                level,
                                StringBuilder(prefix).append(" Cycle interrupted with POSTBID: ").append(currentPostBid)
                                    .toString()
                            )
                        }
                        // When this candidate exists, the mediator result and the other job are
                        // not consulted at all.
                        owner.completeWithBid(currentPostBid, true)
                    } else {
                        val preBidJob = owner.preBidJob
                        val currentPreBid: AdResult? = if (preBidJob != null && preBidJob.isActive) {
                            (owner.mediatorProvider.peekState(false) as? LoadedState)?.result as AdResult?
                        } else {
                            null
                        }
                        val mediatorJob = owner.mediatorJob
                        // The mediator result is taken only while mediatorJob is active, and when
                        // present it takes precedence over the pre-bid result checked below, which
                        // then serves only as its fallback.
                        val currentMediator = if (mediatorJob != null && mediatorJob.isActive) {
                            owner.config.currentResult()
                        } else {
                            null
                        }
                        if (currentMediator != null) {
                            // Fallback order is the pre-bid result if any, else the ad the owner
                            // already holds. MediatorResultBlock runs on the main immediate
                            // dispatcher, and this coroutine resumes after it with started true.
                            val fallback = currentPreBid ?: owner.currentAd
                            started = true
                            val immediate = MainDispatcherHolder.dispatcher.immediate
                            if (CoroutineBuilders.withContext(
                                    MediatorResultBlock(owner, currentMediator, true, fallback, true, null),
                                    immediate,
                                    this
                                ) === suspended
                            ) {
                                return suspended
                            }
                        } else if (currentPreBid != null) {
                            val log = AdCycleLogs.log
                            val level = Level.INFO
                            if (log.isEnabled) {
                                val prefix = owner.getLogPrefix()
                                log.logger.log(
                                    level,
                                    StringBuilder(prefix).append(" Cycle interrupted with PREBID: ").append(currentPreBid)
                                        .toString()
                                )
                            }
                            owner.completeWithBid(currentPreBid, false)
                        }
                    }
                }

                // This point is reached on first entry after a bid was completed or nothing was
                // found, and also after resuming from MediatorResultBlock. The cycle is stopped
                // only if an ad is held, so the result is true exactly when stopCycle ran.
                if (owner.currentAd != null) {
                    val log = AdCycleLogs.log
                    val level = Level.INFO
                    if (log.isEnabled) {
                        log.logger.log(level, owner.getLogPrefix() + " Load cycle interrupted")
                    }
                    val mediatorJob = owner.mediatorJob
                    if (mediatorJob != null && mediatorJob.isActive) {
                        // When the adapter is a TimedMediatorAdapter with a timer, that timer is
                        // cancelled before the cycle is stopped.
                        val adapter = owner.config.adapter as MediatorAdapter?
                        if (adapter is TimedMediatorAdapter) {
                            adapter.timer?.cancel()
                        }
                    }
                    owner.stopCycle(true, true)
                    cycleInterrupted = true
                }
                return cycleInterrupted
            }
            else -> {
                // isReady starts as the resume value, so on re-entry after the variant-1 call
                // suspended it holds that call's Boolean result.
                var isReady = result
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // isReadyToShow is checked before any interruption, so a loading or already
                    // showing owner is left untouched, as the log message states.
                    if (!owner.isReadyToShow()) {
                        val log = AdCycleLogs.log
                        val level = Level.FINE
                        if (log.isEnabled) {
                            log.logger.log(level, owner.getLogPrefix() + " Show skipped: either loading or already showing")
                        }
                        return false
                    }
                    started = true
                    val immediate = MainDispatcherHolder.dispatcher.immediate
                    // The nested variant-1 instance gets no continuation of its own. Its Boolean
                    // becomes isReady either directly or through resumption of this frame.
                    isReady = CoroutineBuilders.withContext(FullscreenShowCoroutine(owner, null, 1.toByte()), immediate, this)
                    if (isReady === suspended) {
                        return suspended
                    }
                }
                if (!(isReady as Boolean)) {
                    val log = AdCycleLogs.log
                    val level = Level.FINE
                    if (log.isEnabled) {
                        log.logger.log(level, owner.getLogPrefix() + " Show skipped: not ready")
                    }
                    return false
                }

                val log = AdCycleLogs.log
                val level = Level.INFO
                if (log.isEnabled) {
                    log.logger.log(level, owner.getLogPrefix() + " Show")
                }
                // cycleStarted is set even when the held ad reports not ready, so the returned
                // Boolean depends only on currentAd.isReady().
                owner.cycleStarted = true
                val currentAd = owner.currentAd
                return currentAd != null && currentAd.isReady()
            }
        }
    }
}
