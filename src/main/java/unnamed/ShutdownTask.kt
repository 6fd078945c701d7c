/*
 * Runs one of two controller routines while holding the controller's mutex, so overlapping
 * invocations run one after another; mode 0 picks runPrimary and every other value runSecondary.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ShutdownTask(
    private val controller: TaskController,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.mutex.withLock {
            when (mode.toInt()) {
                0 -> controller.runPrimary()
                else -> controller.runSecondary()
            }
        }
    }
}
