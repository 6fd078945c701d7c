/*
 * A FlowCollector whose kind selects one of three emit behaviours for a consent manager, each
 * written as a resumable suspend state machine keyed on its frame's label. Kind 0 forwards a
 * consent state unless it is FINISH or BLOCKED_BY_AGATE, or the current activity is a
 * ConsentActivity. Kind 1 updates the state store, runs the consent check through a scoped lambda
 * while marking the CHECK stage, stores the region and records the current state, then emits that
 * state. Any other kind takes a connectivity Boolean, fetches settings unless they are final,
 * applies server results and emits whether it applied them.
 */
package unnamed

import com.lorrafen.consent2.ui.consent.ConsentActivity
import java.util.logging.Level

class ConsentStateCollector(
    @JvmField val downstream: FlowCollector,
    @JvmField val owner: ConsentManager2,
    @JvmField val kind: Byte
) : FlowCollector {

    override fun emit(value: Any?, continuation: Continuation): Any? {
        // reached becomes true only in the reconnect branch, once applyResult has finished, on
        // either the direct path or the path resumed at label 2. It is the Boolean emitted
        // downstream.
        var reached = false
        var outcome: Any? = UnitType.INSTANCE
        var collector = downstream
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        val owner = this.owner
        when (kind.toInt()) {
            0 -> {
                // Each branch reuses the continuation as its frame when it is its own type with
                // the high bit set. Otherwise it allocates a new frame that wraps the caller's
                // continuation.
                val frame: FilterFrame = if (continuation is FilterFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    FilterFrame(this, continuation)
                }
                val pending = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(pending)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // A null outcome marks an invalid resume. Label 1 keeps Unit because the
                        // forwarded emit has already completed.
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(pending)
                    val state = value as ConsentState
                    // states are not forwarded while the consent screen is in front
                    if (state != ConsentState.FINISH && state != ConsentState.BLOCKED_BY_AGATE
                        && (owner.activityTracker as ActivityTracker).currentActivity() !is ConsentActivity
                    ) {
                        frame.label = 1
                        // If the downstream emit suspends, the marker is returned. Label 1 in the
                        // frame then lets the next resume simply finish.
                        if (collector.emit(value, frame) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            1 -> {
                val tracker = owner.stageTracker as StageTracker
                val frame: HotStartFrame = if (continuation is HotStartFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    HotStartFrame(this, continuation)
                }
                var pending = frame.result
                val label = frame.label
                // The labelled run block lets the fresh path and resumes at labels 1 and 2 share
                // the code after it. Label 1 continues with the check, and label 2 skips straight
                // to handling the check's result.
                run stage@{
                    val count: Int
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    ResultChecks.throwOnFailure(pending)
                                    return outcome
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            collector = frame.collector
                            ResultChecks.throwOnFailure(pending)
                            return@stage
                        }
                        count = frame.count
                        collector = frame.collector
                        ResultChecks.throwOnFailure(pending)
                    } else {
                        ResultChecks.throwOnFailure(pending)
                        count = (value as Number).toInt()
                        val log = ConsentLogs.logger
                        val level = Level.FINE
                        if (log.enabled) {
                            log.logger.log(
                                level,
                                "[ConsentManager][start_check][HOT] check if need to show consent or block on hot start"
                            )
                        }
                        val store = owner.stateStore as ConsentStateStore
                        val request = StartRequest(true)
                        // collector and count are stored in the frame before a possible
                        // suspension, so a resume at label 1 can restore them.
                        frame.collector = collector
                        frame.count = count
                        frame.label = 1
                        if (store.update(request, frame) === suspended) {
                            return suspended
                        }
                    }
                    // The stage is marked only after the store update has returned, so CHECK is
                    // never marked before the start request is stored.
                    tracker.mark(StartStage.CHECK)
                    val check = ConsentLambda(owner, null, 0.toByte())
                    frame.collector = collector
                    frame.count = count
                    frame.label = 2
                    // The check lambda and tracker run through ScopeBuilders.coroutineScope. Its
                    // return value, or the value delivered on resume at label 2, is read below as
                    // a nullable ResultWrapper.
                    pending = ScopeBuilders.coroutineScope(ScopedLambda(check, tracker, null, null, 5.toByte()), frame)
                    if (pending === suspended) {
                        return suspended
                    }
                }
                val fetched = pending as ResultWrapper?
                Launcher.launch(AppScope.scope, null, null, ResultLambda(owner, fetched, null, 2.toByte()), 3)
                if (fetched != null) {
                    val raw = fetched.value
                    // A failed result is treated as null, so the region is stored only from a
                    // successful VendorListState. A null wrapper skips it too.
                    val vendorList = (if (raw is ResultFailure) null else raw) as VendorListState?
                    if (vendorList != null) {
                        (owner.regionStore as RegionStore).setRegion(vendorList.region)
                    }
                }
                // The state is read after the check and any region update, then recorded and
                // emitted. The frame drops collector because label 3 only has to finish.
                val current = owner.currentState()
                (owner.stateRecorder as StateRecorder).record(current)
                frame.collector = null
                frame.label = 3
                if (collector.emit(current, frame) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            else -> {
                val settings = owner.settings as ConsentSettings
                val frame: ReconnectFrame = if (continuation is ReconnectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    ReconnectFrame(this, continuation)
                }
                var pending = frame.result
                val label = frame.label
                run check@{
                    val connected: Boolean
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    ResultChecks.throwOnFailure(pending)
                                    return outcome
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            collector = frame.collector
                            ResultChecks.throwOnFailure(pending)
                            // A resume at label 2 means applyResult has completed, so reached is
                            // set as it is on the non-suspending path.
                            reached = true
                            return@check
                        }
                        connected = frame.connected
                        collector = frame.collector
                        ResultChecks.throwOnFailure(pending)
                    } else {
                        ResultChecks.throwOnFailure(pending)
                        connected = value as Boolean
                        // When the settings state is already a FinalState, no fetch happens and
                        // reached stays false, so false is emitted.
                        if ((settings.state as ObservableValue).value is FinalState) {
                            return@check
                        }
                        val log = ConsentLogs.logger
                        val level = Level.FINE
                        if (log.enabled) {
                            log.logger.log(level, "[ConsentManager] Internet connection restored. Check if need to block")
                        }
                        val request = settings.request()
                        frame.collector = collector
                        frame.connected = connected
                        frame.label = 1
                        // If the await suspends, collector and connected are already saved in the
                        // frame for the resume at label 1.
                        pending = Awaits.await(request, frame)
                        if (pending === suspended) {
                            return suspended
                        }
                    }
                    val fetched = pending as ResultWrapper
                    // Only a successful fetch from a SERVER source is applied. For example, a
                    // successful fetch whose source is not SERVER leaves reached false, and false
                    // is emitted.
                    if (fetched.value !is ResultFailure && settings.source() == ConsentSource.SERVER) {
                        frame.collector = collector
                        frame.connected = connected
                        frame.label = 2
                        if (owner.applyResult(fetched, false, frame) === suspended) {
                            return suspended
                        }
                        reached = true
                    }
                }
                val checked: Boolean = reached
                // collector is cleared from the frame before the final emit, because label 3 only
                // rethrows failures and returns.
                frame.collector = null
                frame.label = 3
                if (collector.emit(checked, frame) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
        }
    }
}
