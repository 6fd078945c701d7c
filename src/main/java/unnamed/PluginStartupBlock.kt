package unnamed

import com.lorrafen.ads.unity.AdsPlugin
import kotlinx.coroutines.CoroutineScope

/** The plug-in's AdsInit job: gives the ads manager its start signal and waits for its init to end. */
class PluginStartupBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val core = AdsPlugin.core
        core.signalQueue.complete(Unit)
        core.lazyInit.invoke()
    }
}
