/*
 * Base listener for demand-only rewarded video callbacks from IronSource, bound to one instance
 * id. Each callback here only null-checks its arguments and does nothing else. The methods are not
 * final, so subclasses can override just the events they handle.
 */
package unnamed;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public abstract class RewardedVideoListenerBase implements ISDemandOnlyRewardedVideoListener {

    public final String instanceId;

    public RewardedVideoListenerBase(String instanceId) {
        // A null instance id throws NullPointerException at construction.
        instanceId.getClass();
        this.instanceId = instanceId;
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public void onRewardedVideoAdClicked(String str) {
        // A null id from the caller throws NullPointerException; no other work is done.
        str.getClass();
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public void onRewardedVideoAdClosed(String str) {
        str.getClass();
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public void onRewardedVideoAdLoadFailed(String str, IronSourceError ironSourceError) {
        // Both the id and the error must be non-null; either one being null throws
        // NullPointerException.
        str.getClass();
        ironSourceError.getClass();
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public void onRewardedVideoAdLoadSuccess(String str) {
        str.getClass();
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public void onRewardedVideoAdOpened(String str) {
        str.getClass();
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public void onRewardedVideoAdRewarded(String str) {
        str.getClass();
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public void onRewardedVideoAdShowFailed(String str, IronSourceError ironSourceError) {
        // Same null checks as the load failure callback; a show failure is otherwise ignored.
        str.getClass();
        ironSourceError.getClass();
    }
}
