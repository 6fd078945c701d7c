/*
 * A no-argument action whose behaviour depends on kind. Kind 0 returns the controller's current
 * pre-bid value. Every other kind sends CLOSE to the loaded interstitial, if there is one, and
 * finishes the current activity when ActivityUtil.isAdActivity accepts it.
 */
package unnamed;

import android.app.Activity;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;

import java.util.Set;

public final class InterstitialCloseAction implements Action {
    public final byte kind;
    public final InterstitialLoadController owner;

    public InterstitialCloseAction(InterstitialLoadController interstitialLoadController, byte kind) {
        this.kind = kind;
        this.owner = interstitialLoadController;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        InterstitialLoadController interstitialLoadController = this.owner;
        switch (b) {
            case 0:
                return interstitialLoadController.preBidBlock.current;
            default:
                // With no loaded ad, the CLOSE event is skipped but the activity check still runs.
                InterstitialImpl interstitialImpl = interstitialLoadController.getLoadedAd();
                if (interstitialImpl != null) {
                    interstitialImpl.k(AdEventType.CLOSE);
                }
                ActivityTracker activityTracker = interstitialLoadController.resourceFactory;
                Set set = ActivityUtil.exclusions;
                // Finish the current activity only when it is one the check accepts.
                Activity anyActivity = activityTracker.getAnyActivity();
                if (anyActivity != null) {
                    if (!ActivityUtil.isAdActivity(anyActivity)) {
                        anyActivity = null;
                    }
                    if (anyActivity != null) {
                        anyActivity.finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
