/*
 * Tracks the life cycle of one fullscreen interstitial ad as a small state machine guarded by a
 * ReentrantLock. show records the placement and requests SHOW_REQUESTED, transitionTo accepts only
 * the allowed moves, and every accepted change goes through setState, which updates the volatile
 * field and pushes the value into stateFlow. Callers read that stream through observeState, and an
 * observer is launched on the ad's own scope in the second init block. destroy is the only way to
 * reach DESTROYED; it runs the registered callbacks once and cancels the scope.
 */
package com.lorrafen.ads.controller.interstitial

import android.app.Activity
import androidx.annotation.Keep
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock
import unnamed.Action
import unnamed.AdEvent
import unnamed.AdResult
import unnamed.DebugEvent
import unnamed.EventLogger
import unnamed.FlowLaunching
import unnamed.FullscreenAd
import unnamed.InterstitialContextInitializer
import unnamed.InterstitialJobInitializer
import unnamed.InterstitialLog
import unnamed.InterstitialStateFix
import unnamed.InterstitialStateHolder
import unnamed.LazyValue
import unnamed.MutableStream
import unnamed.OverflowPolicy
import unnamed.ReadonlyStream
import unnamed.ScopeContext
import unnamed.ScopeOwner
import unnamed.Scopes
import unnamed.StateEachFlow
import unnamed.StateObserver
import unnamed.Streams
import unnamed.TraceEvent
import unnamed.TrackingEvent

abstract class InterstitialImpl(
    private val ad: AdResult,
    private val eventSink: EventLogger
) : FullscreenAd, ScopeOwner {

    /**
     * Set by show before the transition is tried, so it holds the last requested placement even
     * when that show is refused; onTrackingEvent checks isInitialized before reading it.
     */
    lateinit var placement: String
    /**
     * Copy-on-write so callbacks can be added while destroy iterates; as a set it also ignores an
     * action that is already registered.
     */
    private val destroyCallbacks = CopyOnWriteArraySet<Action>()
    private val jobLazy = LazyValue(InterstitialJobInitializer(2))
    private val contextLazy: LazyValue<ScopeContext> = LazyValue(InterstitialContextInitializer(this, 17))

    /**
     * Written only through setState; volatile so isShowing sees the latest value without taking
     * the lock.
     */
    @Volatile
    private var state: AdEvent = AdEvent.IDLE
    private val lock = ReentrantLock()
    private val stateFlow: MutableStream = Streams.create(1, 16, OverflowPolicy.DROP_OLDEST)

    /**
     * Runs before stateStream and the observer launch exist, so IDLE is the first value placed in
     * stateFlow.
     */
    init {
        stateFlow.send(state)
    }

    private val stateStream = ReadonlyStream(stateFlow)

    /**
     * The scope used by the observer launch in init and cancelled by destroy.
     */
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
     * The check and the switch to DESTROYED happen under the lock, so only one of two concurrent
     * calls succeeds, and the callbacks then run outside it. The finally block clears the
     * callbacks and cancels the scope even if a callback throws; any later call only logs a
     * warning.
     */
    override fun destroy() {
        var success = false
        lock.withLock {
            if (state == AdEvent.DESTROYED) {
                val log = InterstitialLog.adLogger
                if (log.enabled) {
                    log.logger.log(Level.WARNING, "${describeAd()} Already destroyed")
                }
            } else {
                setState(AdEvent.DESTROYED)
                success = true
            }
        }
        if (success) {
            try {
                destroyCallbacks.forEach { it.invoke() }
            } finally {
                destroyCallbacks.clear()
                Scopes.cancel(this, null)
            }
        }
    }

    /**
     * Returns false unless the ad is IDLE, since only IDLE accepts SHOW_REQUESTED.
     */
    open fun show(activity: Activity, placement: String): Boolean {
        this.placement = placement
        return transitionTo(AdEvent.SHOW_REQUESTED)
    }

    /**
     * Allowed moves are IDLE to EXPIRED or SHOW_REQUESTED; SHOW_REQUESTED to PLAYING,
     * PLAYBACK_ERROR or CLOSED; PLAYING to CLICKED, PLAYBACK_ERROR or CLOSED; and CLICKED to
     * PLAYBACK_ERROR or CLOSED. Any other pair, or a request for the current state, returns false
     * with no change, for example PLAYING to PLAYING or CLOSED to PLAYING.
     */
    fun transitionTo(newState: AdEvent): Boolean {
        val log = InterstitialLog.adLogger
        if (log.enabled) {
            log.logger.log(Level.FINE, "${describeAd()} Attempt State Transition: ${newState.name}")
        }
        lock.lock()
        var success: Boolean = false
        val cs = state
        if (cs != newState) {
            when {
                // DESTROYED is refused here so the callback and scope cleanup in destroy cannot be
                // skipped; the attempt is logged at SEVERE level.
                newState == AdEvent.DESTROYED -> if (log.enabled) {
                    log.logger.log(Level.SEVERE, "${describeAd()} Call destroy method directly")
                }

                else -> {
                    when (cs) {
                        AdEvent.IDLE -> {
                            if (newState == AdEvent.EXPIRED || newState == AdEvent.SHOW_REQUESTED) {
                                setState(newState)
                                success = true
                            }
                        }

                        AdEvent.SHOW_REQUESTED -> {
                            if (newState == AdEvent.PLAYING ||
                                newState == AdEvent.PLAYBACK_ERROR ||
                                newState == AdEvent.CLOSED
                            ) {
                                setState(newState)
                                success = true
                            }
                        }

                        AdEvent.PLAYING -> {
                            if (newState == AdEvent.CLICKED ||
                                newState == AdEvent.PLAYBACK_ERROR ||
                                newState == AdEvent.CLOSED
                            ) {
                                setState(newState)
                                success = true
                            }
                        }

                        AdEvent.CLICKED -> {
                            if (newState == AdEvent.PLAYBACK_ERROR || newState == AdEvent.CLOSED) {
                                setState(newState)
                                success = true
                            }
                        }

                        // These states accept no further move, so the ad cannot leave them through
                        // transitionTo.
                        AdEvent.EXPIRED,
                        AdEvent.DESTROYED,
                        AdEvent.CLOSED,
                        AdEvent.PLAYBACK_ERROR,
                        -> Unit
                    }
                }
            }
        }
        lock.unlock()
        return success
    }

    @Keep
    private val stateFix: InterstitialStateHolder = InterstitialStateFix(this, stateFlow)

    /**
     * Property initializers and init blocks run in declaration order, so this launch sees
     * stateFlow and stateFix already built; it is launched in this ad's own scope.
     */
    init {
        FlowLaunching.launchIn(StateEachFlow(stateFlow, StateObserver(this, null, 18), 3), this)
    }

    /**
     * Events that arrive before show has stored a placement are dropped, because eventSink is
     * always called with one.
     */
    fun onTrackingEvent(event: TrackingEvent) {
        if (::placement.isInitialized) {
            when (event) {
                TraceEvent -> eventSink.onTrace(placement)
                DebugEvent -> eventSink.onDebugEvent(placement)
            }
        }
    }

    /**
     * True for SHOW_REQUESTED, PLAYING and CLICKED, the states between a show request and its end.
     */
    fun isShowing() = state == AdEvent.SHOW_REQUESTED ||
            state == AdEvent.PLAYING ||
            state == AdEvent.CLICKED

    /**
     * Does not check the move, so callers must apply the transition rules first. The log reads the
     * old value before the field is overwritten, and the new state is then published to stateFlow.
     */
    fun setState(state: AdEvent) {
        val log = InterstitialLog.adLogger
        if (log.enabled) {
            log.logger.log(Level.CONFIG, "${describeAd()} State update: ${this.state.name} -> ${state.name}")
        }

        this.state = state
        stateFlow.send(state)
    }

    /**
     * Log prefix in the form [AD: network (id)], built from ad.network and ad.id.id.
     */
    fun describeAd() = "[AD: ${getAd().network} (${getAd().id.id})]"
}
