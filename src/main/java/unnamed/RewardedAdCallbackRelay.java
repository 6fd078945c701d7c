/*
 * Forwards the ad SDK's rewarded-ad load success and failure callbacks to whatever listener is
 * set, and drops them while none is set.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdCallbackRelay extends RewardedAdLoadCallback {
    public RewardedLoadListener listener;

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // getClass() throws NullPointerException for a null error before anything is forwarded;
        // onAdLoaded does the same for its ad.
        loadAdError.getClass();

        // The field is read once into a local so the null check and the call see the same
        // listener.
        final RewardedLoadListener listener = this.listener;
        if (listener != null) listener.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded(final RewardedAd rewardedAd) {
        rewardedAd.getClass();

        final RewardedLoadListener listener = this.listener;
        if (listener != null) listener.onAdLoaded(rewardedAd);
    }
}
