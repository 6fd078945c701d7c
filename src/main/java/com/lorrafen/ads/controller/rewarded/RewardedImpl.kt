/*
 * Tracks one rewarded ad through a lock-guarded state machine that adds a COMPLETED state and
 * playback timing. transitionTo checks each move against a table, starts a PlaybackTracker job
 * when PLAYING is requested, and can insert a COMPLETED step before CLOSED when enough unpaused
 * play time has passed. setState records timing, notifies the RewardedController for each state,
 * runs the destroy callbacks on EXPIRED and CLOSED, and then publishes the state to stateFlow.
 * destroy is the only way to reach DESTROYED and cancels the ad's scope.
 */
package com.lorrafen.ads.controller.rewarded

import android.app.Activity
import android.os.SystemClock
import androidx.annotation.Keep
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock
import unnamed.Action
import unnamed.AdNetwork
import unnamed.AdResult
import unnamed.AdmobConsentVendor
import unnamed.AdmobPrebidAdFormat
import unnamed.AdsConfig
import unnamed.AdsRuntime
import unnamed.EighthExemptNetwork
import unnamed.FifthExemptNetwork
import unnamed.FullscreenAd
import unnamed.GoogleAdManager
import unnamed.JobHandle
import unnamed.LazyValue
import unnamed.MetaConsentVendor
import unnamed.MutableStream
import unnamed.NinthExemptNetwork
import unnamed.OverflowPolicy
import unnamed.PlaybackTracker
import unnamed.ReadonlyStream
import unnamed.RewardedAdEvent
import unnamed.RewardedContextInitializer
import unnamed.RewardedController
import unnamed.RewardedJobInitializer
import unnamed.RewardedLog
import unnamed.RewardedStateFix
import unnamed.RewardedStateHolder
import unnamed.ScopeContext
import unnamed.ScopeOwner
import unnamed.Scopes
import unnamed.SixthExemptNetwork
import unnamed.Streams
import unnamed.ThirdExemptNetwork

@Suppress("TooManyFunctions")
abstract class RewardedImpl(
    private val ad: AdResult,
    private val controller: RewardedController,
    private val config: AdsConfig,
) : FullscreenAd, ScopeOwner {

    /**
     * elapsedRealtime at the last entry into PLAYING; together with pausedDuration it measures
     * play time for the close check in transitionTo.
     */
    private var playStartTime = 0L
    /**
     * Set from outside this class; a value above zero is treated as the start of a pause still
     * open at close, but only when playPercent is 100.
     */
    @JvmField
    var pausedAt = 0L
    /**
     * Paused time subtracted from playback, reset to zero each time PLAYING is entered.
     */
    private var pausedDuration = 0L
    /**
     * Becomes true once COMPLETED is set, which stops the close check from inserting a second
     * COMPLETED.
     */
    private var completed = false
    /**
     * A new tracker is launched only when this is null or no longer active, so at most one is
     * running.
     */
    private var playbackJob: JobHandle? = null
    lateinit var placement: String

    private val destroyCallbacks = CopyOnWriteArraySet<Action>()
    private val jobLazy = LazyValue(RewardedJobInitializer(18))
    private val contextLazy: LazyValue<ScopeContext> = LazyValue(RewardedContextInitializer(this, 17))

    @Volatile
    private var state: RewardedAdEvent = RewardedAdEvent.IDLE
    private val lock = ReentrantLock()
    private val stateFlow: MutableStream = Streams.create(1, 16, OverflowPolicy.DROP_OLDEST)

    init {
        stateFlow.send(state)
    }

    private val stateStream = ReadonlyStream(stateFlow)

    /**
     * Only the value 100 lets an open pause starting at pausedAt be added to pausedDuration on
     * close.
     */
    @JvmField
    var playPercent: Byte = 100

    @Keep
    private val stateFix: RewardedStateHolder = RewardedStateFix(this, stateFlow)

    final override val coroutineContext: ScopeContext
        get() = contextLazy.value

    override fun getAd(): AdResult {
        return ad
    }

    final override fun observeState(): ReadonlyStream {
        return stateStream
    }

    final override fun onDestroy(action: Action) {
        destroyCallbacks.add(action)
    }

    /**
     * The lock lets only the first call move to DESTROYED; later calls log a warning. Callbacks
     * run outside the lock, and clearing them and cancelling the scope happen in finally even if
     * one throws. Callbacks already run on EXPIRED or CLOSED were cleared then and do not run
     * again.
     */
    override fun destroy() {
        val needToDestroy = lock.withLock {
            if (state == RewardedAdEvent.DESTROYED) {
                val log = RewardedLog.adLogger
                if (log.enabled) {
                    log.logger.log(Level.WARNING, "${describeAd()} Already destroyed")
                }
                false
            } else {
                setState(RewardedAdEvent.DESTROYED)
                true
            }
        }
        if (needToDestroy) {
            try {
                destroyCallbacks.forEach { it() }
            } finally {
                destroyCallbacks.clear()
                Scopes.cancel(this, null)
            }
        }
    }

    /**
     * The placement is stored before the check, and setState later passes it to every controller
     * callback.
     */
    open fun show(activity: Activity, placement: String): Boolean {
        this.placement = placement
        return transitionTo(RewardedAdEvent.SHOW_REQUESTED)
    }

    /**
     * The whole body runs under the lock, which is released in finally, so a transition and any
     * inserted COMPLETED step are applied together.
     */
    fun transitionTo(newState: RewardedAdEvent): Boolean {
        val log = RewardedLog.adLogger
        if (log.enabled) {
            log.logger.log(Level.FINE, "${describeAd()} Attempt State Transition: ${newState.name}")
        }
        lock.lock()
        try {
        var isTransitionSuccessful = false
        val currentState = state

        // Launches the tracker whenever PLAYING is requested from another state and none is
        // running, before the table below decides whether the move is allowed.
        if (currentState != newState && newState == RewardedAdEvent.PLAYING) {
            val job = playbackJob
            if (job == null || !job.isActive) {
                playbackJob = AdsRuntime.launch(this, null, null, PlaybackTracker(this, null, 21), 3)
            }
        }

        // A DESTROYED request still cancels the tracker, even though the state itself is changed
        // only by destroy.
        if (newState == RewardedAdEvent.DESTROYED) {
            playbackJob?.cancel(null)
        }

        val stateBeforeUpdate = state
        if (stateBeforeUpdate != newState) {
            if (newState != RewardedAdEvent.DESTROYED) {
                // PLAYING and CLICKED may go to COMPLETED, and COMPLETED may go to CLICKED,
                // PLAYBACK_ERROR or CLOSED. For example PLAYING, CLICKED, COMPLETED, CLOSED is a
                // valid sequence, while any move out of CLOSED returns false.
                val isAllowed = when (stateBeforeUpdate) {
                    RewardedAdEvent.IDLE ->
                        newState == RewardedAdEvent.EXPIRED || newState == RewardedAdEvent.SHOW_REQUESTED

                    RewardedAdEvent.SHOW_REQUESTED ->
                        newState == RewardedAdEvent.PLAYING ||
                            newState == RewardedAdEvent.PLAYBACK_ERROR ||
                            newState == RewardedAdEvent.CLOSED

                    RewardedAdEvent.PLAYING ->
                        newState == RewardedAdEvent.CLICKED ||
                            newState == RewardedAdEvent.COMPLETED ||
                            newState == RewardedAdEvent.PLAYBACK_ERROR ||
                            newState == RewardedAdEvent.CLOSED

                    RewardedAdEvent.CLICKED ->
                        newState == RewardedAdEvent.COMPLETED ||
                            newState == RewardedAdEvent.PLAYBACK_ERROR ||
                            newState == RewardedAdEvent.CLOSED

                    RewardedAdEvent.COMPLETED ->
                        newState == RewardedAdEvent.CLICKED ||
                            newState == RewardedAdEvent.PLAYBACK_ERROR ||
                            newState == RewardedAdEvent.CLOSED

                    RewardedAdEvent.EXPIRED,
                    RewardedAdEvent.CLOSED,
                    RewardedAdEvent.PLAYBACK_ERROR,
                    RewardedAdEvent.DESTROYED,
                    -> false
                }

                if (isAllowed) {
                    // A close after at least 12 s of playback (minus paused time) is reported as completed first
                    if (newState == RewardedAdEvent.CLOSED && !completed &&
                        (state == RewardedAdEvent.PLAYING || state == RewardedAdEvent.CLICKED) &&
                        config.rewardFix.isEnabled() &&
                        !rewardNetworks.contains(getAd().network)
                    ) {
                        // With no pause, playStartTime 1000 and finishTime 14000 give 13000 ms,
                        // which is at least 0 plus 12000, so COMPLETED is set and then CLOSED.
                        // With pausedDuration 3000, the same close needs a finishTime of 16000 or
                        // later.
                        val finishTime = SystemClock.elapsedRealtime()
                        if (playPercent == 100.toByte()) {
                            val pausedAt = this.pausedAt
                            // A pause still open at close counts up to the close time: pausedAt
                            // 9000 and finishTime 14000 add 5000 ms to pausedDuration.
                            if (pausedAt > 0L) {
                                pausedDuration = finishTime - pausedAt + pausedDuration
                            }
                        }
                        if (finishTime - playStartTime >= pausedDuration + 12000L) {
                            // Going through setState sends onCompleted to the controller and sets
                            // completed before CLOSED is applied; onStateFixed then receives the
                            // name of the inserted state.
                            setState(RewardedAdEvent.COMPLETED)
                            val fixedEvent = state.name
                            if (log.enabled) {
                                log.logger.log(Level.WARNING, "${describeAd()} Fix event: $fixedEvent")
                            }
                            controller.onStateFixed(fixedEvent)
                        }
                    }
                    setState(newState)
                    isTransitionSuccessful = true
                }
            } else if (log.enabled) {
                log.logger.log(Level.SEVERE, "${describeAd()} Call destroy method directly")
            }
        }
        return isTransitionSuccessful
        } finally {
            lock.unlock()
        }
    }

    /**
     * COMPLETED also counts, because the ad can still move to CLICKED or CLOSED after reaching it.
     */
    fun isInProgress(): Boolean {
        return state == RewardedAdEvent.SHOW_REQUESTED ||
                state == RewardedAdEvent.PLAYING ||
                state == RewardedAdEvent.CLICKED ||
                state == RewardedAdEvent.COMPLETED
    }

    /**
     * The prefix holds only the network, without an id.
     */
    fun describeAd() = "[AD: ${getAd().network}]"

    /**
     * The field is set first, then timing and completed are updated, the controller is notified,
     * and only then is the state sent to stateFlow, so stream observers see it after the
     * controller callbacks. The move itself is not checked here.
     */
    fun setState(state: RewardedAdEvent) {
        val log = RewardedLog.adLogger
        if (log.enabled) {
            log.logger.log(Level.CONFIG, "${describeAd()} State update: ${this.state.name} -> ${state.name}")
        }
        this.state = state

        if (state == RewardedAdEvent.PLAYING) {
            pausedDuration = 0L
            playStartTime = SystemClock.elapsedRealtime()
        } else if (state == RewardedAdEvent.COMPLETED) {
            completed = true
        }

        when (state) {
            RewardedAdEvent.IDLE, RewardedAdEvent.SHOW_REQUESTED, RewardedAdEvent.DESTROYED -> Unit

            // EXPIRED and CLOSED run and clear the destroy callbacks right away, so a later
            // destroy finds the set empty.
            RewardedAdEvent.EXPIRED -> {
                controller.onExpired()
                destroyCallbacks.apply {
                    forEach { it.invoke() }
                    clear()
                }
            }

            // Entering PLAYING reports both a start and an impression for the stored placement.
            RewardedAdEvent.PLAYING -> {
                controller.onStart(placement)
                controller.onImpression(placement)
            }

            RewardedAdEvent.CLOSED -> {
                controller.onClose(placement)
                destroyCallbacks.apply {
                    forEach { it.invoke() }
                    clear()
                }
            }

            RewardedAdEvent.CLICKED -> controller.onClicked(placement)

            RewardedAdEvent.COMPLETED -> controller.onCompleted(placement)

            RewardedAdEvent.PLAYBACK_ERROR -> controller.onError(placement)
        }

        stateFlow.send(state)
    }

    companion object {

        // Networks whose closed ads are never reported as completed by the playback fix
        @JvmField
        val rewardNetworks: List<AdNetwork> = listOf(
            AdmobConsentVendor.ADMOB,
            AdmobPrebidAdFormat.ADMOB_PREBID,
            ThirdExemptNetwork.INSTANCE,
            GoogleAdManager.GOOGLE_AD_MANAGER,
            FifthExemptNetwork.INSTANCE,
            SixthExemptNetwork.INSTANCE,
            MetaConsentVendor.META,
            EighthExemptNetwork.INSTANCE,
            NinthExemptNetwork.INSTANCE
        )
    }
}
