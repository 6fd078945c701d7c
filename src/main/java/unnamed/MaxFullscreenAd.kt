package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * One interstitial or rewarded ad of the MAX mediator: loads when built, and reports each step of
 * its life through the SDK's callbacks as `ad_<format>_<step>` events (cached, failed, impression,
 * click, closed, and finished for a rewarded ad the user was rewarded for). The revenue of each
 * impression goes to the analytics tracker as real-time revenue for the attribution SDK, as the MAX
 * adapter reports it (AppLovinMaxAdapter). The engine hears the ad's states as
 * EAInterstitialStateChanged / EARewardedStateChanged {state}: cached, shown, clicked, completed
 * (the reward) and closed.
 */
class MaxFullscreenAd(
    private val type: AdType,
    adUnitId: String,
    context: Context,
    private val tracker: AdsEventTracker,
    private val log: Logger2,
    /** An interstitial that a load cycle already loaded: it is taken over instead of loaded anew. */
    preloaded: LoadedMaxAd? = null,
    private val onClosed: (MaxFullscreenAd) -> Unit
) : MaxRewardedAdListener, MaxAdRevenueListener, ShowingAd {

    enum class Status { LOADING, LOADED, FAILED, SHOWING, CLOSED }

    @Volatile
    var status = Status.LOADING
        private set

    @Volatile
    private var loadedAd: MaxAd? = null

    private var placement: String? = null

    /** Called when the SDK reports the ad loaded; the SDK calls back on the main thread, after this is set. */
    @Volatile
    var onLoaded: ((MaxFullscreenAd) -> Unit)? = null

    private val interstitial: MaxInterstitialAd?
    private val rewarded: MaxRewardedAd?

    init {
        if (type == AdType.REWARDED) {
            interstitial = null
            rewarded = (preloaded?.ad as MaxRewardedAd? ?: MaxRewardedAd.getInstance(adUnitId, context)).also {
                it.setListener(this)
                it.setRevenueListener(this)
                if (preloaded == null) it.loadAd()
            }
        } else {
            rewarded = null
            interstitial = (preloaded?.ad as MaxInterstitialAd? ?: MaxInterstitialAd(adUnitId, context)).also {
                it.setListener(this)
                it.setRevenueListener(this)
                if (preloaded == null) it.loadAd()
            }
        }
        preloaded?.let { onAdLoaded(it.info) }
    }

    /** Ready from the SDK's load callback until the ad is shown or fails. */
    fun isReady(): Boolean = status == Status.LOADED

    override fun isShowing(): Boolean = status == Status.SHOWING

    fun impressionData(): AdImpression? = loadedAd?.let { AdImpression(it.networkName) }

    /** False when the ad is not ready; the SDK then reports the show itself through the callbacks. */
    fun show(activity: Activity, placement: String): Boolean {
        if (!isReady()) {
            return false
        }
        this.placement = placement
        status = Status.SHOWING
        interstitial?.showAd(placement, activity)
        rewarded?.showAd(placement, activity)
        return true
    }

    fun destroy() {
        interstitial?.destroy()
        rewarded?.destroy()
    }

    private fun send(step: String, vararg params: Pair<String, String?>) {
        val event = EventBuilder("ad_" + type.key + "_" + step, false, false, 8)
        placement?.let { event.put(it, "placement") }
        for ((key, value) in params) {
            event.put(value, key)
        }
        event.build().send(tracker)
    }

    /**
     * Variant 0 of the tree's StateBroadcastAction speaks for the interstitial, 1 for the rewarded ad.
     * The action never suspends, so started undispatched it posts to the engine in the callback's
     * thread, in the order of the SDK's callbacks.
     */
    private fun broadcast(state: String) {
        val variant: Byte = if (type == AdType.REWARDED) 1 else 0
        @Suppress("UNCHECKED_CAST")
        AdsScope.scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = StateBroadcastAction(state, null, variant) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        loadedAd = ad
        status = Status.LOADED
        send("cached", "network" to ad.networkName)
        broadcast("cached")
        onLoaded?.invoke(this)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        status = Status.FAILED
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Load failed: " + error.code + " " + error.message)
        }
        send("failed", "issue" to error.message)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        send("impression", "network" to ad.networkName)
        broadcast("shown")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        status = Status.FAILED
        send("failed", "issue" to error.message)
        onClosed(this)
    }

    override fun onAdClicked(ad: MaxAd) {
        send("click")
        broadcast("clicked")
    }

    override fun onAdHidden(ad: MaxAd) {
        status = Status.CLOSED
        send("closed")
        broadcast("closed")
        onClosed(this)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        send("finished")
        broadcast("completed")
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        EventTracker.get().trackRevenue(
            RevenueEvent(
                RevenueEventType.REAL_TIME_REVENUE, "adjust_revenue_token", Bundle(), ad.revenue, "USD",
                ad.networkName, ad.adUnitId, placement, "applovin_max_sdk"
            )
        )
    }
}
