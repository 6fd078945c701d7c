/*
 * Defers one of two static InterstitialActivity calls behind the Action interface, passing the
 * stored activity and choosing the call by a kind byte fixed at construction.
 */
package unnamed;

import com.ogury.ad.interstitial.ui.InterstitialActivity;

public final class InterstitialTask2 implements Action {
    public final byte kind;
    public final InterstitialActivity activity;

    public InterstitialTask2(InterstitialActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects a(), and any other kind runs d().
        switch (this.kind) {
            case 0: {
                return InterstitialActivity.a(this.activity);
            }
            default: {
                return InterstitialActivity.d(this.activity);
            }
        }
    }
}
