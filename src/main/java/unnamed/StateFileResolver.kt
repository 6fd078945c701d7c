/*
 * Builds a file path on the IO dispatcher. Kind 0 runs a kind-1 resolver to get a parent and
 * returns state.json inside it. Any other kind places fileName under the file from
 * CrossPromoModulesCoroutine.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StateFileResolver(
    private val store: AppServiceHolder,
    private val fileName: String,
    private val kind: Byte,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File = if (kind.toInt() == 0) {
        File(withContext(DispatcherHolder.io, StateFileResolver(store, fileName, 1)), "state.json")
    } else {
        File(withContext(DispatcherHolder.io, CrossPromoModulesCoroutine(store, null, 1)), fileName)
    }
}
