/*
 * Runs one of three actions, chosen by kind, against a CrossPromoOwner. Kind 0 hands the caller's
 * continuation to the owner's signal channel. Kind 1 joins a load already in progress or starts a
 * shared one. Any other kind performs a pending refresh once.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SuspendStateLambda(
    private val kind: Byte,
    private val owner: CrossPromoOwner
) {
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                // the signal channel takes the caller's continuation as its first argument
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    owner.signals.post(continuation, Signal)
                }
            }

            1.toByte() -> {
                val loader = owner.loader
                val block = LoadBlock(owner, null)
                // wait for a load that is already running instead of starting another one
                val running = loader.current.get() as PendingJob?
                if (running != null) {
                    running.join()
                } else {
                    ScopeRunner.execute(SharedLoadBlock(loader, block, null, 11.toByte()))
                }
            }

            else -> {
                // The pending flag is cleared before the work, so a repeated call does nothing
                // until the flag is set again.
                if (!owner.refreshPending) {
                    return
                }
                owner.refreshPending = false
                // Only webViewVisible changes; the other state fields are copied.
                owner.state.value = (owner.state.value).copy(webViewVisible = true)
                val store = owner.store
                val snapshot = owner.snapshot()
                // The store receives the snapshot taken above, and the write is handed to the
                // background dispatcher.
                ContextRunner.runIn(StoreBlock(store, snapshot, null, 1.toByte()), Dispatch.background)
                owner.listener.onUpdated()
            }
        }
    }
}
