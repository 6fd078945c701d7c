/*
 * Adapts an ad spot's fullscreen unit controller to the rewarded ad base class. The constructor
 * wires event and reward listeners onto the controller, show presents it, and destroy unhooks the
 * listeners before the base cleanup runs. If the spot's selected controller is not a fullscreen
 * one, show always returns false.
 */
package unnamed;

import android.app.Activity;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public final class FullscreenRewardedAd extends RewardedImpl {

    public final InneractiveFullscreenUnitController unitController;

    public FullscreenRewardedAd(MediationAdInfo mediationAdInfo, RewardedAdTracker adTracker, AdScope moduleScope,
            InneractiveAdSpot fsAdSpot) {
        super(mediationAdInfo, adTracker, moduleScope);
        InneractiveUnitController selectedUnitController = fsAdSpot.getSelectedUnitController();
        // Any other controller type, or none, leaves the field null, and every later call on it is
        // skipped.
        unitController = selectedUnitController instanceof InneractiveFullscreenUnitController
                ? (InneractiveFullscreenUnitController) selectedUnitController : null;
        FullscreenEventsListener eventListener = new FullscreenEventsListener(this, mediationAdInfo);
        DispatchingListener rewardedListener = new DispatchingListener(this, (byte) 5);
        if (unitController != null) {
            unitController.setEventsListener(eventListener);
            unitController.setRewardedListener(rewardedListener);
        }
    }

    @Override
    public final void destroy() {
        InneractiveFullscreenUnitController unitController = this.unitController;
        if (unitController != null) {
            unitController.setEventsListener(null);
            unitController.setRewardedListener(null);
        }
        super.destroy();
    }

    @Override
    public final boolean show(Activity activity, String placement) {
        InneractiveFullscreenUnitController unitController = this.unitController;
        // The short-circuit order matters: the base show check runs only when a controller exists,
        // and the controller shows only after the base accepts and it reports an ad available.
        if (unitController != null && super.show(activity, placement) && unitController.isAvailable()) {
            unitController.show(activity);
            return true;
        }
        return false;
    }
}
