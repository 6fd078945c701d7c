/*
 * Runs the wrapped block in a way chosen by kind: it may pass the result through, flag a returned
 * Result, run the block on a copy of the input Result, or discard the block's value.
 */
package unnamed

import java.util.LinkedHashMap

// kind selects which wrapped transform is applied to the incoming value
class FlowRetainAction(
    private val block: suspend (Any?) -> Any?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (kind.toInt()) {
        0 -> block(value)
        1 -> {
            val started = block(value) as Result
            started.frozen.delegate.set(true)
            started
        }
        2 -> {
            val cleared = (value as Result).asMap()
            // The block gets a new Result built over a copied map, and that copy is returned
            // instead of the block's own value.
            val fresh = Result(LinkedHashMap(cleared), false)
            block(fresh)
            fresh
        }
        else -> {
            block(value)
            Unit
        }
    }
}
