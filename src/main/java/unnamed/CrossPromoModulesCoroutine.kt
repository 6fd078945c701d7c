/*
 * Lists the names of files accepted by ModeFileFilter in the "modules-crosspromo" subdirectory of
 * the directory that startAsync returns, resolving that directory on Dispatchers.Default.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrossPromoModulesCoroutine(
    private val counter: Counter,
) {

    suspend fun listModuleNames(): Any {
        val modulesDirectory = withContext(Dispatchers.Default) { counter.payload.modulesDirectory() }
        // listFiles returns null when the directory is missing or unreadable; that case yields
        // ModuleResult.EMPTY instead of a list.
        val files = modulesDirectory.listFiles(ModeFileFilter())
            ?: return ModuleResult.EMPTY

        return files.map { it.name }.toList()
    }

    private suspend fun AppInitializer.modulesDirectory(): File =
        File(startAsync(), "modules-crosspromo")
}
