/*
 * Rewarded ad bound to one IronSource demand-only instance. Construction registers a per-instance
 * listener in the shared InstanceRegistry list, and destroy removes it, so each object must be
 * destroyed to leave that list. show plays the instance only when the base class allows showing
 * and IronSource reports the instance available.
 */
package unnamed;

import android.app.Activity;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.ironsource.mediationsdk.IronSource;

public final class DemandOnlyRewardedAd extends RewardedImpl {

    public final String instanceId;
    public final RewardedVideoListener listener;

    public DemandOnlyRewardedAd(MediationAdInfo adInfo,
                                RewardedAdTracker screenTracker,
                                AdScope scope,
                                String instanceId) {
        super(adInfo, screenTracker, scope);
        this.instanceId = instanceId;
        this.listener = new RewardedVideoListener(this, instanceId);
        InstanceRegistry.rewardedListeners.add(listener);
    }

    @Override
    public final void destroy() {
        InstanceRegistry.rewardedListeners.remove(listener);
        super.destroy();
    }

    @Override
    public final boolean show(Activity activity, String placement) {
        // Returns false without showing if either check fails, including when the base class
        // accepted the call but the instance is not available.
        if (super.show(activity, placement)) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
                IronSource.showISDemandOnlyRewardedVideo(instanceId);
                return true;
            }
        }
        return false;
    }
}
