/*
 * Maps AppLovin MAX rewarded-ad callbacks to AdEvent2 states on the controller: click to CLICKED,
 * display to PLAYING, hide to CLOSED and reward to COMPLETED. Only the display callback also
 * records an impression, through the controller's tracker with the stored MediationAdInfo.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;

public final class RewardedAdListener2 extends RewardedAdListenerBase {
  public final MaxRewardedAdController owner;
  public final MediationAdInfo tracker;

  public RewardedAdListener2(MaxRewardedAdController owner2, MediationAdInfo tracker2) {
    this.owner = owner2;
    this.tracker = tracker2;
  }

  @Override
  public void onAdClicked(MaxAd ad) {
    // getClass() throws on a null ad before any state changes.
    ad.getClass();
    this.owner.setState(AdEvent2.CLICKED);
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    ad.getClass();
    this.owner.impressionTracker.track(ad, this.tracker);
    this.owner.setState(AdEvent2.PLAYING);
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    ad.getClass();
    this.owner.setState(AdEvent2.CLOSED);
  }

  @Override
  public void onUserRewarded(MaxAd ad, MaxReward reward) {
    ad.getClass();
    reward.getClass();
    this.owner.setState(AdEvent2.COMPLETED);
  }
}
