/*
 * Handles the result of creating a rewarded ad. It reports a failure to the holder's load
 * callback, or it stores the ad and starts loading it with the holder's bid response.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

public final class RewardedAdLoadHandler extends ComposableLambdaBase implements BinaryInvoker {
    public final AdLoaderHolder holder;

    public RewardedAdLoadHandler(AdLoaderHolder adLoaderHolder) {
        super(2);
        this.holder = adLoaderHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) obj;
        MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) obj2;
        AdLoaderHolder adLoaderHolder = this.holder;
        // The error is checked first, so it wins even if an ad also came back; its code and
        // description are passed through unchanged.
        if (adCreateError != null) {
            adLoaderHolder.loadCallback.onFailure(new AdError(adCreateError.getErrorCode(), adCreateError.getDescription(), "com.moloco.sdk"));
        } else if (rewardedInterstitialAd == null) {
            adLoaderHolder.loadCallback.onFailure(new AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco"));
        } else {
            // The ad is stored before load, so the holder, which is passed as the load listener,
            // already references it.
            adLoaderHolder.rewardedAd = rewardedInterstitialAd;
            rewardedInterstitialAd.load(adLoaderHolder.bidResponse, adLoaderHolder);
        }
        return Unit.INSTANCE;
    }
}
