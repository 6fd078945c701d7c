/*
 * Emits one banner cache request for the provider's ad unit into the event channel: kind 0 sends a
 * plain request, and any other kind tags it as a precache postbid request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BannerEmitCoroutine(
    @JvmField val collector: EventChannel,
    @JvmField val config: PrecacheBannerLoader,
    @JvmField val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> collector.emit(AdCacheRequest(AdType.BANNER, (config.provider.config as AdUnitConfig).adUnit))
            else -> {
                val adUnit = (config.provider.config as AdUnitConfig).adUnit
                collector.emit(AdCacheRequest(AdType.BANNER, adUnit, AdSourceType.PRECACHE_POSTBID))
            }
        }
    }
}
