/*
 * Turns the ad SDK's rewarded video callbacks for one instance into AdEvent2 values on the owning
 * DemandOnlyRewardedAd. Clicked and closed map directly, opened becomes PLAYING, rewarded becomes
 * COMPLETED and a failed show becomes PLAYBACK_ERROR. The instance id and error details are not
 * passed on.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class RewardedVideoListener extends RewardedVideoListenerBase {
    public final DemandOnlyRewardedAd owner;

    /**
     * The id string goes to the base class, and owner receives every event.
     */
    public RewardedVideoListener(DemandOnlyRewardedAd demandOnlyRewardedAd, String str) {
        super(str);
        this.owner = demandOnlyRewardedAd;
    }

    @Override
    public final void onRewardedVideoAdClicked(String instanceId) {
        this.owner.handleEvent(AdEvent2.CLICKED);
    }

    @Override
    public final void onRewardedVideoAdClosed(String instanceId) {
        this.owner.handleEvent(AdEvent2.CLOSED);
    }

    @Override
    public final void onRewardedVideoAdOpened(String instanceId) {
        this.owner.handleEvent(AdEvent2.PLAYING);
    }

    @Override
    public final void onRewardedVideoAdRewarded(String instanceId) {
        this.owner.handleEvent(AdEvent2.COMPLETED);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        this.owner.handleEvent(AdEvent2.PLAYBACK_ERROR);
    }
}
