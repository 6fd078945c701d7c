package com.smaato.sdk.ng

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.smaato.sdk.ng.utils.NextGenAdvertisingId

import rewarded.RewardedController

// Forwards each callback to the wrapped object, cast to the type the callback expects.
class b_2(@JvmField val b: Any) :
    NextGenAdvertisingId.Listener, OnUserEarnedRewardListener {

    override fun onNextGenAdvertisingIdFinish(advertisingId: String?, limited: Boolean?) {
        // Needs b to be a DeviceInfo; null arguments pass through unchanged.
        DeviceInfo.a(b as DeviceInfo, advertisingId, limited)
    }

    /**
     * Any reward sets state 6; the reward item itself is never read.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (b as RewardedController).setState(6)
    }
}
