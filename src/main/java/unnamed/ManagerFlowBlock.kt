package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The state that drives a format's loading: once the ad formats exist, the enabled flag of the
 * interstitial (kind 1) or the rewarded format (kind 2).
 */
class ManagerFlowBlock(
    private val manager: AdsManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        manager.pendingRequests.await()
        val component = manager.adsManagerComponent
        val toggle = if (kind.toInt() == 1) {
            (component.interstitialController as InterstitialController).toggle
        } else {
            (component.rewardedController as RewardedController).toggle
        }
        collector.emitAll(toggle.enabled)
    }
}
