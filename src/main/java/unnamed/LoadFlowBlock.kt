/*
 * Bridges an enabled-flag stream to the ads manager. Each value starts or stops loading on the
 * interstitial or rewarded controller, which is looked up from the plugin core at every invoke.
 */
package unnamed

import com.lorrafen.ads.unity.AdsPlugin

/** Starts or stops a format's loading as its enabled flag changes: kind 1 interstitial, 2 rewarded. */
class LoadFlowBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        val component = AdsPlugin.core.adsManagerComponent
        // Any kind other than 1 goes to the rewarded controller.
        if (kind.toInt() == 1) {
            val controller = component.interstitialController as InterstitialController
            if (enabled) controller.startLoading() else controller.stopLoading()
        } else {
            val controller = component.rewardedController as RewardedController
            if (enabled) controller.startLoading() else controller.stopLoading()
        }
    }
}
