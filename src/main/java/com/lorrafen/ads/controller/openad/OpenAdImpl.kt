package com.lorrafen.ads.controller.openad

import android.app.Activity
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.analytics.ImpressionTracker
import com.lorrafen.ads.controller.openad.analytics.OpenAdLogger
import com.lorrafen.ads.controller.openad.log.OpenAdLogs
import com.lorrafen.ads.tracking.event.EventType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Unified class for holding states OpenAd.
 *
 * @param adNetwork Ad network.
 * @param impressionId Current impression unique id.
 * @param logger Analytics logger.
 */
internal abstract class OpenAdImpl(
    final override val adNetwork: AdNetwork,
    private val impressionId: ImpressionTracker,
    private val logger: OpenAdLogger
) : OpenAd {


    /**
     * Current open ad state.
     */
    @Volatile
    @OpenAdState
    private var state: Int = 0

    /**
     * State lock for synchronization.
     */
    private val stateLock = ReentrantLock()

    /**
     * Subject for tracking [state] changes.
     */
    private val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(state)

    /**
     * Holds expiration timer.
     */
    private var timeoutTimer: Disposable? = Completable.timer(4, TimeUnit.HOURS)
        .doOnComplete { requestTransition(1) }
        .subscribe()

    /**
     * Maps incoming [EventType] values to state updates.
     */
    @Keep
    private val stateFix: StateFix = object : StateFix(stateSubject = stateSubject) {

        // Only three event/state pairs cause a change: event 1 while showing gives 4, event 2
        // while showing gives 3, and event 3 while ready gives 6. Every other pair returns without
        // logging.
        override fun onEvent(event: Int) {
            val stateRemap: Int = when (event) {
                1 -> when {
                    isShowing() -> 4
                    else -> return
                }
                2 -> when {
                    isShowing() -> 3
                    else -> return
                }
                3 -> when {
                    // isReady() also covers states 3 and 5, so event 3 closes the ad from any of
                    // states 2, 3 or 5.
                    isReady() -> 6
                    else -> return
                }
                else -> return
            }
            OpenAdLogs.logger.debug("$tag Fix event: ${EventType.nameOf(event)}")
            // This calls updateState directly, so the rules in requestTransition and the lock do
            // not apply to these updates.
            updateState(stateRemap)
        }
    }

    /**
     * BehaviorSubject replays its current value, so this subscription first receives the initial
     * state 0, which maps to no log call.
     */
    init {
        // Reports the states 1, 3, 4 and 6 to the analytics logger.
        stateSubject
            .doOnNext { newState ->
                when (newState) {
                    1 -> logger.logExpired()
                    3 -> logger.logShown()
                    4 -> logger.logShowFailed()
                    6 -> logger.logClosed()
                }
            }
            .subscribe()
    }

    /**
     * Unified tag name for [OpenAdImpl].
     */
    private val tag: String = "[AD: $adNetwork]"

    /**
     * Release [timeoutTimer].
     */
    private fun disposeTimer() {
        // Nulling after dispose means a second call finds null and does nothing.
        timeoutTimer?.dispose()
        timeoutTimer = null
    }

    /**
     * Checks that the current [state] is the showing state 2.
     */
    private fun isShowing(): Boolean = state == 2

    /**
     * Execute state update.
     * Allows to change the state in accordance with the current impression.
     */
    private fun updateState(@OpenAdState newState: Int) {
        OpenAdLogs.logger.info("$tag State update: ${OpenAdState.stateName(state)} -> ${OpenAdState.stateName(newState)}")
        // The field is written before emitting, so subscribers that call isReady() or isShowing()
        // see the new state.
        state = newState
        stateSubject.onNext(newState)
    }

    override fun isReady(): Boolean = state == 2 || state == 3 || state == 5

    override fun stateObservable(): Observable<Int> = stateSubject

    override fun onActivityShown(activity: Activity): Boolean {
        // Showing is allowed only from state 0. Once shown, the expiry timer is dropped, since its
        // request for state 1 would be refused anyway.
        val transited: Boolean = requestTransition(2)
        when {
            transited -> disposeTimer()
        }
        return transited
    }

    /**
     * Handles transition state of the current [OpenAd].
     * Every state modification is logged.
     *
     * @param newState New state.
     *
     * @return Is transited to new state or not.
     */
    protected fun requestTransition(@OpenAdState newState: Int): Boolean {
        OpenAdLogs.logger.verbose("$tag Attempt State Transition: ${OpenAdState.stateName(newState)}")

        // The read and the update happen under one lock, so two concurrent requests cannot both
        // pass against the same current state.
        return stateLock.withLock {
            val currentState = state

            when {

                /**
                 * Transition is not happen, if [newState] is equal to current [state].
                 */
                currentState == newState -> false

                /**
                 * Perform transition to the destroyed state 7 is not allowed.
                 * Needed to call [destroy] method.
                 */
                newState == 7 -> {
                    // State 7 can only be set through destroy().
                    OpenAdLogs.logger.warning("$tag Call destroy method directly")
                    false
                }

                /**
                 * Perform transition is not allowed if current [state] is one of the final states 1, 4, 6 or 7.
                 */
                currentState == 1 || currentState == 4 || currentState == 6 || currentState == 7 -> false

                /**
                 * States 1 and 2 are reachable only from the initial state 0.
                 */
                newState == 1 && currentState != 0 -> false
                // For example, from state 0 a request for 3 is refused because 3 needs 2, and 5 is
                // refused from both 0 and 2.
                newState == 2 && currentState != 0 -> false

                /**
                 * State 3 is reachable only from state 2.
                 */
                newState == 3 && currentState != 2 -> false

                /**
                 * States 4 and 6 are reachable only from state 2 or later.
                 */
                newState == 4 && currentState < 2 -> false
                // These rules rely on the numeric order of states. Because 5 counts as later than
                // 2, both 4 and 6 are allowed from 3 or 5.
                newState == 6 && currentState < 2 -> false

                /**
                 * State 5 is reachable only from state 3 or later.
                 */
                newState == 5 && currentState < 3 -> false

                else -> true
            }.also { transited ->
                when {
                    transited -> updateState(newState)
                }
            }
        }
    }

    override fun destroy() {
        stateLock.withLock {
            when {
                state == 7 -> OpenAdLogs.logger.debug("$tag Already destroyed")
                else -> {
                    updateState(7)
                    // The subject completes after 7 is emitted, so subscribers receive 7 before
                    // completion. A second destroy() only logs.
                    stateSubject.onComplete()
                    disposeTimer()
                }
            }
        }
    }
}
