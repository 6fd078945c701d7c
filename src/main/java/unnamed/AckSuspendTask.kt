/*
 * Calls q() on the wrapped ou1 when invoked; kind 0 drops its result and returns Unit, any other
 * kind returns it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AckSuspendTask(private val target: ou1, private val kind: Byte) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        return when (kind) {
            0.toByte() -> {
                target.q()
                Unit
            }
            else -> target.q()
        }
    }

}
