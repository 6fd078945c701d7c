/*
 * Waits for one IronSource demand-only rewarded video load and resumes a coroutine with the
 * result. Each callback removes this listener from InstanceRegistry.listenersD before resuming.
 * Success builds a MediationAdInfo from the price, the load start and end times and the instance
 * id, adds a tracker and wraps both in a DemandOnlyRewardedAd. Failure maps the IronSource error
 * to an error code. Resumption happens only while the continuation is active.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class RewardedVideoLoadListener extends RewardedVideoListenerBase {
    public final RewardedAdAdapter provider;
    public final AdRequest2 request;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final double price;
    public final long timestamp;

    public RewardedVideoLoadListener(double d, long j, RewardedAdAdapter rewardedAdAdapter, kotlinx.coroutines.CancellableContinuation cancellableContinuation2, AdRequest2 adRequest2, String str) {
        super(str);
        this.provider = rewardedAdAdapter;
        this.request = adRequest2;
        this.price = d;
        this.timestamp = j;
        this.continuation = cancellableContinuation2;
    }

    public final void onRewardedVideoAdLoadFailed(String str, IronSourceError ironSourceError) {
        // Null arguments throw NullPointerException here, before any cleanup runs.
        str.getClass();
        ironSourceError.getClass();
        InstanceRegistry.listenersD.remove(this);
        // The numeric IronSource error code, turned into a string, becomes the failure message.
        FailResult b = this.provider.buildErrorResult(str, AppUtils2.mapErrorCode(ironSourceError), String.valueOf(ironSourceError.getErrorCode()));
        kotlinx.coroutines.CancellableContinuation cancellableContinuation2 = this.continuation;
        if (cancellableContinuation2.getState() instanceof ActiveState) {
            cancellableContinuation2.resumeWith(b);
        }
    }

    public final void onRewardedVideoAdLoadSuccess(String str) {
        str.getClass();
        RewardedAdAdapter rewardedAdAdapter = this.provider;
        AdContext2 adContext2 = rewardedAdAdapter.adContext;
        AdConfig adConfig = this.request.adConfig;
        rewardedAdAdapter.clock.getClass();
        // This load has no bid timeout or ad size, and the end time is taken at callback time.
        MediationAdInfo mediationAdInfo = new MediationAdInfo(adContext2, adConfig, this.price, (BidTimeout) null, (AdSize) null, this.timestamp, System.currentTimeMillis(), ((TypedSourceEntry) rewardedAdAdapter.adSource).getFormat(), str, (String) null, (String) null, (RequestView) null, (String) null, (String) null, (String) null, 32280);
        RewardedAdTracker rewardedAdTracker = new RewardedAdTracker(mediationAdInfo, true, rewardedAdAdapter.config);
        InstanceRegistry.listenersD.remove(this);
        // No AdController is passed, because the DemandOnlyRewardedAd carries the ad.
        AdLoadSuccess adLoadSuccess = rewardedAdAdapter.buildSuccessResult(str, (AdController) null, this.price, new DemandOnlyRewardedAd(mediationAdInfo, rewardedAdTracker, rewardedAdAdapter.host, str));
        kotlinx.coroutines.CancellableContinuation cancellableContinuation2 = this.continuation;
        if (cancellableContinuation2.getState() instanceof ActiveState) {
            cancellableContinuation2.resumeWith(adLoadSuccess);
        }
    }
}
