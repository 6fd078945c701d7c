package unnamed

import kotlin.Triple
import kotlinx.coroutines.flow.combine

/**
 * Two jobs of the ads manager, by kind: 1 stores each app state it is given in the StateHolder
 * target; 8, started once the analytics are up, waits for the ad formats and publishes their
 * enabled flags (banner, interstitial, rewarded) to the manager's status flow. (The compiled kind 8,
 * TaskContinuation case 8, also arms the ANR killer of the stability analytics; AnrKiller and its
 * signal loop are not in this build.)
 */
class StateBlock(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            1 -> (target as StateHolder).value = value
            8 -> {
                val manager = target as AdsManager
                manager.pendingRequests.await()
                val component = manager.adsManagerComponent
                combine(
                    (component.bannerController as BannerController).toggle.enabled,
                    (component.interstitialController as InterstitialController).toggle.enabled,
                    (component.rewardedController as RewardedController).toggle.enabled
                ) { banner, interstitial, rewarded -> Triple(banner, interstitial, rewarded) }
                    .collect { manager.adsStatus.value = it }
            }
            else -> throw IllegalArgumentException("Unknown block: $kind")
        }
    }
}
