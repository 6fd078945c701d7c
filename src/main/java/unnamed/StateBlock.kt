package unnamed

import kotlin.Triple
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Two jobs of the ads manager, by kind: 1 stores each app state it is given in the StateHolder
 * target; 8, started once the analytics are up, waits for the ad formats and publishes their
 * enabled flags (banner, interstitial, rewarded) to the manager's status flow. Kind 8 also arms the
 * ANR killer of the stability analytics (TaskContinuation case 8): its startup trigger fires once
 * the manager's pending requests are done.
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
                val anrTrigger = CompletableDeferred<Unit>()
                val anrKiller = manager.analyticsController!!.stabilityTrackerImpl.anrKiller
                anrKiller.startupTriggerRef = anrTrigger
                AdsScope.scope.launch { anrKiller.start() }
                manager.pendingRequests.await()
                anrTrigger.complete(Unit)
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
