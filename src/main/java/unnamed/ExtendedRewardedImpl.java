/*
 * Rewarded ad controller that runs the inherited show checks first and only then lets a
 * RewardedShowHelper display the ad; the helper's listener points back to this object.
 */
package unnamed;

import android.app.Activity;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;

public final class ExtendedRewardedImpl extends RewardedImpl {
    public final RewardedShowHelper adHelper;

    public ExtendedRewardedImpl(MediationAdInfo mediationAdInfo, EventParamsBuilder eventParamsBuilder, AdScope adScope, RewardedShowHelper showHelper) {
        super(mediationAdInfo, eventParamsBuilder, adScope);
        adScope.getClass();
        this.adHelper = showHelper;
        showHelper.listener = new RewardedHelperListener(this);
    }

    @Override
    public final boolean show(Activity activity, String placement) {
        // If the inherited show refuses, the helper is never asked and false is returned.
        if (super.show(activity, placement)) {
            return this.adHelper.show(activity);
        }
        return false;
    }
}
