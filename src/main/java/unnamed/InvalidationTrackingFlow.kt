/*
 * Applies a transform block to a module, either directly to the module's source value or inside a
 * transaction. Deferred transactions return right after running. Immediate ones sync the
 * invalidation tables before running and refresh the tracker afterwards, but only when the module
 * is not ready.
 */
package unnamed

class InvalidationTrackingFlow(
    private val db: Database,
    private val inTransaction: Boolean,
    private val deferred: Boolean,
    private val transactionBlock: ValueTransform) {
    suspend fun invoke(module: Module):Any?{
        if (!inTransaction) {
            // Outside a transaction the module must also be a ModuleSource, or the cast throws.
            return this.transactionBlock.invoke((module as ModuleSource).get())
        } else {
            val mode: TransactionMode = if (this.deferred) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
            if (!this.deferred) {
                if (!module.checkReady()) {
                    this.db.invalidationTracker.syncTables()
                }
            }
            var result = module.runInTransaction(mode, TransactionWrapper(null, this.transactionBlock))
            if (this.deferred) {
                return result
            }
            if (!module.checkReady()) {
                val invalidationTracker = this.db.invalidationTracker
                invalidationTracker.delegate.refresh(invalidationTracker.beforeRefresh, invalidationTracker.afterRefresh)
            }
            return result
        }
    }
}
