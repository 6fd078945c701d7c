/*
 * Loads and shows a LevelPlay rewarded ad, turning its callback-based loading into a suspending
 * call. The constructor pulls the SDK wrapper, settings, scope and request store out of the host
 * by casting its slots, so the host must carry exactly those types. showRewardedAd returns an
 * AdLoadResult at once when the ad isn't ready. Otherwise it reports any fetched network data,
 * creates an ad for the configured unit, hands both continuations to a RewardedListener and
 * disposes the ad on cancellation.
 */
package unnamed

import android.app.Activity
import com.unity3d.ironsourceads.IronSourceAds
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 激励广告
 */
class RewardedAdLoader(
    host: ComponentHost,
) : RewardedAdController {
    /**
     * Each cast throws ClassCastException at construction if the host slot holds another type.
     */
    val adProvider = host.primary as AdapterSdkWrapper
    val config: AdSettingsSource = (host.tertiary as AdServices).secondary as AdSettings
    val clock = (config as AdSettings).adSource
    val scope = (host.tertiary as AdServices).primary as AdScope
    val adRequests = host.secondary as AdRequestStore

    override fun isInitialized(): Boolean = adProvider.isInitialized()

    /**
     * Being ready needs both an initialized SDK and rewarded ads enabled in the LevelPlay config.
     */
    override fun isReady(): Boolean {
        return adProvider.isInitialized() &&
                (adProvider.getConfig() as LevelPlayWrapperConfig).levelPlayConfig.rewardedConfig.enabled
    }

    override fun getRewardedConfig(): RewardedConfig {
        return adProvider.rewardedConfig
    }

    override suspend fun showRewardedAd(
        activity: Activity,
        request: ShowRequest
    ): Any? {
        // The start time is taken before the readiness check and passed to the listener.
        val startTime = System.currentTimeMillis()
        // Initialized but disabled yields NoAd, and uninitialized yields NotLoaded.
        val state = if (!isReady()) {
            if (adProvider.isInitialized()) {
                AdLoadResult(NoAdReason.NoAd, null, null)
            } else {
                AdLoadResult(NotLoadedReason.NotLoaded, null, null)
            }
        } else null

        if (state != null) return state

        val adNetworkData = adRequests.fetch()
        // Reporting happens only when fetch returns non-null, and it uses the current request's
        // placementId.
        adNetworkData?.let {
            val placementName = adRequests.getCurrentRequest().placementId
            adProvider.reportResult(IronSourceAds.AdFormat.REWARDED, placementName, it)
        }

        return suspendCancellableCoroutine<Any?> { continuation ->
            val safeContinuation = continuation.guard(true)

            val rewardedAd = LevelPlayRewardedAd(
                (adProvider.getConfig() as LevelPlayWrapperConfig).levelPlayConfig.rewardedConfig.adUnitId,
            )

            rewardedAd.setListener(
                RewardedListener(
                    request,
                    this@RewardedAdLoader,
                    startTime,
                    rewardedAd,
                    safeContinuation,
                    continuation
                )
            )

            // The handler is registered before loadAd, so a cancellation during loading reaches it
            // along with the ad.
            continuation.invokeOnCancellation(AdDisposeHandler(safeContinuation, rewardedAd))
            rewardedAd.loadAd()
        }
    }
}
