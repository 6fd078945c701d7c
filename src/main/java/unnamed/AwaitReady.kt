@file:JvmName("AwaitReady")

package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** Suspends until [flag] is true. */
suspend fun awaitReady(flag: StateFlow<Boolean>) {
    flag.first { it }
}
