package unnamed

import kotlinx.coroutines.CoroutineScope

/** Started with the ads manager: waits for the start signal (the plug-in's AdsInit), then runs the init once. */
class StartBlock(
    private val manager: AdsManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.signalQueue.await()
        manager.lazyInit.invoke()
    }
}
