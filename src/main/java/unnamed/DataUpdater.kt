/*
 * Applies a transform to the held value under the mutex and rejects calls once the completion flag
 * is set; the writer runs only when the value changed, before the holder is updated.
 */
package unnamed

class DataUpdater<T : Any?>(
    val store: UpdateMutex,
    val lock: CompletionFlag,
    val data: DataHolder<T>,
    val updater: DataWriter<T>
) {
    suspend fun updateData(transform: suspend (T) -> T): T {
        store.lock()
        try {
            if (lock.isComplete) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform(data.value)
            if (newData != data.value) {
                updater.writeData(newData, false)
                data.value = newData
            }
            return data.value
        } finally {
            store.unlock(null)
        }
    }
}
