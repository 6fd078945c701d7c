/*
 * Turns LevelPlay rewarded-ad callbacks into AdEvent2 events on the owning LevelPlayRewardedAd.
 * When the ad is displayed, it rebuilds the owner's MediationAdInfo with the display revenue and
 * the instance and creative ids, and gives the new info to both the owner and the tracker before
 * reporting PLAYING. Load callbacks are not overridden here, so only the base class's argument
 * checks run for them.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public final class LevelPlayRewardCallbacks extends LevelPlayRewardedAdAdapter {
    public final LevelPlayRewardedAd owner;
    public final RewardedAdTracker callback;

    public LevelPlayRewardCallbacks(LevelPlayRewardedAd owner, RewardedAdTracker callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdDisplayed(LevelPlayAdInfo info) {
        super.onAdDisplayed(info);
        MediationAdInfo loadInfo = owner.adInfo;
        // The revenue is multiplied by 1000, so 0.0025 becomes 2.5. The instance and creative ids
        // come from the display info, and every other field is copied from the earlier load info.
        loadInfo = new MediationAdInfo(AdType.REWARDED, loadInfo.provider, info.getRevenue() * 1000, loadInfo.network, null, loadInfo.startTime, loadInfo.endTime, loadInfo.config, info.getInstanceId(), info.getCreativeId(), loadInfo.adUnitId, loadInfo.getAdSource(), loadInfo.placement, loadInfo.getMetadata(), loadInfo.extras, 16);
        owner.adInfo = loadInfo;
        // The tracker must get the same new info before PLAYING is sent, so that anything reacting
        // to the event sees the updated revenue.
        callback.loadInfo = loadInfo;
        owner.notifyEvent(AdEvent2.PLAYING);
    }

    @Override
    public final void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo info) {
        // Calling super first runs the base class's null checks on reward and info, and only then
        // is COMPLETED sent.
        super.onAdRewarded(reward, info);
        owner.notifyEvent(AdEvent2.COMPLETED);
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo info) {
        owner.notifyEvent(AdEvent2.CLOSED);
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError e, LevelPlayAdInfo info) {
        owner.notifyEvent(AdEvent2.PLAYBACK_ERROR);
    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo info) {
        owner.notifyEvent(AdEvent2.CLICKED);
    }
}
