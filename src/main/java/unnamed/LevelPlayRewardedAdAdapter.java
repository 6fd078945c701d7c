/*
 * Gives default LevelPlay rewarded-ad listener methods for load, load failure, display and reward.
 * Each one only calls getClass() on its arguments, which throws NullPointerException when an
 * argument is null. Subclasses that override these methods and call super keep that check.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

public abstract class LevelPlayRewardedAdAdapter implements LevelPlayRewardedAdListener {
    @Override
    public void onAdLoaded(LevelPlayAdInfo info) {
        info.getClass();
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
        error.getClass();
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo info) {
        info.getClass();
    }

    @Override
    public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo info) {
        reward.getClass();
        info.getClass();
    }
}
