/*
 * Combines the latest values of several sources into one array. For each source index, rz9.E is
 * given a gt1 built from the sources, that index, the shared counter and the channel. The loop
 * below then reads indexed values from the channel into one slot per source. Once every slot has
 * been filled, each later batch of values calls onComplete with a snapshot of all slots.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class AwaitAllContinuation(
    val collector: rr3,
    val blockSupplier: () -> Array<Any?>?,
    val onComplete: suspend rr3.(Array<Any?>) -> Unit,
    val sources: Array<out or3>
) {
    companion object {
        // Marks a slot whose source has not delivered a value yet
        private val UNINITIALIZED = Any()
    }

    suspend operator fun invoke(scope: wb2) {
        val sourceCount = sources.size
        if (sourceCount == 0) {
            return
        }

        val results = arrayOfNulls<Any>(sourceCount)
        // Filling with the sentinel instead of null lets a source that really delivers null still
        // count as filled.
        results.fill(UNINITIALIZED)
        val channel = im7.a(sourceCount, 6, null)
        val activeSources = AtomicInteger(sourceCount)

        for (index in 0 until sourceCount) {
            rz9.E(scope, null, null, gt1(sources, index, activeSources, channel, null), 3)
        }

        // doneFlags remembers the step in which each source last wrote, so a second value from the
        // same source ends the batch instead of being folded into it.
        val doneFlags = ByteArray(sourceCount)
        var remaining = sourceCount
        var step: Byte = 0

        while (true) {
            step++
            val received = channel.e().a
            // A dm1 result, or any null, ends the whole loop; otherwise the value is an el4
            // carrying the source index in a and the value in b.
            var indexedValue = (if (received is dm1) null else received) as el4? ?: break

            // Drain what is already queued, stopping once a source repeats within this step
            while (true) {
                val sourceIndex = indexedValue.a

                val previousValue = results[sourceIndex]
                results[sourceIndex] = indexedValue.b

                // Only the first value from a source lowers remaining. With two sources, A sends
                // and remaining drops to 1; B sends and it drops to 0. A later value from A leaves
                // it at 0.
                if (previousValue === UNINITIALIZED) {
                    remaining -= 1
                }

                if (doneFlags[sourceIndex] == step) {
                    break
                }

                doneFlags[sourceIndex] = step

                val polled = channel.j().a
                indexedValue = (if (polled is dm1) null else polled) as el4? ?: break
            }

            if (remaining == 0) {
                // A null from blockSupplier hands the live results array to onComplete. Otherwise
                // the slots are copied into the returned array, which must hold at least
                // sourceCount entries.
                val result = blockSupplier()
                if (result == null) {
                    onComplete(collector, results)
                } else {
                    results.copyInto(result)
                    onComplete(collector, result)
                }
            }
        }
    }
}
