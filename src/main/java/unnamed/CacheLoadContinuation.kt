/*
 * Downloads every source in list into fresh files under the directory for cacheKey and item, then
 * records the source-to-file-name map as a CacheEntry in that key's index and saves the index. The
 * repository supplies the file store, the downloads and the indexes, whether held in memory or
 * loaded. Any download failure, exception or cancellation deletes the directory's files;
 * cancellation is rethrown after cleanup, while other errors become CacheFailure(null).
 */
package unnamed

import java.io.File
import java.util.LinkedHashMap
import java.util.logging.Level
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheLoadContinuation(
    val repository: CacheRepository,
    val cacheKey: String,
    val item: CacheItem,
    val list: List<String>,
) {
    suspend operator fun invoke(): CacheResult {
        val fileStore = repository.fileStore
        val startLog = AppLoggers.cache
        if (startLog.enabled) {
            startLog.logger.log(Level.FINE, "[Cache][Repository] Start cache ${item.id()}")
        }

        val result = runCatching<CacheResult> {
            // start from an empty directory
            val cacheDirectory: File = fileStore.getDirectory(cacheKey, item)
            // Clearing first keeps leftovers from an earlier attempt out of this run's entry.
            deleteCacheFiles(cacheDirectory)
            cacheDirectory.mkdirs()

            // source -> name of the file it was loaded into
            val files = LinkedHashMap<String, String>()
            for (source in list) {
                val file = withContext(Dispatchers.IO) {
                    repository.fileStore.createFile(cacheDirectory)
                }
                files[source] = file.name
                val loaded = withContext(Dispatchers.IO) {
                    repository.download(source, file)
                }
                // Stops at the first failed source; files already written are removed by the
                // failure path below.
                if (loaded is CacheFailure) {
                    return@runCatching loaded
                }
            }

            // Prefers the in-memory index and loads from disk only when none is held for cacheKey.
            val index = repository.indexes[cacheKey]
                ?: withContext(Dispatchers.IO) { repository.loadIndex(cacheKey) }

            val updatedIndex = index.withEntry(item, CacheEntry(cacheKey, item, files))
            withContext(Dispatchers.IO) {
                repository.saveIndex(updatedIndex)
            }

            val successLog = AppLoggers.cache
            if (successLog.enabled) {
                successLog.logger.log(Level.FINE, "[Cache][Repository] Successfully cached: ${item.id()}")
            }
            CacheSuccess
        }.getOrElse { e ->
            if (e is CancellationException) {
                deleteCacheFiles(fileStore.getDirectory(cacheKey, item))
                throw e
            }
            val errorLog = AppLoggers.cache
            if (errorLog.enabled) {
                errorLog.logger.log(Level.WARNING, "[Cache][Repository] Cache error: ${item.id()}", e)
            }
            CacheFailure(null)
        }

        if (result !is CacheFailure) {
            return result
        }

        val failureLog = AppLoggers.cache
        if (failureLog.enabled) {
            failureLog.logger.log(
                Level.WARNING,
                "[Cache][Repository] Failed. Delete loaded files: ${item.id()}, $cacheKey"
            )
        }
        deleteCacheFiles(fileStore.getDirectory(cacheKey, item))
        return result
    }
}
