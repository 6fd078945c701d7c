/*
 * A coroutine block that emits the ad held by a ShowSuccess to the shared events flow; its
 * completion and kind arguments are ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** Emits a shown interstitial to the controller's shown events. */
class ShownEventEmit(
    private val events: MutableSharedFlow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val result: ShowSuccess,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        events.emit(result.ad)
    }
}
