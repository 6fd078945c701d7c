/*
 * Runs a dozen unrelated components from one class: each constructor records a kind byte and fills
 * the ten untyped slots with that component's collaborators, and each method casts the slots back
 * to the types its component expects, so a method relies on the matching constructor having run.
 * The largest flows are an age-gate consent state (kind 1: preference migration, a refresh that
 * suspends on a continuation, resolution and persistence of the result), a consent delivery queue
 * (kind 6: processEvent and deliverUpdate feed each other's results), a modifier node chain (kind
 * 8: diffing, coordinator wiring and the attach lifecycle), remember-observer dispatch (kind 9)
 * and Adjust session tracking (kind 0). The companion holds the helpers these flows share:
 * applyState, node insertion, update and removal, CSV parsing of the event config, and the signal
 * handler that resumes a pending refresh.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Trace
import android.view.View
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.ActivityState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustSessionInfoImpl
import com.google.android.gms.internal.ads.zzcwa
import com.google.android.gms.internal.ads.zzcxh
import com.google.android.gms.internal.ads.zzcyd
import com.google.android.gms.internal.ads.zzczr
import com.google.android.gms.internal.ads.zzdbu
import com.google.android.gms.internal.ads.zzdcw
import com.google.android.gms.internal.ads.zzdcz
import com.google.android.gms.internal.ads.zzdjp
import com.google.android.gms.internal.ads.zzdov
import com.google.android.gms.internal.ads.zzeay
import com.google.android.gms.internal.ads.zzeqk
import com.google.android.gms.internal.ads.zzesg
import com.google.android.gms.internal.ads.zzfic
import com.google.android.gms.internal.ads.zzfiy
import com.google.android.gms.internal.ads.zzfnc
import com.google.android.gms.internal.ads.zzioe
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shared state holder used by several components; [kind] tells which one an instance serves
 * and therefore what the generic slots hold.
 */
@Suppress("UNCHECKED_CAST")
class StateCoordinator : zzcxh {
    /**
     * Set once by each constructor: 0 Adjust session tracking, 1 age gate, 2 event config, 4 and 7
     * service wiring, 5 consent flow, 6 consent queue, 8 node chain, 9 remember dispatch (or
     * whatever the byte constructor gets), 10 downloader, 11 visibility tracker, 12 ad component;
     * only toString branches on it.
     */
    @JvmField
    val kind: Byte

    /**
     * What the constructors store here: the gate state listener (kind 1), the reflectively found
     * ActivityHandler (kind 0), the inner coordinator (kind 8), the remembering list (kind 9), a
     * bare object used as a lock (kind 11) and the user-id source (kind 6).
     */
    @JvmField
    var handler: Any? = null

    /**
     * Kind 0 keeps the latest session info, which refreshSessionInfo returns; kind 8 keeps the
     * outermost coordinator, rewritten by syncCoordinators and propagateCoordinator; kind 9 keeps
     * the set of holders remembered in the current batch; kind 1 keeps the AgateConfig whose
     * consent changes updateTracking watches.
     */
    @JvmField
    var info: Any? = null

    /**
     * Kind 1 keeps the AgeRanges that map ages to modes, replaced on UpdateConfigCommand; kind 8
     * keeps the tail node whose parent chain the coordinator walks start from; kind 9 points at
     * the same list as handler.
     */
    @JvmField
    var config: Any? = null

    /**
     * Kind 1: an AtomicReference to the continuation of the refresh in flight; kind 8: the node
     * that runAttachLifecycle and toString start from; kind 9: holders that are leaving; kinds 0,
     * 6 and 11: an AtomicBoolean flag.
     */
    @JvmField
    var pending: Any? = null

    /**
     * Kind 1: a MutableStateFlow of RefreshState holding the refresh phase, cached signals and the
     * NPA flag; kind 9: the effect callback list; kind 0: an AtomicInteger.
     */
    @JvmField
    var progress: Any? = null

    /**
     * Kinds 1 and 2: the Context used for debuggability checks; kind 0: the Adjust default
     * instance read by reflection; kind 8: the owning LayoutTreeNode; kind 9: the set of observers
     * still to abandon, installed by prepare.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Kind 1: the AgatePreferences that persist gate state; kind 0: the log channel; kind 8: the
     * sentinel head node where upward walks stop; kind 9: the error context attached to thrown
     * exceptions; kind 6: the status listener.
     */
    @JvmField
    var storage: Any? = null

    /**
     * For kinds 0 and 1 this is the running background Job, and callers check isActive before
     * launching another; kind 2 keeps the current EventInfoConfig; kind 9 reads it as an optional
     * set of paused nodes.
     */
    @JvmField
    var job: Any? = null

    /**
     * Kinds 0 and 1 keep the writable MutableStateFlow whose read-only view is publicState; kind
     * 11 keeps the coroutine scope whose children stopTracking cancels.
     */
    @JvmField
    var state: Any? = null

    /**
     * Kinds 0 and 1: the read-only view of state; kind 6: the MutableStateFlow of
     * ConsentQueueState; kind 8: the cached NodeDiffer; kind 10: the Deferred of the cache
     * cleanup; kind 11: read by stopTracking as a WeakReference to the tracked view.
     */
    @JvmField
    var publicState: Any? = null

    /**
     * Age-gate constructor. It first migrates stored preferences in two versioned steps and only
     * then seeds the snapshot flow, age ranges, continuation slot and refresh progress; the order
     * matters because the first snapshot reads the state and mode the migration may have just
     * rewritten.
     */
    constructor(owner: Context, storage: AgatePreferences, handler: AgateStateListener, info: AgateConfig) {
        kind = 1
        val level = Level.CONFIG
        this.owner = owner
        this.storage = storage
        this.handler = handler
        this.info = info
        // A missing "version" reads as 1, so a fresh store goes through the first migration step.
        val version = storage.prefs().getInt("version", 1)
        val blocked = ConsentMode.BLOCKED
        val log: LogChannel
        if (version < 2) {
            val cachedCode = storage.prefs().getInt("state", 2)
            // Cached codes that match no LegacyGateState code fall back to UNKNOWN; the branch is
            // then chosen by ordinal, with ordinals 0 and 1 migrating and 2 skipping.
            val legacyState = LegacyGateState.entries.firstOrNull { it.code == cachedCode } ?: LegacyGateState.UNKNOWN
            when (legacyState.ordinal) {
                0 -> {
                    log = AgateLog.channel
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[AGateMigrator] migrateV1toV2 ALLOWED state.")
                    }
                    val editor = storage.prefs().edit()
                    // Writes a range string in the same threshold:level;…;default form that
                    // UpdateConfigCommand serializes, then persists a final BASIC state and mode;
                    // commit is synchronous, so the reads further down see these values.
                    editor.putString("range", "12:0;99:2;2")
                    editor.commit()
                    val basic = ConsentMode.BASIC
                    storage.saveState(FinalGateState(basic))
                    storage.saveMode(basic)
                }
                1 -> {
                    log = AgateLog.channel
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[AGateMigrator] migrateV1toV2 BLOCKED state.")
                    }
                    val editor = storage.prefs().edit()
                    editor.putString("range", "12:0;99:2;2")
                    editor.commit()
                    storage.saveState(FinalGateState(blocked))
                    storage.saveMode(blocked)
                }
                2 -> {
                    log = AgateLog.channel
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[AGateMigrator] migrateV1toV2 skipped. Cached state is $legacyState.")
                    }
                }
                else -> {
                    io.bidmachine.g.a()
                    throw NullPointerException()
                }
            }
            // Stamped after whichever branch completed, so a later launch takes the
            // already-migrated path.
            val editor = storage.prefs().edit()
            editor.putInt("version", 2)
            editor.commit()
        } else {
            log = AgateLog.channel
            if (log.enabled) {
                log.logger.log(level, "[AGateMigrator] migrateV1toV2 skipped. Already migrated.")
            }
        }
        // log is assigned on every path that reaches here, so the second step logs to the same
        // channel as the first.
        val logger = log.logger
        // Version 3 marks the second step. Trace for a fresh store: version 1 runs step one and
        // writes 2; 2 is below 3, so step two runs and writes 3; the next launch reads 3 and both
        // steps skip.
        if (storage.prefs().getInt("version", 1) >= 3) {
            if (log.enabled) {
                logger.log(level, "[AGateMigrator] migrate V2 to V2.2 skipped. Already migrated.")
            }
        } else {
            // Only an enabled gate whose saved state matches BLOCKED is rewritten, as a default
            // (not final) NPA state with NPA mode; any other store is just stamped version 3.
            if (storage.prefs().getBoolean("enabled", false) && GateModes.matches(storage.savedState(), blocked)) {
                if (log.enabled) {
                    logger.log(level, "[AGateMigrator] migrate V2 to V2.2 BLOCKED state to NPA.")
                }
                val npa = ConsentMode.NPA
                storage.saveState(DefaultGateState(npa))
                storage.saveMode(npa)
            }
            val editor = storage.prefs().edit()
            editor.putInt("version", 3)
            editor.commit()
        }
        val local = StateSource.LOCAL
        // The first snapshot comes from the migrated preferences, with both sources set to LOCAL.
        val snapshotFlow = MutableStateFlow(
            GateSnapshot(
                (this.storage as AgatePreferences).prefs().getBoolean("enabled", false),
                (this.storage as AgatePreferences).savedState(),
                local,
                local,
            )
        )
        this.state = snapshotFlow
        publicState = snapshotFlow.asStateFlow()
        // In debuggable builds every snapshot emission is also passed to StateDebugAction,
        // collected in the global scope.
        if (BuildInfo.isDebuggable(this.owner as Context)) {
            val action = StateDebugAction(2, null, 3.toByte())
            FlowJobs.launchIn(FlowEachOperator(snapshotFlow, action, 3.toByte()), AppScopes.global)
        }
        // A stored range string is parsed; with no string, or a null parse result,
        // AgeRanges.DEFAULT is used.
        val range = (this.storage as AgatePreferences).prefs().getString("range", null)
        var ranges: AgeRanges? = null
        if (range != null) {
            ranges = AgeRangeParser.parse(range)
        }
        config = ranges ?: AgeRanges.DEFAULT
        // Holds the continuation of the refresh in flight. onSignalsReceived and
        // cancelPendingRefresh each take it with getAndSet(null), so whichever runs first resumes
        // it and the other finds null.
        pending = AtomicReference<CancellableContinuation<GateSnapshot>?>(null)
        // Refresh progress starts IDLE, with no cached signals and a false flag.
        progress = MutableStateFlow(RefreshState(null, RefreshPhase.IDLE, false))
    }

    /**
     * Chooses the snapshot to commit after a refresh result (onSignalsReceived, fromCancellation
     * false) or a cancellation (cancelPendingRefresh, true), comparing it with the current one,
     * and returns it with a mode-changed flag and an NPA flag. Saved signals, evaluated against
     * the current snapshot and age ranges, decide whether a BLOCKED user may move to NPA. Every
     * committing branch persists through applyState and then publishes to the snapshot flow.
     */
    fun resolveState(snapshot: GateSnapshot, signals: AgateSignals?, fromCancellation: Boolean): ResolveResult {
        val refresh = progress as MutableStateFlow<RefreshState>
        val snapshots = this.state as MutableStateFlow<GateSnapshot>
        val current = currentState()
        val newState = snapshot.state
        val preferences = this.storage as AgatePreferences
        val savedSignals = preferences.savedSignals()
        val ranges = this.config as AgeRanges
        val currentGate = current.state
        val savedOutcome: SignalOutcome? = if (savedSignals != null) {
            SignalRules.evaluate(savedSignals, current, ranges)
        } else {
            null
        }
        // Saved signals are evaluated only when present; with none stored savedOutcome is null and
        // the NPA upgrade below cannot happen.
        val npaEligible = savedOutcome == SignalOutcomes.ALLOWS_NPA || savedOutcome == SignalOutcomes.REQUIRES_NPA
        val blocked = ConsentMode.BLOCKED
        val wasBlocked = GateModes.matches(currentGate, blocked)
        val npa = ConsentMode.NPA
        // Case 1: currently BLOCKED, a non-final incoming state and saved signals that allow or
        // require NPA. The incoming snapshot is committed with its state swapped for
        // DefaultGateState(NPA); flags 4 drop the signals and, with bit 8 clear, state and mode
        // are persisted unconditionally. Both returned flags are true.
        if (wasBlocked && newState is DefaultGateState && npaEligible) {
            val npaSnapshot = GateSnapshot.copyWith(snapshot, DefaultGateState(npa), 13)
            applyState(npaSnapshot, current, this, null, 4)
            snapshots.value = npaSnapshot
            refresh.update { RefreshState.copyWith(it, null, null, true, 3) }
            return ResolveResult(npaSnapshot, true, true)
        }
        // Case 2: a cancellation while NPA or BLOCKED keeps the current snapshot and persists
        // nothing. The NPA flag is true when BLOCKED and stored signals still evaluate to
        // KEEP_BLOCKED, or when NPA and the refresh state says NPA was applied.
        if (fromCancellation && (GateModes.matches(currentGate, npa) || GateModes.matches(currentGate, blocked))) {
            val keepBlocked = if (GateModes.matches(currentGate, blocked)) {
                val stored = preferences.savedSignals()
                (if (stored != null) SignalRules.evaluate(stored, current, this.config as AgeRanges) else null) ==
                    SignalOutcomes.KEEP_BLOCKED
            } else {
                false
            }
            return ResolveResult(
                current,
                false,
                keepBlocked || (GateModes.matches(currentGate, npa) && refresh.value.npaApplied),
            )
        }
        // Reads as (neither BLOCKED nor NPA) or a non-default incoming state. Case 3 commits the
        // incoming snapshot; flags 8 persist it only if the current snapshot came from SERVER.
        // Example: current BASIC, incoming final BLOCKED, saved mode BASIC: committed,
        // mode-changed true, NPA flag false.
        if (!GateModes.matches(currentGate, blocked) && !GateModes.matches(currentGate, npa) || newState !is DefaultGateState) {
            val changed = preferences.savedMode() != GateModes.modeOf(snapshot)
            applyState(snapshot, current, this, signals, 8)
            snapshots.value = snapshot
            return ResolveResult(snapshot, changed, false)
        }
        // Case 4: currently BLOCKED or NPA with a default incoming state; the current snapshot is
        // re-committed with flags 12, so signals are dropped and state is persisted only when the
        // current source is SERVER.
        val changed = preferences.savedMode() != GateModes.modeOf(current)
        applyState(current, current, this, null, 12)
        snapshots.value = current
        return ResolveResult(current, changed, GateModes.matches(currentGate, npa) && refresh.value.npaApplied)
    }

    /**
     * Walks from pending along child links, running each node's attach lifecycle and then flushing
     * the invalidations that createAndInsertNode and updateNode deferred while the node was
     * detached. Both flags are cleared after use, so a second pass does not invalidate the same
     * node twice.
     */
    fun runAttachLifecycle() {
        var node = pending as ModifierNode?
        while (node != null) {
            node.runAttachLifecycle()
            if (node.insertedAwaitingAttach) {
                if (!node.isAttached) {
                    Preconditions.fail("autoInvalidateInsertedNode called on unattached node")
                }
                NodeKinds.autoInvalidateNode(node, -1, 1)
            }
            if (node.updatedAwaitingAttach) {
                NodeKinds.autoInvalidateUpdatedNode(node)
            }
            node.insertedAwaitingAttach = false
            node.updatedAwaitingAttach = false
            node = node.child
        }
    }

    /**
     * Kind 1: the latest committed snapshot, read from the flow without suspending.
     */
    fun currentState(): GateSnapshot = (state as MutableStateFlow<GateSnapshot>).value

    /**
     * Kind 11: under the lock object in handler, clears the tracking flags, detaches the info
     * listener from the tracked view and cancels outstanding coroutines, so a concurrent start
     * cannot interleave with the reset.
     */
    fun stopTracking() {
        synchronized(handler!!) {
            (pending as AtomicBoolean).set(false)
            // The view is held weakly; if it has already been collected the view steps are skipped
            // but flags and coroutines are still reset. cancelChildren stops running jobs while
            // leaving the scope usable for a later start.
            val reference = publicState as WeakReference<View>?
            val view: View? = reference?.get()
            if (view != null) {
                (storage as io.bidmachine.util.log.d).c(null, io.bidmachine.util.viewabilitytracker.b(view, 10.toByte()))
                io.bidmachine.util.p.W(view, info as io.bidmachine.util.viewabilitytracker.a)
            }
            (state as CoroutineScope).coroutineContext.cancelChildren()
            (config as AtomicBoolean).set(false)
            (progress as AtomicBoolean).set(false)
        }
    }

    /** Diffs the old and new modifier elements (Myers' algorithm) and updates the node chain to match. */
    fun structuralUpdate(offset: Int, before: NodeVector, after: NodeVector, tail: ModifierNode, shouldAttach: Boolean) {
        // The differ is cached in publicState and reused; on reuse all five inputs are
        // overwritten, so nothing from the previous call leaks in.
        var differ = publicState as NodeDiffer?
        if (differ == null) {
            differ = NodeDiffer(this, tail, offset, before, after, shouldAttach)
            publicState = differ
        } else {
            differ.node = tail
            differ.offset = offset
            differ.before = before
            differ.after = after
            differ.shouldAttach = shouldAttach
        }
        val chain = differ.owner as StateCoordinator
        // publicState stays null while diffing and gets the differ back at the end.
        publicState = null
        // The first offset elements of both vectors are treated as already matched; x and y below
        // are relative to offset, and element reads add offset back.
        val oldSize = before.size - offset
        val newSize = after.size - offset
        // maxSteps is half the total edit length, rounded up. Example: 3 old and 4 new elements
        // give maxSteps 4, search arrays of width 9 and initial stack capacities of 12 and 16.
        val maxSteps = (oldSize + newSize + 1) / 2
        val diagonals = IntStack(maxSteps * 3)
        val ranges = IntStack(maxSteps * 4)
        // The range stack holds quadruples (oldStart, oldEnd, newStart, newEnd); the pops below
        // read them back in reverse.
        ranges.pushRange(0, oldSize, 0, newSize)
        val width = maxSteps * 2 + 1
        val forward = IntArray(width)
        val backward = IntArray(width)
        // Filled with startX, startY, endX, endY and a flag that is 1 when the snake came from the
        // backward pass.
        val snake = IntArray(5)
        while (true) {
            var size = ranges.size
            if (size == 0) {
                break
            }
            val values = ranges.values
            // Pops one quadruple, lowering size step by step to size - 4.
            ranges.size = size - 1
            val newEnd = values[size - 1]
            ranges.size = size - 2
            val newStart = values[size - 2]
            ranges.size = size - 3
            val oldEnd = values[size - 3]
            size -= 4
            ranges.size = size
            val oldStart = values[size]
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range with an empty side produces no snake and is dropped; its elements are
            // handled later as gaps between recorded diagonals.
            if (oldLength >= 1 && newLength >= 1) {
                val dMax = (oldLength + newLength + 1) / 2
                val center = width / 2
                val first = center + 1
                // Seeding slot k = 1 makes the d = 0 pass at k = 0 start at x = oldStart (and the
                // backward pass at oldEnd).
                forward[first] = oldStart
                backward[first] = oldEnd
                var d = 0
                search@ while (d < dMax) {
                    val delta = oldLength - newLength
                    val absDelta = Math.abs(delta)
                    val low = -d
                    val oddDelta = (absDelta and 1) == 1
                    var k = low
                    while (true) {
                        if (k <= d) {
                            var x: Int
                            val startX: Int
                            // At k = -d the path must come down from k + 1, at k = d it must come
                            // right from k - 1; otherwise it extends whichever neighbour reached
                            // further in x.
                            if (k != low && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center]
                                x = startX + 1
                            } else {
                                startX = forward[k + 1 + center]
                                x = startX
                            }
                            // Diagonal k means (x - oldStart) - (y - newStart) = k, which gives y
                            // from x.
                            var y = x - oldStart + newStart - k
                            // startY is y before the last move: after a down move (x unchanged)
                            // with d > 0, y was one lower.
                            val startY = y - ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                            // Follows equal items along the diagonal; areItemsTheSame gets
                            // offset-relative indices.
                            while (x < oldEnd && y < newEnd && differ.areItemsTheSame(x, y)) {
                                x++
                                y++
                            }
                            forward[center + k] = x
                            // With an odd size difference the forward path can meet the backward
                            // one; backward diagonal delta - k is the same line seen from the
                            // other corner, and reaching it at or beyond the backward x means the
                            // paths overlap.
                            if (oddDelta) {
                                val backwardK = delta - k
                                if (backwardK >= low + 1 && backwardK <= d - 1 && backward[center + backwardK] <= x) {
                                    snake[0] = startX
                                    snake[1] = startY
                                    snake[2] = x
                                    snake[3] = y
                                    snake[4] = 0
                                    break
                                }
                            }
                            k += 2
                            continue
                        }
                        // With an even size difference the overlap is checked during the backward
                        // pass instead.
                        val evenDelta = (delta and 1) == 0
                        var kb = low
                        while (true) {
                            if (kb <= d) {
                                var x: Int
                                val startX: Int
                                if (kb != low && (kb == d || backward[kb + 1 + center] >= backward[kb - 1 + center])) {
                                    startX = backward[kb - 1 + center]
                                    x = startX - 1
                                } else {
                                    startX = backward[kb + 1 + center]
                                    x = startX
                                }
                                // Backward diagonal kb is measured from the bottom-right corner,
                                // so y = newEnd - ((oldEnd - x) - kb).
                                var y = newEnd - (oldEnd - x - kb)
                                val startY = y + ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                                while (x > oldStart && y > newStart && differ.areItemsTheSame(x - 1, y - 1)) {
                                    x--
                                    y--
                                }
                                backward[center + kb] = x
                                if (evenDelta) {
                                    val forwardK = delta - kb
                                    if (forwardK >= low && forwardK <= d && forward[center + forwardK] >= x) {
                                        snake[0] = x
                                        snake[1] = y
                                        snake[2] = startX
                                        snake[3] = startY
                                        snake[4] = 1
                                        break
                                    }
                                }
                                kb += 2
                                continue
                            }
                            // No overlap at this d: widen the search by one edit and rerun both
                            // passes.
                            d++
                            continue@search
                        }
                        break
                    }
                    // A snake with matching items in both directions is recorded; the two
                    // sub-ranges before and after it are pushed either way for further splitting.
                    if (Math.min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                        var diagonalX = snake[0]
                        var diagonalY = snake[1]
                        val yLength = snake[3] - diagonalY
                        var length = snake[2] - diagonalX
                        // Unequal extents mean the snake begins with one insert or delete step,
                        // which is skipped. Example: forward snake (2,3)→(5,5): x extent 3, y
                        // extent 2, longerY 0, so diagonalY += 0 and diagonalX += 1, giving start
                        // (3,3) and length 2.
                        if (yLength != length) {
                            length = Math.min(length, yLength)
                            val reverse = snake[4]
                            val reverseFlag = if (reverse != 0) 1 else 0
                            val endY = snake[3]
                            val startY = snake[1]
                            val endX = snake[2]
                            val startX = snake[0]
                            val longerY = if (endY - startY > endX - startX) 1 else 0
                            diagonalY += ((longerY xor 1) or (if (reverse != 0) 1 else 0)) xor 1
                            diagonalX += (longerY or reverseFlag) xor 1
                        }
                        diagonals.pushDiagonal(diagonalX, diagonalY, length)
                    }
                    // Both halves go back on the stack; the quadruple order matches the pop order
                    // above.
                    ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                    ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                    break
                }
            }
        }
        val count = diagonals.size
        // Each diagonal is a triple (x, y, length).
        if (count % 3 != 0) {
            Preconditions.fail("Array size not a multiple of 3")
        }
        if (count > 3) {
            // The walk below consumes diagonals in stack order, so they are sorted first; the
            // sentinel is appended after sorting so it stays last.
            diagonals.sortDiagonals(0, count - 3)
        }
        // A zero-length diagonal at the far corner lets the last iteration remove and insert
        // everything after the final match.
        diagonals.pushDiagonal(oldSize, newSize, 0)
        var index = 0
        var oldIndex = 0
        var newIndex = 0
        // For each diagonal: remove old nodes up to its x, insert new nodes up to its y, then step
        // over the matched run. Example: before [A, B], after [A, C]: diagonal (0,0,1) keeps A;
        // the sentinel (2,2,0) removes B and inserts C.
        while (index < diagonals.size) {
            val values = diagonals.values
            val diagonalX = values[index]
            var length = values[index + 2]
            // Each triple is read as a start point plus a length, so the start is where the match
            // begins.
            val removeEnd = diagonalX
            val insertEnd = values[index + 1]
            index += 3
            // differ.node is the node just before the one to remove; detachAndRemoveNode returns
            // that same parent, so consecutive removals keep taking its next child.
            while (oldIndex < removeEnd) {
                val child = (differ.node as ModifierNode).child!!
                // Nodes with kind bit 2 own a coordinator, which is unlinked from the
                // wrappedBy/wrapped chain and replaced upward by the one it wrapped.
                if ((child.kindSet and 2) != 0) {
                    val coordinator = child.coordinator!!
                    val wrappedBy = coordinator.wrappedBy
                    val wrapped = coordinator.wrapped!!
                    if (wrappedBy != null) {
                        wrappedBy.wrapped = wrapped
                    }
                    wrapped.wrappedBy = wrappedBy
                    chain.propagateCoordinator(differ.node as ModifierNode, wrapped)
                }
                differ.node = detachAndRemoveNode(child)
                oldIndex++
            }
            // Each new node is inserted after differ.node and becomes the new differ.node, so
            // inserted nodes end up in element order.
            while (newIndex < insertEnd) {
                val position = differ.offset + newIndex
                val parent = differ.node as ModifierNode
                val node = createAndInsertNode((differ.after as NodeVector).get(position) as ModifierElement, parent)
                differ.node = node
                // Attached chains wire and attach the node at once; otherwise it is left flagged
                // for runAttachLifecycle.
                if (differ.shouldAttach) {
                    val child = node.child!!
                    val childCoordinator = child.coordinator!!
                    // A node with a measuring node gets its own LayoutModifierCoordinator spliced
                    // between the child's coordinator and whatever wrapped it; otherwise it shares
                    // the child's coordinator.
                    val measuringNode = MeasuringNodes.find(differ.node as ModifierNode)
                    if (measuringNode != null) {
                        val coordinator: NodeCoordinator =
                            LayoutModifierCoordinator(chain.owner as LayoutTreeNode, measuringNode)
                        (differ.node as ModifierNode).updateCoordinator(coordinator)
                        chain.propagateCoordinator(differ.node as ModifierNode, coordinator)
                        coordinator.wrappedBy = childCoordinator.wrappedBy
                        coordinator.wrapped = childCoordinator
                        childCoordinator.wrappedBy = coordinator
                    } else {
                        (differ.node as ModifierNode).updateCoordinator(childCoordinator)
                    }
                    (differ.node as ModifierNode).markAsAttached()
                    (differ.node as ModifierNode).runAttachLifecycle()
                    val attached = differ.node as ModifierNode
                    if (!attached.isAttached) {
                        Preconditions.fail("autoInvalidateInsertedNode called on unattached node")
                    }
                    NodeKinds.autoInvalidateNode(attached, -1, 1)
                } else {
                    node.insertedAwaitingAttach = true
                }
                newIndex++
            }
            // remaining is taken before the length check; each matched pair advances differ.node
            // by one child and both indices by one.
            while (true) {
                val remaining = length - 1
                if (length <= 0) {
                    break
                }
                val child = (differ.node as ModifierNode).child!!
                differ.node = child
                val previous = (differ.before as NodeVector).get(differ.offset + oldIndex) as ModifierElement
                val next = (differ.after as NodeVector).get(differ.offset + newIndex) as ModifierElement
                // Only elements that differ are updated; equal ones keep their node untouched.
                if (previous != next) {
                    updateNode(previous, next, differ.node as ModifierNode)
                }
                oldIndex++
                newIndex++
                length = remaining
            }
        }
        // Restores the cached differ, then recomputes aggregateChildKindSet upward from the tail's
        // parent, stopping before the sentinel head. Example: kinds 2 then 1 going up give
        // aggregates 2 and 3.
        publicState = differ
        var node = (config as TailNode).parent
        var aggregate = 0
        while (node != null && node !== storage as SentinelHeadNode) {
            aggregate = aggregate or node.kindSet
            node.aggregateChildKindSet = aggregate
            node = node.parent
        }
    }

    /**
     * Kind 0: publishes session info from the Adjust activity state if one exists and marks ready
     * when an ad id is present with a session count of at least 0. Until ready, an
     * ActivityPollTask runs in the background scope; the isActive check keeps repeated calls from
     * starting a second poller.
     */
    fun subscribeForActivityUpdates() {
        val ready = pending as AtomicBoolean
        val log = storage as LogChannel
        val holder = ValueHolder()
        val activityHandler = handler as ActivityHandler?
        val activityState: ActivityState? = activityHandler?.activityState
        holder.value = activityState
        if (activityState != null) {
            val impl = AdjustSessionInfoImpl(activityState, SessionSource.AdjustSdk)
            info = impl
            (state as MutableStateFlow<AdjustSessionInfoImpl>).value = impl
            if (log.enabled) {
                log.logger.log(Level.INFO, "[AdjustStateTracker] subscribeForActivityUpdates result: ${refreshSessionInfo()}")
            }
            // Each refreshSessionInfo call reflectively updates the activity state again, so this
            // check and the log line above trigger up to three updates.
            if (GateModes.isPresent(refreshSessionInfo().adId) && refreshSessionInfo().sessionCount >= 0) {
                ready.set(true)
            }
        } else {
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[AdjustStateTracker] activityState == null or data not ready")
            }
        }
        if (!ready.get()) {
            val activeJob = this.job as Job?
            if (activeJob == null || !activeJob.isActive) {
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[AdjustStateTracker] START")
                }
                this.job = Coroutines.launch(AppScopes.background, null, null, ActivityPollTask(this, holder, null, 3.toByte()), 3)
            }
        }
    }

    /**
     * Kind 8: walks from the tail's parent up the chain, starting with the inner coordinator.
     * Nodes with a measuring node get a reused or new LayoutModifierCoordinator wrapping the one
     * below; others share the current coordinator. The outermost one is linked to the parent's
     * inner coordinator (null at the root) and stored in info.
     */
    fun syncCoordinators() {
        val layoutNode = owner as LayoutTreeNode
        var coordinator: NodeCoordinator = handler as InnerCoordinator
        var node = (config as TailNode).parent
        while (node != null) {
            val measuringNode = MeasuringNodes.find(node)
            if (measuringNode != null) {
                val existing = node.coordinator
                val wrapper: LayoutModifierCoordinator
                if (existing != null) {
                    wrapper = existing as LayoutModifierCoordinator
                    val previous = wrapper.layoutModifierNode
                    wrapper.setLayoutModifierNode(measuringNode)
                    // When the wrapper's previous layout modifier node is not this node, its layer
                    // is invalidated.
                    if (previous !== node) {
                        val layer = wrapper.layer
                        if (layer != null) {
                            (layer as RenderLayer).invalidate()
                        }
                    }
                } else {
                    wrapper = LayoutModifierCoordinator(layoutNode, measuringNode)
                    node.updateCoordinator(wrapper)
                }
                coordinator.wrappedBy = wrapper
                wrapper.wrapped = coordinator
                coordinator = wrapper
            } else {
                node.updateCoordinator(coordinator)
            }
            node = node.parent
        }
        val parent = layoutNode.parentNode()
        coordinator.wrappedBy = if (parent != null) parent.nodes.handler as InnerCoordinator? else null
        info = coordinator
    }

    /**
     * Kind 0: no-op once handler is set. Otherwise reads the private "activityHandler" field of
     * the Adjust instance by reflection; a null or other-typed value leaves handler null, so the
     * next call tries again. getDeclaredField throws NoSuchFieldException when the field is
     * absent.
     */
    fun resolveActivityHandler() {
        if (handler as ActivityHandler? != null) {
            return
        }
        val instance = owner as AdjustInstance
        val declaredField = instance.javaClass.getDeclaredField("activityHandler")
        declaredField.isAccessible = true
        val value = declaredField.get(instance)
        handler = value as? ActivityHandler
    }

    /**
     * Reports readiness with the same rule as subscribeForActivityUpdates; both refreshSessionInfo
     * calls force a reflective update.
     */
    fun checkReady(callback: ReadyCallback) {
        callback.invoke(GateModes.isPresent(refreshSessionInfo().adId) && refreshSessionInfo().sessionCount >= 0)
    }

    /**
     * These four setters fill the slots zzh reads and return this so calls can be chained; a and c
     * both write storage, b and d both write handler.
     */
    override fun a(value: zzfiy): zzdcw {
        storage = value
        return this
    }

    override fun b(value: zzfic): zzdcw {
        handler = value
        return this
    }

    override fun c(value: zzfiy): StateCoordinator {
        storage = value
        return this
    }

    override fun d(value: zzfic): StateCoordinator {
        handler = value
        return this
    }

    /**
     * The map must be set in pending before metadata is added; without it Errors.illegalState is
     * called with the property name.
     */
    fun addMetadata(key: String, value: String) {
        val metadata = pending as HashMap<String, String>?
        if (metadata != null) {
            metadata[key] = value
            return
        }
        Errors.illegalState("Property \"autoMetadata\" has not been set")
    }

    /**
     * Kind 2: parses the trimmed CSV and, on success, replaces the active config in job,
     * optionally persisting the trimmed text first. On failure the old config stays in use;
     * debuggable builds rethrow the parse error, other builds only log it.
     */
    fun applyEventInfoConfig(csv: String, persist: Boolean) {
        val trimmed = csv.trim()
        val parsed = runCatching { parseEventInfoConfig(trimmed) }
        parsed.onSuccess { eventConfig ->
            if (persist) {
                val eventPrefs = handler as EventPrefs
                val editor = eventPrefs.prefs.edit()
                editor.putString("event_info_config", trimmed)
                editor.apply()
            }
            job = eventConfig
        }
        val error = parsed.exceptionOrNull()
        if (error != null) {
            val log = EventLog.channel
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[EventInfoConfig] cannot parse csv: $error")
            }
            if (BuildInfo.isDebuggable(owner as Context)) {
                throw error
            }
        }
    }

    /**
     * Builder: lists each null required slot, each name with a leading space. Example: owner and
     * info null give " transportName eventMillis" and the message "Missing required properties:
     * transportName eventMillis". storage, progress, job, state and publicState may be null.
     */
    fun build(): TransportEvent? {
        var missing = if (owner as String? == null) " transportName" else ""
        if (handler as PayloadBytes? == null) {
            missing = missing + " encodedPayload"
        }
        if (info as Long? == null) {
            missing = missing + " eventMillis"
        }
        if (config as Long? == null) {
            missing = missing + " uptimeMillis"
        }
        if (pending as HashMap<*, *>? == null) {
            missing = missing + " autoMetadata"
        }
        if (missing.isEmpty()) {
            return TransportEvent(
                owner as String?,
                storage as Int?,
                handler as PayloadBytes?,
                info as Long?,
                config as Long?,
                pending as HashMap<*, *>?,
                progress as Int?,
                job as String?,
                state as ByteArray?,
                publicState as ByteArray?,
            )
        }
        // Returns null if Errors.illegalState returns instead of throwing.
        Errors.illegalState("Missing required properties:$missing")
        return null
    }

    /**
     * Kind 9: empties all four lists and the remembered set and drops the abandoning set and error
     * context; prepare calls this before installing new ones.
     */
    fun clear() {
        owner = null
        storage = null
        val remembering = handler as ObjectVector
        remembering.clear()
        (info as ObjectSet).clear()
        // config is pointed back at the remembering list, as in the kind 9 constructor.
        config = remembering
        (pending as ObjectVector).clear()
        (progress as ObjectVector).clear()
        job = null
        state = null
        publicState = null
    }

    /**
     * Kind 1 command handler. TIMEOUT cancels the pending refresh, Reset and Refresh drive the
     * refresh phase, and UpdateConfig persists the enabled flag and age ranges. A Refresh on an
     * enabled gate suspends until onSignalsReceived or cancelPendingRefresh resumes the
     * continuation.
     */
    suspend fun handleCommand(command: AgateCommand) {
        val refresh = progress as MutableStateFlow<RefreshState>
        val level = Level.CONFIG
        if (command == AgateCommands.TIMEOUT) {
            val log = AgateLog.channel
            val warning = Level.WARNING
            val logger = log.logger
            if (log.enabled) {
                logger.log(warning, "[Agate] Timeout cancellation!")
            }
            // The listener hears TIMEOUT when a pending refresh was cancelled here or the refresh
            // never reached COMPLETED; otherwise the result already arrived and only a log line is
            // written.
            if (cancelPendingRefresh() != null || refresh.value.phase != RefreshPhase.COMPLETED) {
                val current = currentState()
                (handler as AgateStateListener).onStateUpdated(
                    SignalOutcomes.TIMEOUT,
                    GateModes.modeOf(current),
                    GateModes.matches(current.state, ConsentMode.BLOCKED),
                )
                return
            }
            if (log.enabled) {
                logger.log(warning, "[Agate] refresh already completed, skip.")
                return
            }
        } else if (command is ResetCommand) {
            // Moves the refresh phase back to IDLE with the flag false.
            refresh.update { RefreshState.copyWith(it, null, RefreshPhase.IDLE, false, 1) }
        } else if (command is RefreshCommand) {
            // force reuses signals cached in the refresh state instead of asking the signal source
            // again.
            val force = command.force
            val context = owner as Context
            refresh.update { RefreshState.copyWith(it, null, RefreshPhase.IN_PROGRESS, false, 5) }
            if (BuildInfo.isDebuggable(context) && BuildInfo.isDebuggable(context)) {
                // Debug builds may override the age signals from a local key=value file.
                val file = context.filesDir.resolve("agate_params.txt")
                if (file.exists()) {
                    val lines = file.readLines()
                    val pairs = ArrayList<List<String>>()
                    for (line in lines) {
                        // Lines that do not split into exactly two parts are ignored. Example:
                        // "ageLower=13" yields 13, "a=b=c" is dropped, and a non-numeric value
                        // becomes null.
                        var parts: List<String>? = line.split('=')
                        if (parts!!.size != 2) {
                            parts = null
                        }
                        if (parts != null) {
                            pairs.add(parts)
                        }
                    }
                    // For duplicate keys the last line wins.
                    val params = pairs.associate { it[0].trim() to it[1].trim() }
                    val status = params["status"]?.toIntOrNull()
                    val ageLower = params["ageLower"]?.toIntOrNull()
                    val ageUpper = params["ageUpper"]?.toIntOrNull()
                    val exception = params["exception"]?.toIntOrNull()
                    val delay = params["delay"]?.toLongOrNull()
                    val error = if (exception != null) DebugSignalError(exception) else null
                    val signals = AgeSignals(status, ageLower, ageUpper, null, null)
                    DebugSignals.signals = signals
                    DebugSignals.error = error
                    if (delay != null) {
                        DebugSignals.delayMillis = delay
                    }
                    // The debug result holds either signals or an error, never both.
                    if (error == null) {
                        val result = DebugSignals.result.value as DebugSignalResult
                        result.error = null
                        result.signals = signals
                    } else {
                        val result = DebugSignals.result.value as DebugSignalResult
                        result.error = error
                        result.signals = null
                    }
                    DebugSignals.enabled.set(true)
                }
            }
            // With the gate disabled nothing is requested and the call returns without suspending.
            if (!AgateChecks.isGateEnabled(this)) {
                currentState()
            } else {
                val source: SignalSource
                val log: LogChannel
                if (BuildInfo.isDebuggable(context) && DebugSignals.enabled.get()) {
                    source = DebugSignals
                    log = AgateLog.channel
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Agate] Use debug SignalManager")
                    }
                } else {
                    log = AgateLog.channel
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Agate] Use real SignalManager")
                    }
                    val applicationContext = context.applicationContext
                    source = SignalSourceAdapter(AgeSignalClient(applicationContext), 25.toByte())
                }
                if (log.enabled) {
                    log.logger.log(level, "[Agate] refresh state")
                }
                // The continuation is stored before the request so the success callback or
                // cancelPendingRefresh can claim and resume it; RefreshCancellation runs if the
                // coroutine is cancelled.
                suspendCancellableCoroutine<GateSnapshot> { continuation ->
                    (pending as AtomicReference<CancellableContinuation<GateSnapshot>?>).set(continuation)
                    continuation.invokeOnCancellation(RefreshCancellation(this, continuation, 3.toByte()))
                    val cached = refresh.value.signals
                    // With force and cached signals the result is handled synchronously inside
                    // this block, before any suspension.
                    if (force && cached != null) {
                        onSignalsReceived(this, cached)
                    } else {
                        val task = source.requestSignals(SignalRequestOptions(11.toByte()))
                        val callback = SignalCallback(this, 2.toByte())
                        task.addOnSuccessListener(CallbackAdapter(callback, 9.toByte()))
                            .addOnFailureListener(SignalFailureListener(this, 10.toByte()))
                    }
                }
            }
        } else {
            // Any command type other than the four handled here ends at io.bidmachine.g.a()
            // without touching state.
            if (command !is UpdateConfigCommand) {
                io.bidmachine.g.a()
                return
            }
            val remoteConfig = command.config
            val preferences = this.storage as AgatePreferences
            val log = AgateLog.channel
            if (log.enabled) {
                log.logger.log(level, "[Agate] updateConfig($remoteConfig)")
            }
            val enabled = remoteConfig.enabled
            val ranges = remoteConfig.ranges
            val editor = preferences.prefs().edit()
            editor.putBoolean("enabled", enabled)
            editor.commit()
            // Serialized as "threshold:level;" per range plus the default level. Example: ranges
            // (15, level 1) and (17, level 0) with default 0 give "15:1;17:0;0", the form the
            // constructor parses.
            val builder = StringBuilder()
            for (range in ranges.ranges as List<AgeRange>) {
                builder.append("${range.threshold}:${range.mode.level.toInt()};")
            }
            val serialized = builder.append(ranges.defaultMode.level).toString()
            val rangeEditor = preferences.prefs().edit()
            rangeEditor.putString("range", serialized)
            rangeEditor.commit()
            config = ranges
            // Disabling clears persisted signals and resets the saved mode to BASIC and the state
            // to an empty default.
            if (!enabled) {
                preferences.saveMode(ConsentMode.BASIC)
                preferences.saveState(DefaultGateState(null))
                preferences.saveSignals(null)
            }
            val snapshots = this.state as MutableStateFlow<GateSnapshot>
            // Disabling publishes a fresh snapshot with sources LOCAL and SERVER; enabling
            // republishes a copyWith of the current one.
            snapshots.update { current ->
                if (enabled) {
                    GateSnapshot.copyWith(current, null, 6)
                } else {
                    if (enabled) {
                        io.bidmachine.g.a()
                        return
                    }
                    GateSnapshot(false, DefaultGateState(null), StateSource.LOCAL, StateSource.SERVER)
                }
            }
        }
    }

    /**
     * Kind 9: calls onAbandoned for every observer still in the abandoning set, inside a trace
     * section. Returns at once when the set is null or empty.
     */
    fun dispatchAbandons() {
        val abandoning = owner as MutableSet<RememberObserver>?
        if (abandoning == null || abandoning.isEmpty()) {
            return
        }
        Trace.beginSection("Compose:abandons")
        try {
            val iterator = abandoning.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                // Removing before the callback means an observer that throws has still left the
                // set; the rest stay queued.
                iterator.remove()
                observer.onAbandoned()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Kind 1: ends a pending refresh without signals, resolving the ranges' default mode as a
     * cancellation. Returns null when no refresh is pending, including when onSignalsReceived has
     * already claimed the continuation.
     */
    fun cancelPendingRefresh(): ResolveResult? {
        val reference = pending as AtomicReference<CancellableContinuation<GateSnapshot>?>
        var result: ResolveResult? = null
        // getAndSet claims the continuation atomically, so it is resumed at most once.
        val continuation = reference.getAndSet(null)
        if (continuation != null) {
            result = resolveState(
                GateSnapshot.copyWith(currentState(), DefaultGateState((config as AgeRanges).defaultMode), 13),
                null,
                true,
            )
            val snapshot = result.snapshot
            // When called from the cancellation handler the continuation is no longer active and
            // is not resumed, but the state is still resolved and tracking updated.
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(snapshot))
            }
            updateTracking(snapshot)
        }
        return result
    }

    /**
     * Kind 6: sends one queued record and turns the outcome into the next queue event for
     * processEvent: success, rejection (the record is dropped) or retry (the record is kept). A
     * null effect goes to io.bidmachine.g.a() and returns null.
     */
    suspend fun deliverUpdate(effect: DeliveryEffect?): ConsentEvent? {
        val userIds = handler as UserIdSource
        if (effect == null) {
            io.bidmachine.g.a()
            return null
        }
        val record = effect.record
        // runCatching also catches failures from the API provider and the value encoder, so they
        // count as retries.
        val outcome = runCatching {
            val api = (info as ConsentApiProvider).invoke() as ConsentApi
            var encoded: String? = null
            val status = record.status
            val value = record.value
            if (value != null) {
                encoded = ConsentValues.encode(value)
            }
            api.send(status, encoded, record.time, record.userId).getOrThrow()
            Unit
        }
        val error = outcome.exceptionOrNull()
        val result: ConsentEvent
        if (error == null) {
            val log = EventLog.channel
            if (log.enabled) {
                log.logger.log(Level.INFO, "[FAIRFAX][CONSENT_UPDATE] ${record.status}: delivered")
            }
            result = DeliverySucceeded(record, System.currentTimeMillis(), userIds.currentUserId())
        } else if (error is ConsentRejectedException) {
            val log = EventLog.channel
            if (log.enabled) {
                log.logger.log(
                    Level.SEVERE,
                    "[FAIRFAX][CONSENT_UPDATE] ${record.status}: rejected by server (${error.message}), dropped from the queue",
                )
            }
            result = DeliveryRejected(record, System.currentTimeMillis(), userIds.currentUserId())
        } else {
            val log = EventLog.channel
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "[FAIRFAX][CONSENT_UPDATE] ${record.status}: not delivered (${error.message}), kept, will retry",
                )
            }
            result = DeliveryRetry(System.currentTimeMillis(), userIds.currentUserId())
        }
        return result
    }

    /**
     * A holder remembered in this same batch is cancelled out: it leaves the remembered set and
     * the remembering list, and its observer is abandoned. Other holders are queued in pending for
     * onForgotten.
     */
    fun onForgetting(holder: RememberHolder) {
        val remembering = handler as ObjectVector
        val remembered = info as ObjectSet
        if (remembered.contains(holder)) {
            remembered.remove(holder)
            if (!(config as ObjectVector).remove(holder) && !remembering.remove(holder)) {
                val items = remembering.content
                val size = remembering.size
                for (index in 0 until size) {
                    if ((items[index] as RememberHolder).observer is PausedRememberObserver) {
                        throw NullPointerException()
                    }
                }
            }
            // With no abandoning set the cancelled holder is simply dropped.
            val abandoning = owner as MutableSet<Any?>? ?: return
            abandoning.add(holder.observer)
            return
        }
        (pending as ObjectVector).add(holder)
    }

    /**
     * Kind 10: runs DownloadTask on the dispatcher from handler and returns its Result.
     */
    suspend fun download(url: String, target: DownloadTarget): Result<Any?> {
        val dispatcher = (handler as io.bidmachine.util.l).a()
        val task = DownloadTask(this, url, target, null, 22.toByte())
        return Coroutines.withContext(task, dispatcher) as Result<Any?>
    }

    /**
     * Kind 0: makes sure the activity handler is resolved, invokes its private
     * updateActivityStateI(long) with the current time by reflection, and returns the session info
     * stored in info. Nothing here replaces info; the returned object is the one last stored by
     * the constructor, subscribeForActivityUpdates or onConsentStateChanged.
     */
    fun refreshSessionInfo(): AdjustSessionInfoImpl {
        val log = storage as LogChannel
        resolveActivityHandler()
        val activityHandler = handler as ActivityHandler?
        if (activityHandler != null) {
            // getDeclaredMethod throws NoSuchMethodException if the method is absent, and invoke
            // wraps any exception from the method in InvocationTargetException.
            val declaredMethod = activityHandler.javaClass.getDeclaredMethod("updateActivityStateI", Long::class.javaPrimitiveType)
            declaredMethod.isAccessible = true
            if (log.enabled) {
                log.logger.log(Level.FINE, "[AdjustStateTracker] updateActivityState")
            }
            declaredMethod.invoke(handler as ActivityHandler?, System.currentTimeMillis())
        }
        if (log.enabled) {
            log.logger.log(
                Level.FINE,
                "[AdjustStateTracker] Adjust activity state updated, time spent: ${(info as AdjustSessionInfoImpl).timeSpentSeconds}",
            )
        }
        return info as AdjustSessionInfoImpl
    }

    /**
     * Kind 6: reduces one event into a new queue state, derives delivery effects, notifies the
     * listener when the status summary changes, stores the state and then delivers. Each delivery
     * yields a result event that drives the next pass, so the loop runs until a pass produces no
     * effect.
     */
    suspend fun processEvent(event: ConsentEvent?) {
        var current: ConsentEvent? = event
        while (current != null) {
            val queueState = publicState as MutableStateFlow<ConsentQueueState>
            val value = queueState.value
            val lastStatus = value.lastStatus
            val queue = value.queue
            val paused = value.paused
            val none = NoConsentValue.INSTANCE
            var changed = false
            val updated: ConsentQueueState
            // A region change keeps the paused flag only if already paused and the region object
            // is the same.
            if (current is RegionChanged) {
                val region = current.region
                var next = ConsentQueueState.copyWith(value, region, null, paused && region === value.region, null, null, null, 58)
                val status = RegionStatus.of(current.region)
                // A changed region status fills records still lacking a value with the pending
                // marker and appends a new record. takeLast keeps at most 10: with 10 queued, the
                // oldest is dropped.
                if (status != null && status != lastStatus) {
                    val records = queue.map {
                        if (it.value == null) ConsentRecord.withValue(it, PendingConsentValue.INSTANCE) else it
                    }
                    val timestamp = current.timestamp
                    val user = current.user
                    next = ConsentQueueState.copyWith(
                        next, null, null, false, status, null,
                        (records + ConsentRecord(status, timestamp, user, null)).takeLast(10), 23,
                    )
                }
                updated = next
            } else if (current is TcfChanged) {
                val tcf = current.tcf
                updated = ConsentQueueState.copyWith(value, null, tcf, paused && tcf == value.tcf, null, null, null, 57)
            } else if (current is ConsentReset) {
                updated = ConsentQueueState.copyWith(value, null, null, false, null, null, null, 59)
            } else if (current is DeliverySucceeded) {
                val record = current.record
                val remaining = queue - record
                val recordValue = record.value
                val text: String? = if (recordValue != null) {
                    val explicit = recordValue as? ExplicitConsentValue
                    explicit?.text
                } else {
                    null
                }
                updated = ConsentQueueState.copyWith(value, null, null, false, null, KnownConsentValue(text), remaining, 15)
            } else if (current is DeliveryRetry) {
                updated = ConsentQueueState.copyWith(value, null, null, true, null, null, null, 59)
            } else if (current is DeliveryRejected) {
                updated = ConsentQueueState.copyWith(value, null, null, true, null, null, queue - current.record, 27)
            } else {
                if (current !is QueueCleared) {
                    io.bidmachine.g.a()
                    return
                }
                // Clearing keeps only records whose status is "rejected" and resets the last value
                // to none.
                val kept = ArrayList<ConsentRecord>()
                for (record in queue) {
                    if (record.status == "rejected") {
                        kept.add(record)
                    }
                }
                updated = ConsentQueueState.copyWith(value, null, null, false, null, none, kept, 7)
            }
            val at = current.at
            val userId = current.userId
            val tcf = updated.tcf
            val region = updated.region
            val status = updated.lastStatus
            var records = updated.queue
            var effects: List<DeliveryEffect> = emptyList()
            val withEffects: StateWithEffects
            // Without TCF data no effect is produced and the records are left as they are.
            if (tcf == null) {
                withEffects = StateWithEffects(updated, effects)
            } else {
                val consented = tcf.consented
                // A consent with no choice yields no value, a refusal the denied marker, and
                // otherwise the consent string or the empty marker.
                val consentValue: ConsentValue? = if (!tcf.hasChoice && consented) {
                    null
                } else if (!consented) {
                    DeniedConsentValue.INSTANCE
                } else {
                    val consentString = tcf.consentString
                    if (consentString != null) ExplicitConsentValue(consentString) else EmptyConsentValue.INSTANCE
                }
                val last = records.lastOrNull()
                // An empty queue gets a new record only when there is a value, a status matching
                // the region's status, and a change from the last delivered value.
                if (last == null) {
                    if (consentValue != null && status != null && status == RegionStatus.of(region)) {
                        val lastValue = updated.lastValue
                        // Example: with last value Known("abc"), Explicit("abc") is no change,
                        // while Denied compares null with "abc" and creates a record.
                        if (lastValue == none) {
                            changed = consentValue is ExplicitConsentValue
                        } else {
                            if (lastValue !is KnownConsentValue) {
                                io.bidmachine.g.a()
                                return
                            }
                            val explicit = consentValue as? ExplicitConsentValue
                            if ((if (explicit != null) explicit.text else null) != lastValue.text) {
                                changed = true
                            }
                        }
                        if (changed) {
                            records = listOf(ConsentRecord(status, at, userId, consentValue))
                        }
                    }
                } else {
                    // The newest record takes the new value when it has none yet, or when it has
                    // the same status and a different value.
                    val recordValue = last.value
                    if (recordValue != null) {
                        if (last.status == status && consentValue != null && consentValue != recordValue) {
                            records = records.dropLast(1) + ConsentRecord.withValue(last, consentValue)
                        }
                    } else if (consentValue != null) {
                        records = records.dropLast(1) + ConsentRecord.withValue(last, consentValue)
                    }
                }
                // Only the head record is delivered, and only when it has a value, the queue is
                // not paused and the region is not AUTO_CONSENT_REGION.
                val head = records.firstOrNull()
                if (head != null && head.value != null && !updated.paused) {
                    if (region != ConsentRegion.AUTO_CONSENT_REGION) {
                        effects = listOf(DeliveryEffect(head))
                    }
                }
                val withRecords = ConsentQueueState.copyWith(updated, null, null, false, null, null, records, 31)
                withEffects = StateWithEffects(withRecords, effects)
            }
            val newState = withEffects.state as ConsentQueueState
            val newEffects = withEffects.effects as List<DeliveryEffect>
            val newLastValue = newState.lastValue
            val newQueue = newState.queue
            val newStatus = newState.lastStatus
            val summary = ConsentSummary(newStatus, newLastValue, newQueue)
            val previousLastValue = value.lastValue
            // The listener sees only changes in status, last value or queue, not pause or region
            // changes.
            if (summary != ConsentSummary(lastStatus, previousLastValue, queue)) {
                (storage as ConsentStatusListener).onStatusChanged(ConsentSummary(newStatus, newLastValue, newQueue))
            }
            queueState.value = newState
            val log = EventLog.channel
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "[FAIRFAX][CONSENT_UPDATE] ${current.javaClass.simpleName} -> lastStatus=$newStatus, queue=$newQueue, effects=$newEffects",
                )
            }
            // deliverUpdate returns an event for every non-null effect, so the first effect always
            // ends the scan and its result drives the next pass.
            current = null
            for (effect in newEffects) {
                current = deliverUpdate(effect)
                if (current != null) {
                    break
                }
            }
        }
    }

    /**
     * Kind 8: true when any bit of mask is set in the aggregated kinds of the node held in
     * pending.
     */
    fun hasAggregateKind(mask: Int): Boolean = ((pending as ModifierNode).aggregateChildKindSet and mask) != 0

    /**
     * Kind 8 lists the nodes from pending along child links up to the tail. Example: two nodes A
     * and B give "[A,B]"; an empty chain gives "[]".
     */
    override fun toString(): String {
        when (kind.toInt()) {
            8 -> {
                val builder = StringBuilder("[")
                var node = pending as ModifierNode?
                val tail = config as TailNode
                if (node !== tail) {
                    while (node != null && node !== tail) {
                        builder.append(node.toString())
                        if (node.child === tail) {
                            builder.append("]")
                            break
                        }
                        builder.append(",")
                        node = node.child
                    }
                } else {
                    builder.append("]")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Kind 0: consent restarts activity tracking; revoking cancels the poller and republishes the
     * current session info marked NoConsent.
     */
    fun onConsentStateChanged(granted: Boolean) {
        val log = storage as LogChannel
        if (log.enabled) {
            log.logger.log(Level.INFO, "[AdjustStateTracker] onConsentStateChanged($granted)")
        }
        if (granted) {
            subscribeForActivityUpdates()
            return
        }
        val activeJob = this.job as Job?
        activeJob?.cancel(null)
        this.job = null
        val impl = refreshSessionInfo().copy(source = SessionSource.NoConsent)
        info = impl
        (state as MutableStateFlow<AdjustSessionInfoImpl>).value = impl
    }

    /**
     * Kind 9: clear runs first because it nulls owner and storage.
     */
    fun prepare(abandoning: MutableSet<Any?>, errorContext: ErrorContextSource?) {
        clear()
        owner = abandoning
        storage = errorContext
    }

    /**
     * Kind 8: hands coordinator to each ancestor of start until a node with kind bit 2, which
     * keeps its own. On reaching the sentinel head, coordinator is the outermost: it is linked to
     * the parent's inner coordinator (null at the root) and stored in info.
     */
    fun propagateCoordinator(start: ModifierNode, coordinator: NodeCoordinator) {
        var node = start.parent
        while (node != null) {
            if (node === storage as SentinelHeadNode) {
                val parent = (owner as LayoutTreeNode).parentNode()
                coordinator.wrappedBy = if (parent != null) parent.nodes.handler as InnerCoordinator? else null
                info = coordinator
                return
            }
            if ((node.kindSet and 2) != 0) {
                break
            }
            node.updateCoordinator(coordinator)
            node = node.parent
        }
    }

    /**
     * Kind 1: while the mode is BLOCKED a watcher job refreshes on consent changes; BASIC or NPA
     * cancel it and a null mode leaves it alone. job is not cleared on cancel, but the isActive
     * check lets a later BLOCKED state start a new watcher.
     */
    fun updateTracking(snapshot: GateSnapshot) {
        val gateState = snapshot.state
        val mode: ConsentMode?
        if (gateState is FinalGateState) {
            mode = gateState.mode
        } else {
            if (gateState !is DefaultGateState) {
                io.bidmachine.g.a()
                return
            }
            mode = gateState.mode
        }
        when (mode) {
            null -> {}
            // The isActive check keeps a second BLOCKED snapshot from launching a duplicate
            // watcher.
            ConsentMode.BLOCKED -> {
                val activeJob = this.job as Job?
                if (activeJob == null || !activeJob.isActive) {
                    val changes = (info as AgateConfig).consentChanges
                    val view = changes.asSharedFlow()
                    val filter = ConsentChangeFilter(view, this, 5.toByte())
                    val trigger = RefreshTrigger(2, null, 3.toByte())
                    this.job = FlowJobs.launchIn(FlowEachOperator(filter, trigger, 3.toByte()), AppScopes.global)
                }
            }
            ConsentMode.BASIC, ConsentMode.NPA -> {
                val activeJob = this.job as Job?
                if (activeJob != null) {
                    activeJob.cancel(null)
                    return
                }
            }
            else -> {
                io.bidmachine.g.a()
                return
            }
        }
    }

    /**
     * Builds the ad component from the slots filled by the setters and fields, handing each
     * dependency and its class to zzioe.b first.
     */
    override fun zzh(): AdComponent {
        zzioe.b(zzdjp::class.java, info as zzdjp?)
        zzioe.b(zzdcz::class.java, config as zzdcz?)
        zzioe.b(zzesg::class.java, pending as zzesg?)
        zzioe.b(zzcyd::class.java, progress as zzcyd?)
        // job is the one slot filled with a fresh zzeqk when unset.
        if (job as zzeqk? == null) {
            job = zzeqk()
        }
        zzioe.b(zzcwa::class.java, state as zzcwa?)
        zzioe.b(zzdov::class.java, publicState as zzdov?)
        val root = owner as AdComponentRoot?
        val adState = state as zzcwa?
        val adOptions = publicState as zzdov?
        zzczr()
        zzfnc()
        zzdbu()
        val eventEmitter = zzeay()
        val adInfo = info as zzdjp?
        val adConfig = config as zzdcz?
        val adJob = job as zzeqk?
        val adPending = pending as zzesg?
        val adProgress = progress as zzcyd?
        val adStorage = storage as zzfiy?
        val adHandler = handler as zzfic?
        return AdComponent(root, adState, adOptions, eventEmitter, adInfo, adConfig, adJob, adPending, adProgress, adStorage, adHandler)
    }

    /**
     * Kind 9: dispatches leaving holders (onForgotten, then onDeactivate or onRelease) and then
     * remembered holders (onRemembered), each inside its own trace section. Nothing runs when the
     * abandoning set is null.
     */
    fun dispatchRememberObservers() {
        val remembering = handler as ObjectVector
        val leaving = pending as ObjectVector
        val abandoning = owner as MutableSet<Any?>?
        if (abandoning != null) {
            if (leaving.size != 0) {
                Trace.beginSection("Compose:onForgotten")
                try {
                    val paused = job as ObjectSet?
                    var index = leaving.size - 1
                    // Leaving entries are walked in reverse insertion order.
                    while (-1 < index) {
                        val instance = leaving.content[index]
                        try {
                            if (instance is RememberHolder) {
                                val observer = instance.observer
                                // Taken out of the abandoning set first, so dispatchAbandons does
                                // not also abandon an observer that was forgotten.
                                abandoning.remove(observer)
                                observer.onForgotten()
                            }
                            if (instance is NodeLifecycleCallback) {
                                // Nodes in the paused set are deactivated rather than released.
                                if (paused != null && paused.contains(instance)) {
                                    instance.onDeactivate()
                                } else {
                                    instance.onRelease()
                                }
                            }
                        } catch (e: Throwable) {
                            // The error context, when present, is attached to the exception before
                            // it is rethrown, so the first failure stops dispatch.
                            val errorContext = storage as ErrorContextSource?
                            if (errorContext != null) {
                                ExceptionDetails.attach(e, ErrorDetailProvider(errorContext, instance, 13.toByte()))
                            }
                            throw e
                        }
                        index--
                    }
                } finally {
                    Trace.endSection()
                }
            }
            if (remembering.size != 0) {
                Trace.beginSection("Compose:onRemembered")
                try {
                    val remembered = owner as MutableSet<Any?>?
                    if (remembered != null) {
                        val items = remembering.content
                        val size = remembering.size
                        var index = 0
                        while (index < size) {
                            val holder = items[index] as RememberHolder
                            val observer = holder.observer
                            // Observers that receive onRemembered leave the abandoning set, so
                            // only those never remembered are abandoned later.
                            remembered.remove(observer)
                            try {
                                observer.onRemembered()
                                index++
                            } catch (e: Throwable) {
                                val errorContext = storage as ErrorContextSource?
                                if (errorContext != null) {
                                    ExceptionDetails.attach(e, ErrorDetailProvider(errorContext, holder, 13.toByte()))
                                }
                                throw e
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
                return
            }
        }
    }

    /**
     * Kind 12: only the root is set here; the setters and fields supply the rest before zzh.
     */
    constructor(owner: AdComponentRoot) {
        kind = 12
        this.owner = owner
    }

    /**
     * Kind 11: a log channel, a plain lock object for stopTracking, a listener built on this
     * instance, three cleared flags and a list of two viewability metrics.
     */
    constructor(tracking: io.bidmachine.util.visibilitytracking.b, owner: io.bidmachine.util.viewabilityhandler.a) {
        kind = 11
        this.owner = owner
        storage = io.bidmachine.util.log.d("VisibilityTracker")
        handler = Any()
        info = io.bidmachine.util.viewabilitytracker.a(this, 1.toByte())
        pending = AtomicBoolean(false)
        config = AtomicBoolean(false)
        progress = AtomicBoolean(false)
        // SupervisorJob keeps one failing child from cancelling the others, and Main.immediate
        // runs work on the main thread without re-dispatching when already there.
        this.state = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val metrics = ArrayList<Any>()
        val full: Float = 1.0f
        metrics.add(io.bidmachine.util.viewabilitytracker.metric.d(true, full, full, full))
        metrics.add(io.bidmachine.util.viewabilitytracker.metric.k(1, 50.0f))
        job = metrics
    }

    /**
     * Kind 4: stores the collaborators and registers a RegistryObserver in the registry's listener
     * set, keeping it in publicState.
     */
    constructor(
        owner: ServiceSettings,
        storage: EventQueue,
        handler: HttpExecutor,
        info: MetricsRecorder,
        config: AppSessionInfo,
        pending: AccountSource,
        progress: LocaleProvider,
        job: UserStore,
        state: ServiceSettings,
        registry: ListenerRegistry,
    ) {
        kind = 4
        this.owner = owner
        this.storage = storage
        this.handler = handler
        this.info = info
        this.config = config
        this.pending = pending
        this.progress = progress
        this.job = job
        this.state = state
        val observer = RegistryObserver(ObserverDefaults.DEFAULT)
        (registry.listeners as CopyOnWriteArraySet<Any?>).add(observer)
        publicState = observer
    }

    /**
     * Kind 7: stores the collaborators and starts an empty concurrent map in publicState.
     */
    constructor(
        owner: ListenerRegistry,
        storage: EventQueue,
        handler: RequestExecutor,
        info: MetricsRecorder,
        config: AppSessionInfo,
        pending: AccountSource,
        progress: LocaleProvider,
        job: ServiceSettings,
        state: ListenerRegistry,
    ) {
        kind = 7
        this.owner = owner
        this.storage = storage
        this.handler = handler
        this.info = info
        this.config = config
        this.pending = pending
        this.progress = progress
        this.job = job
        this.state = state
        publicState = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 5: the shared event flow goes to both the flow controller and the updater, and the
     * store, repository and checker are each shared by several of the objects built here.
     */
    constructor(application: Application, identity: String, options: ConsentOptions) {
        kind = 5
        val events = MutableSharedFlow<Any?>()
        owner = events
        val store = ConsentStore(application)
        storage = store
        val repository = ConsentRepository(application, options)
        config = repository
        val network = NetworkMonitor.instance.get() as NetworkMonitor
        val deviceInfo = DeviceInfo.instance.get() as DeviceInfo
        val services = AppServices.provider.get(application) as AppServices
        handler = ConsentRequester(application, services, store, deviceInfo, network)
        info = ConsentIdentity(application, identity)
        val checker = ConsentChecker(store, repository, 25.toByte())
        pending = checker
        progress = ConsentFlowController(repository, checker, events, 24.toByte())
        job = ConsentUpdater(store, repository, events)
        this.state = CallbackAdapter(repository, 4.toByte())
        publicState = RepositoryCallback(repository, 4.toByte())
    }

    /**
     * Kind 8: starts an empty chain. pending and config both point to the inner coordinator's
     * tail, and handler and info both hold the inner coordinator.
     */
    constructor(owner: LayoutTreeNode) {
        kind = 8
        this.owner = owner
        val head: ModifierNode = SentinelHeadNode()
        // The walk in structuralUpdate stops before the sentinel, so this all-bits aggregate stays
        // in place.
        head.aggregateChildKindSet = -1
        storage = head
        val inner = InnerCoordinator(owner)
        handler = inner
        info = inner
        config = inner.tail
        pending = config
        progress = NodeVector()
    }

    /**
     * Kind 0: owner, storage and info must be set before refreshSessionInfo, which reads all
     * three. A background job then feeds consent updates to ConsentObserverTask.
     */
    constructor(context: Context) {
        kind = 0
        val defaultInstance = Adjust.getDefaultInstance()
        val log = AdjustLog.channel
        owner = defaultInstance
        storage = log
        info = AdjustSessionInfoImpl(ActivityState(), SessionSource.Initial)
        config = arrayOf(0.1, 0.2, 1.0, 5.0, 15.0, 30.0, 300.0)
        pending = AtomicBoolean(false)
        progress = AtomicInteger(0)
        val services = AppServices.provider.get(context) as AppServices
        val sessionFlow = MutableStateFlow(refreshSessionInfo())
        this.state = sessionFlow
        publicState = sessionFlow.asStateFlow()
        resolveActivityHandler()
        val updates = FlowOps.drop(services.consentUpdates(), 1)
        val mapped = MappedFlow(updates, 1.toByte())
        val observer = ConsentObserverTask(this, null, 3.toByte())
        FlowJobs.launchIn(FlowEachOperator(mapped, observer, 3.toByte()), AppScopes.background)
    }

    /**
     * Kind 2: config holds the asset path of the bundled CSV; job starts as an empty config until
     * EventConfigLoadTask runs, and session updates trigger EventConfigSyncTask with errors routed
     * to ErrorHandler.
     */
    constructor(
        owner: Context,
        monitor: SessionMonitor,
        storage: DeviceInfo,
        handler: EventPrefs,
        services: AppServices,
        info: NetworkMonitor,
        pending: RemoteConfigSource,
    ) {
        kind = 2
        this.owner = owner
        this.storage = storage
        this.handler = handler
        this.info = info
        config = "sdk/analytics_events.csv"
        this.pending = pending
        progress = EventQueueBuffer()
        job = EventInfoConfig(emptyMap())
        this.state = FlowOps.mapWith((pending as RemoteConfigStore).configFlow, EventConfigMapper(null, this, 0.toByte()))
        val appKey = BuildInfo.appKey(owner)
        publicState = EventSender(owner, services, appKey, handler)
        val scope = AppScopes.events
        Coroutines.launch(scope, null, null, EventConfigLoadTask(this, null, 14.toByte()), 3)
        val updates = monitor.updates()
        val filtered = FlowFilter(updates, 1.toByte())
        val sync = EventConfigSyncTask(this, services, null, 2.toByte())
        val each = FlowEachOperator(filtered, sync, 3.toByte())
        val errorHandler = ErrorHandler(3, null, 9.toByte())
        FlowJobs.launchIn(FlowCatch(each, errorHandler), scope)
    }

    /**
     * Kind 9 allocates the remember lists; any other kind leaves every slot null for the caller to
     * fill.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            9 -> {
                val remembering = ObjectVector(arrayOfNulls<RememberHolder>(16))
                handler = remembering
                info = ObjectSet()
                config = remembering
                pending = ObjectVector(arrayOfNulls<Any>(16))
                progress = ObjectVector(arrayOfNulls<EffectCallback>(16))
                return
            }
            else -> return
        }
    }

    /**
     * Kind 10: pending and progress are lazies built on this instance; the cleanup started at the
     * end forces the pending lazy immediately.
     */
    constructor(context: Context, owner: File, handler: io.bidmachine.util.l, info: io.bidmachine.utils.log.c) {
        kind = 10
        this.owner = owner
        storage = io.bidmachine.util.download.d.i
        this.handler = handler
        this.info = info
        val applicationContext = context.applicationContext
        config = applicationContext
        val scopeLazy = lazy(io.bidmachine.util.download.k(this, 1.toByte()))
        pending = scopeLazy
        progress = lazy(io.bidmachine.util.download.k(this, 0.toByte()))
        job = Any()
        this.state = LinkedHashMap<Any?, Any?>()
        // The cleanup Deferred is kept in publicState.
        publicState = Coroutines.async(
            scopeLazy.value as CoroutineScope,
            handler.a(),
            null,
            CacheCleanupTask(this, null, 11.toByte()),
            2,
        )
    }

    /**
     * Kind 6: stores the collaborators, an empty queue state and a cleared flag.
     */
    constructor(
        owner: CoroutineScope,
        storage: ConsentStatusListener,
        handler: UserIdSource,
        info: ConsentApiProvider,
        state: MutableStateFlow<*>,
        config: RegionSource,
        progress: ConsentDefaults,
    ) {
        kind = 6
        this.owner = owner
        this.storage = storage
        this.handler = handler
        this.info = info
        this.state = state
        this.config = config
        this.progress = progress
        // Int.MAX_VALUE requests an unlimited buffer, so sends never suspend.
        job = Channel<Any?>(Int.MAX_VALUE)
        publicState = MutableStateFlow(ConsentQueueState())
        pending = AtomicBoolean(false)
    }

    companion object {
        /**
         * Persists a snapshot for resolveState. Bit 4 of flags drops the signals; with bit 8 set,
         * state and mode are saved only if previous came from SERVER. Signals are cleared for any
         * non-BLOCKED mode; for BLOCKED they are saved only when given. Example: flags 12 never
         * saves signals and saves state only after a SERVER snapshot.
         */
        @JvmStatic
        fun applyState(
            snapshot: GateSnapshot,
            previous: GateSnapshot,
            coordinator: StateCoordinator,
            signals: AgateSignals?,
            flags: Int,
        ) {
            val preferences = coordinator.storage as AgatePreferences
            var signalsToSave = signals
            if ((flags and 4) != 0) {
                signalsToSave = null
            }
            if ((flags and 8) == 0 || previous.source == StateSource.SERVER) {
                preferences.saveState(snapshot.state)
                preferences.saveMode(GateModes.modeOf(snapshot))
            }
            // Leaving BLOCKED always wipes saved signals.
            if (GateModes.modeOf(snapshot) != ConsentMode.BLOCKED) {
                preferences.saveSignals(null)
                return
            }
            if (signalsToSave != null) {
                preferences.saveSignals(signalsToSave)
            }
        }

        /**
         * Applies a new element to an existing node. Both NodeElement: updated in place.
         * CompatNode: uninitialized, given the new element and kind set, then reinitialized.
         * Invalidation runs now on attached nodes and is otherwise deferred to runAttachLifecycle.
         */
        @JvmStatic
        fun updateNode(previous: ModifierElement, next: ModifierElement, node: ModifierNode) {
            if (previous is NodeElement && next is NodeElement) {
                next.update(node)
                if (node.isAttached) {
                    NodeKinds.autoInvalidateUpdatedNode(node)
                    return
                }
                node.updatedAwaitingAttach = true
                return
            }
            if (node is CompatNode) {
                if (node.isAttached) {
                    node.unInitializeModifier()
                }
                node.element = next
                node.kindSet = NodeKinds.kindSetOf(next)
                if (node.isAttached) {
                    node.initializeModifier(false)
                }
                if (node.isAttached) {
                    NodeKinds.autoInvalidateUpdatedNode(node)
                    return
                }
                node.updatedAwaitingAttach = true
                return
            }
            Preconditions.fail("Unknown Modifier.Node type")
        }

        /**
         * Creates a node for element and links it between parent and parent's former child. It is
         * flagged insertedAwaitingAttach; attaching is left to the caller.
         */
        @JvmStatic
        fun createAndInsertNode(element: ModifierElement, parent: ModifierNode): ModifierNode {
            val node: ModifierNode
            if (element is NodeElement) {
                node = element.create()
                node.kindSet = NodeKinds.kindSetIncludingDelegates(node)
            } else {
                val compat = CompatNode()
                compat.kindSet = NodeKinds.kindSetOf(element)
                compat.element = element
                compat.readValues = HashSet()
                node = compat
            }
            // A freshly created node must not be attached yet.
            if (node.isAttached) {
                Preconditions.fail("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            node.insertedAwaitingAttach = true
            val child = parent.child
            if (child != null) {
                child.parent = node
                node.child = child
            }
            parent.child = node
            node.parent = parent
            return node
        }

        /**
         * Invalidates and detaches an attached node, then links its parent and child to each
         * other. Returns the parent, so a node without one throws at the !!.
         */
        @JvmStatic
        fun detachAndRemoveNode(node: ModifierNode): ModifierNode {
            val attached = node.isAttached
            if (attached) {
                if (!attached) {
                    Preconditions.fail("autoInvalidateRemovedNode called on unattached node")
                }
                NodeKinds.autoInvalidateNode(node, -1, 2)
                node.runDetachLifecycle()
                node.markAsDetached()
            }
            val child = node.child
            val parent = node.parent
            if (child != null) {
                child.parent = parent
                node.child = null
            }
            if (parent != null) {
                parent.child = child
                node.parent = null
            }
            return parent!!
        }

        /**
         * Reads CSV rows by column name, with the header taken from the first record. Each
         * destination column counts only when its value is exactly "1". Example: a row with 1 in
         * adjust and 0 everywhere else gets destinations {adjust}. Later rows overwrite earlier
         * ones with the same event name.
         */
        @JvmStatic
        fun parseEventInfoConfig(csv: String): EventInfoConfig {
            val events = LinkedHashMap<String, EventInfo>()
            val defaults = CsvSettings.DEFAULT
            val builder = CsvSettingsBuilder.from(defaults)
            builder.setDelimiter(',')
            builder.header = arrayOf<String>().clone()
            builder.skipHeaderRecord = true
            val settings = CsvSettings(builder)
            val reader = InputStreamReader(ByteArrayInputStream(csv.toByteArray(TextEncoding.charset)))
            val parser = CsvReader()
            parser.ready = true
            parser.source = LineSource(reader)
            parser.settings = CsvSettings(CsvSettingsBuilder.from(settings))
            val records = parser.parse().records
            while (records.hasNext()) {
                val row = records.next() as CsvRow
                val eventName = row.get("event_name")
                val context = row.context
                val gdpr = row.get("gdpr")
                val adjustToken = row.get("adjust_token")
                val adjust = row.get("adjust")
                val facebook = row.get("facebook")
                val firebase = row.get("firebase")
                val ets = row.get("ets")
                val immediate = row.get("immediate")
                // This destination column is optional: it is read only when the header has it and
                // the row has that many values; otherwise it is empty and not added.
                val headerIndices = context.header.indices as Map<*, *>?
                val fairfax = if (headerIndices != null && headerIndices.containsKey("fairfax") &&
                    ((context.header.indices as Map<*, *>)["fairfax"] as Int) < row.values.size
                ) {
                    row.get("fairfax")
                } else {
                    ""
                }
                val destinations = LinkedHashSet<String>()
                if ("1" == adjust) {
                    destinations.add("adjust")
                }
                if ("1" == facebook) {
                    destinations.add("facebook")
                }
                if ("1" == firebase) {
                    destinations.add("firebase")
                }
                if ("1" == ets) {
                    destinations.add("ets")
                }
                if ("1" == fairfax) {
                    destinations.add("fairfax")
                }
                val eventInfo = EventInfo(destinations, adjustToken, "1" == gdpr, "1" == immediate)
                // Rows without an event name are logged and skipped.
                if (eventName != null && eventName.length != 0) {
                    events[eventName] = eventInfo
                } else {
                    val log = EventLog.channel
                    if (log.enabled) {
                        log.logger.log(Level.WARNING, "[EventInfoConfig] Invalid csv record: $row")
                    }
                }
            }
            return EventInfoConfig(events)
        }

        /**
         * Handles signals from the source. It claims the pending continuation; if there is none,
         * the refresh already ended and the signals are only logged. Otherwise it maps them to a
         * gate state, resolves and commits it, marks the refresh COMPLETED, resumes the caller,
         * updates tracking and notifies the listener.
         */
        @JvmStatic
        fun onSignalsReceived(coordinator: StateCoordinator, signals: AgeSignals) {
            val log = AgateLog.channel
            val level = Level.CONFIG
            val logger = log.logger
            if (log.enabled) {
                logger.log(level, "[Agate] state received: $signals")
            }
            val continuation =
                (coordinator.pending as AtomicReference<CancellableContinuation<GateSnapshot>?>).getAndSet(null)
            if (continuation != null) {
                val status = signals.status
                val ageLower = signals.ageLower
                val ageUpper = signals.ageUpper
                val agateSignals = AgateSignals(status, ageLower, ageUpper)
                val current = coordinator.currentState()
                val ranges = coordinator.config as AgeRanges
                val blocked = ConsentMode.BLOCKED
                val next: GateSnapshot
                // Status 2 or 3 blocks outright; any other status, including null, falls through
                // to the age rules.
                if ((status == null || status != 2) && (status == null || status != 3)) {
                    // With neither age bound, the ranges' default mode applies as a default (not
                    // final) state.
                    if (ageLower == null && ageUpper == null) {
                        next = GateSnapshot.copyWith(current, DefaultGateState(ranges.defaultMode), 9)
                    } else {
                        val rangeList = ranges.ranges as List<AgeRange>
                        // Each bound picks the first range, in its comparator's order, whose
                        // threshold is at least the age. Example: a sorted list [(15, A), (40, B)]
                        // and ageLower 13 gives A; ageLower 20 gives B.
                        var mode: ConsentMode? = if (ageLower != null) {
                            val age = ageLower.toInt()
                            rangeList.sortedWith(AgeRangeComparator(6.toByte())).firstOrNull { age <= it.threshold }?.mode
                        } else {
                            null
                        }
                        val upperMode: ConsentMode? = if (ageUpper != null) {
                            val age = ageUpper.toInt()
                            rangeList.sortedWith(AgeRangeComparator(7.toByte())).firstOrNull { age <= it.threshold }?.mode
                        } else {
                            null
                        }
                        // Combination: both found and the lower bound's level not above the
                        // upper's keeps the lower mode; otherwise the upper mode wins when found;
                        // only a lower mode keeps it; neither falls back to the default mode.
                        if (mode == null || upperMode == null || mode.level > upperMode.level) {
                            if (mode != null && upperMode != null || upperMode != null) {
                                mode = upperMode
                            } else if (mode == null) {
                                mode = ranges.defaultMode
                            }
                        }
                        next = GateSnapshot.copyWith(current, FinalGateState(mode), 9)
                    }
                } else {
                    next = GateSnapshot.copyWith(current, FinalGateState(blocked), 9)
                }
                // Runs as a fresh result, not a cancellation, so resolveState can take the NPA
                // upgrade or commit the new state.
                val result = coordinator.resolveState(next, agateSignals, false)
                val resolved = result.snapshot
                val refresh = coordinator.progress as MutableStateFlow<RefreshState>
                refresh.update { RefreshState.copyWith(it, null, RefreshPhase.COMPLETED, false, 5) }
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(resolved))
                }
                coordinator.updateTracking(resolved)
                val latest = coordinator.currentState()
                // An applied NPA upgrade is reported as NPA_APPLIED; otherwise the outcome is
                // evaluated against the committed snapshot.
                val outcome = if (result.npaApplied) {
                    SignalOutcomes.NPA_APPLIED
                } else {
                    SignalRules.evaluate(agateSignals, latest, coordinator.config as AgeRanges)
                }
                (coordinator.handler as AgateStateListener).onStateUpdated(
                    outcome,
                    GateModes.modeOf(latest),
                    GateModes.matches(latest.state, blocked),
                )
                return
            }
            if (!log.enabled) {
                return
            }
            logger.log(Level.WARNING, "[Agate] refresh already completed, skip.")
        }
    }
}
