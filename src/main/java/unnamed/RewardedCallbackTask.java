/*
 * Action that hands a rewarded ad, its callback and an event to one of two static methods by mode.
 * Mode 0 calls qg.a and any other mode calls qg.b. The method's return value becomes invoke's
 * result.
 */
package unnamed;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;

public final class RewardedCallbackTask implements Action {
    public final byte mode;
    public final RewardedCallback callback;
    public final Rewarded rewarded;
    public final com.chartboost.sdk.impl.d.a event;

    public RewardedCallbackTask(final RewardedCallback callback, final Rewarded rewarded, final com.chartboost.sdk.impl.d.a event, final byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.rewarded = rewarded;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return com.chartboost.sdk.impl.qg.b(this.callback, this.rewarded, this.event);
            }
            case 0: {
                return com.chartboost.sdk.impl.qg.a(this.callback, this.rewarded, this.event);
            }
        }
    }
}
