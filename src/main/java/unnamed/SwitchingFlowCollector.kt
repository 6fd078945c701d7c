/*
 * A single FlowCollector whose four untyped slots are read differently depending on mode, so it
 * serves four different collect loops. Mode 0 launches each incoming flow under a semaphore
 * permit. Mode 1 cancels and joins the previous child job before launching the next, so only the
 * block for the latest value keeps running. Mode 2 keeps press, hover and focus counters and
 * redraws a node when any derived flag flips. Any other mode compares int arrays and emits the
 * keys whose tracked positions changed.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateDraw
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Flow collector shared by several collecting blocks; [mode] selects which one runs.
 */
class SwitchingFlowCollector(
    @JvmField val start: Any?,
    @JvmField val block: Any?,
    @JvmField val scope: Any?,
    @JvmField val collector: Any?,
    @JvmField val mode: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> emitOuterJob(value as Flow<Any?>)
            1 -> emitInnerJob(value)
            2 -> emitFlags(value)
            else -> emitChangeations(value as IntArray)
        }
    }

    /**
     * ensureActive throws first if the outer job is cancelled. acquire then suspends when no
     * permit is free, which bounds how many inner collections run at once.
     */
    suspend fun emitOuterJob(inner: Flow<Any?>) {
        (start as Job?)?.ensureActive()
        (block as Semaphore).acquire()
        (scope as ProducerScope<Any?>).launch(
            block = InnerFlowLaunchBlock(inner, collector as SendingCollector<Any?>, block as Semaphore, null, 15)
        )
    }

    private suspend fun emitInnerJob(value: Any?) {
        val previousJob = start as Ref.ObjectRef<Job?>
        previousJob.element?.let {
            it.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
            // Joining after the cancel means the old block has finished before the new one starts,
            // so two blocks never emit at the same time.
            it.join()
        }
        // UNDISPATCHED runs the new block on the current thread right away, up to its first
        // suspension.
        previousJob.element = (block as CoroutineScope).launch(
            start = CoroutineStart.UNDISPATCHED,
            block = TransformLatestBlock(scope as TransformLatestFlow, collector as FlowCollector<Any?>, value, null)
        )
    }

    private fun emitFlags(value: Any?) {
        val interaction = value as Interaction
        val focusCount = scope as Ref.IntRef
        val hoverCount = block as Ref.IntRef
        // Counters rather than booleans let interactions overlap: two presses and then one release
        // leave pressCount at 1, so the node stays pressed.
        val pressCount = start as Ref.IntRef
        when (interaction) {
            is PressInteraction.Press -> pressCount.element++
            is PressInteraction.Release -> pressCount.element--
            is PressInteraction.Cancel -> pressCount.element--
            is HoverInteraction.Enter -> hoverCount.element++
            is HoverInteraction.Exit -> hoverCount.element--
            is FocusInteraction.Focus -> focusCount.element++
            is FocusInteraction.Unfocus -> focusCount.element--
        }
        val pressed = pressCount.element > 0
        val hovered = hoverCount.element > 0
        val focused = focusCount.element > 0
        val node = collector as DebugIndicationNode
        var emit = false
        if (node.isPressed != pressed) {
            node.isPressed = pressed
            emit = true
        }
        if (node.isHovered != hovered) {
            node.isHovered = hovered
            emit = true
        }
        if (node.isFocused != focused) {
            node.isFocused = focused
            emit = true
        }
        // Redraws at most once per interaction, and only when some flag actually changed.
        if (emit) node.invalidateDraw()
    }

    suspend fun emitChangeations(updates: IntArray) {
        val keys = scope as Array<String>
        val emitter = block as FlowCollector<Set<String>>
        val latestValue = start as Ref.ObjectRef<IntArray?>
        // On the first update there is no earlier array to compare with, so every key is emitted.
        if (latestValue.element == null) {
            emitter.emit(keys.toSet())
        } else {
            val positions = collector as IntArray
            val changeations = ArrayList<String>()
            keys.forEachIndexed { i, key ->
                val previous = checkNotNull(latestValue.element)
                val position = positions[i]
                // positions maps each key index to an array slot. For example, with keys [a, b],
                // positions [0, 3], an earlier slot 3 of 7 and a new slot 3 of 8, only b is
                // emitted.
                if (previous[position] != updates[position]) changeations.add(key)
            }
            if (changeations.isNotEmpty()) emitter.emit(changeations.toSet())
        }
        // Stored after emitting, so the next update is compared with this one.
        latestValue.element = updates
    }
}
