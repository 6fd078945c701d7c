/*
 * Bridges the Ogury rewarded-ad callbacks into a suspended coroutine. Whichever of the error or
 * loaded callbacks runs while the continuation is still active resumes it with a failure or
 * success result built by the adapter. On success it assembles a MediationAdInfo from the request
 * config, the bid price, the start time and the load-finish time. It then wraps the Ogury ad with
 * a tracker and a listener before resuming.
 */
package unnamed;

import com.ogury.ad.OguryAdError;
import com.ogury.ad.OguryRewardedAd;

import java.util.Objects;

public final class RewardedAdLoadCallback2 extends RewardedAdListener3 {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final RewardedAdAdapter adLoaderContext;
    public final AdRequest2 adRequest;
    public final double price;
    public final long startTime;
    public final String adUnitId;

    public RewardedAdLoadCallback2(double d, long j, RewardedAdAdapter rewardedAdAdapter, kotlinx.coroutines.CancellableContinuation cancellableContinuation, AdRequest2 adRequest, String str) {
        this.continuation = cancellableContinuation;
        this.adLoaderContext = rewardedAdAdapter;
        this.adRequest = adRequest;
        this.price = d;
        this.startTime = j;
        this.adUnitId = str;
    }

    @Override
    public final void onAdError(OguryRewardedAd ogury, OguryAdError oguryAdError) {
        // Callbacks that arrive after cancellation or after an earlier resume are ignored.
        if (this.continuation.getState() instanceof ActiveState) {
            AdLoadFailure createFailResult = this.adLoaderContext.createFailResult(this.adUnitId, TaggedView.toShowErrorCode(oguryAdError), String.valueOf(oguryAdError.getCode()));
            // The state is checked again after the result is built, so a continuation cancelled in
            // between is not resumed.
            if (this.continuation.getState() instanceof ActiveState) {
                this.continuation.resumeWith(createFailResult);
            }
        }
    }

    @Override
    public final void onAdLoaded(OguryRewardedAd ogury) {
        if (this.continuation.getState() instanceof ActiveState) {
            RewardedAdAdapter rewardedAdAdapter = this.adLoaderContext;
            AdContext2 adContext2 = rewardedAdAdapter.adContext;
            AdConfig adConfig = this.adRequest.adConfig;
            double d = this.price;
            long j = this.startTime;
            // Load end time; together with startTime it brackets the load in the info object.
            long currentTimeMillis = System.currentTimeMillis();
            AdSizeInfo adSizeInfo = ((AdNetworkHost) rewardedAdAdapter.sdk).getAdSize();
            MediationAdInfo mediationAdInfo = new MediationAdInfo(adContext2, adConfig, d, null, null, j, currentTimeMillis, adSizeInfo, this.adUnitId, null, null, null, null, null, null, 32280);
            RewardedAdAdapter rewardedAdAdapter2 = this.adLoaderContext;
            RewardedAdTracker rewardedAdTracker = new RewardedAdTracker(mediationAdInfo, true, rewardedAdAdapter2.config);
            RewardedAdAdapter rewardedAdAdapter3 = this.adLoaderContext;
            // requireNonNull throws here if the adapter's host is unset, and then no result is
            // delivered.
            RewardedAdWrapper rewardedAdWrapper = new RewardedAdWrapper(mediationAdInfo, rewardedAdTracker, Objects.requireNonNull(rewardedAdAdapter3.host));
            rewardedAdWrapper.ad = ogury;
            // Later events from this ad go to a listener built around the wrapper that now holds
            // it.
            ogury.setListener(new RewardedAdListenerWrapper(rewardedAdWrapper));
            AdLoadSuccess createSuccess = this.adLoaderContext.createSuccess(this.adUnitId, null, this.price, rewardedAdWrapper);
            if (this.continuation.getState() instanceof ActiveState) {
                this.continuation.resumeWith(createSuccess);
            }
        }
    }
}
