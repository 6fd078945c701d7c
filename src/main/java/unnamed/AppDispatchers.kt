/*
 * Gives the main-thread dispatcher, looked up on every read.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    /** The main thread. */
    val primary: CoroutineDispatcher get() = Dispatchers.Main
}
