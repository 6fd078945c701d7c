/*
 * Adapts Smaato rewarded interstitials to the LevelPlay rewarded-video interface. loadAd checks
 * the ad space ID, the server data and the request built from it, then posts the Smaato load to
 * the main thread with a listener. setRewardedAd stores the loaded ad that isAdAvailable and
 * showAd read, and destroyAd clears it. Bidding data is taken from the shared network adapter.
 */
package com.ironsource.adapters.smaato.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ironsource.adapters.smaato.SmaatoAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.smaato.sdk.rewarded.RewardedInterstitial
import com.smaato.sdk.rewarded.RewardedInterstitialAd
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseRewardedVideo
import java.lang.ref.WeakReference

class SmaatoRewardedAdapter(networkSettings: NetworkSettings) :
    LevelPlayBaseRewardedVideo<SmaatoAdapter>(networkSettings) {

    /**
     * Null until setRewardedAd is called and again after destroyAd; showAd only proceeds while it
     * reports available.
     */
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * Bound to the main looper, so posted Smaato calls run on the UI thread whatever thread calls
     * loadAd or showAd.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun collectBiddingData(
        adData: AdData?,
        context: Context,
        biddingDataCallback: BiddingDataCallback
    ) {
        IronLog.ADAPTER_API.verbose()
        // When networkAdapter is null the callback gets onFailure instead, so the bidding caller
        // always receives an answer.
        networkAdapter?.collectBiddingData(context, biddingDataCallback) ?: run {
            IronLog.INTERNAL.error("adapter is not available")
            biddingDataCallback.onFailure("adapter is not available")
        }
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        rewardedAd = null
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        // A null ad counts as unavailable.
        return rewardedAd?.isAvailableForPresentation ?: false
    }

    override fun loadAd(adData: AdData, context: Context, listener: RewardedVideoAdListener) {
        val adSpaceId = adData.getString("adspaceID")
        IronLog.ADAPTER_API.verbose("adspaceID = %s".format(adSpaceId ?: ""))

        // Each failed check reports through the listener and returns before anything is posted;
        // missing params use code 1002, a failed request build uses 1000.
        if (adSpaceId.isNullOrEmpty()) {
            val errorMsg = "Missing params - %s".format("adspaceID")
            IronLog.INTERNAL.error(errorMsg)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMsg)
            return
        }
        val serverData: String? = adData.getServerData()
        if (serverData.isNullOrEmpty()) {
            val errorMsg = "Missing params - %s".format("serverData")
            IronLog.INTERNAL.error(errorMsg)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMsg)
            return
        }
        val adRequest = SmaatoAdapter.getAdRequest(serverData)
        if (adRequest == null) {
            val errorMsg = "Error while creating Smaato AdRequestParams"
            IronLog.INTERNAL.error(errorMsg)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, errorMsg)
            return
        }
        // The listener holds only a weak reference to this adapter, so it does not keep the
        // adapter reachable.
        val smaatoRewardedListener = SmaatoRewardedListener(listener, WeakReference(this))
        // The Smaato SDK is called on the main thread
        mainHandler.post { RewardedInterstitial.loadAd(adSpaceId, smaatoRewardedListener, adRequest) }
    }

    internal fun setRewardedAd(ad: RewardedInterstitialAd) {
        rewardedAd = ad
    }

    override fun showAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        IronLog.ADAPTER_API.verbose()
        if(!isAdAvailable(adData)) {
            listener.onAdShowFailed(1001, "Ad is not available")
            return
        }
        // rewardedAd is read again inside the posted block, so if destroyAd clears it first,
        // nothing is shown and no callback fires.
        mainHandler.post { rewardedAd?.showAd() }
    }
}
