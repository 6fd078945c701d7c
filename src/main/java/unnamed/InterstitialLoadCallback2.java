/*
 * Bridges one BidMachine interstitial load to a suspended coroutine. The SDK's onAdLoaded and
 * onAdLoadFailed are forwarded to e and d, which build a success or failure result and resume the
 * continuation only while it is still active. The shared loading flag records whether the load is
 * still pending: success clears it, and failure destroys the ad only while it is still set.
 */
package unnamed;

import io.bidmachine.BidMachineAd;
import io.bidmachine.IAd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InterstitialLoadCallback2 extends io.bidmachine.interstitial.f {
    public final AdRequestContext request;

    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final InterstitialLoader adapter;
    public final io.bidmachine.interstitial.a interstitialAd;
    public final io.bidmachine.interstitial.e listenerSink;
    /**
     * This flag is shared with the loader and is true while the load is pending.
     */
    public final AtomicBoolean loading;
    public final String placementId;
    public final long startTime;
    public final double price;

    public InterstitialLoadCallback2(AdRequestContext request, InterstitialLoader adapter, double price, long startTime, String placementId, io.bidmachine.interstitial.a interstitialAd, io.bidmachine.interstitial.e listenerSink, AtomicBoolean loading, kotlinx.coroutines.CancellableContinuation continuation) {
        this.request = request;
        this.adapter = adapter;
        this.price = price;
        this.startTime = startTime;
        this.placementId = placementId;
        this.interstitialAd = interstitialAd;
        this.listenerSink = listenerSink;
        this.loading = loading;
        this.continuation = continuation;
    }

    @Override
    public final void d(io.bidmachine.interstitial.a ad, io.bidmachine.utils.a error) {
        ad.getClass();
        error.getClass();
        // The ad is destroyed only while the load is still pending. Clearing the listener first
        // stops further SDK callbacks from reaching this object.
        if (loading.get()) {

            BidMachineAd loadedAd = this.interstitialAd;

            loadedAd.setListener(null);

            loadedAd.destroy();

        }

        // String.valueOf turns a null a field into the text "null" instead of throwing.
        FailReason reason = ErrorMappings.toFailReason(error);
        String errorText = String.valueOf(error.a);
        FailResult failure = adapter.buildFailure(placementId, reason, errorText);

        kotlinx.coroutines.CancellableContinuation cancellableContinuation = this.continuation;

        // A continuation that has been cancelled or already resumed is not resumed again, so a
        // late or duplicate callback has no effect.
        if (cancellableContinuation.state() instanceof ActiveState) {

            cancellableContinuation.resumeWith(failure);

        }

    }

    @Override
    public final void e(io.bidmachine.interstitial.a ad) {
        ad.getClass();
        io.bidmachine.models.c auctionResult = ad.getAuctionResult();

        double winningPrice;
        // The winning price comes from the auction result when one exists. Otherwise the request's
        // own price is used.
        if (auctionResult != null) {
            winningPrice = ((io.bidmachine.s1) auctionResult).c;
        } else {
            winningPrice = request.price;
        }

        InterstitialLoader loader = adapter;

        AdType adType = loader.adType;
        AdConfig adConfig = request.config;
        loader.clock.getClass();

        long currentTimeMillis = System.currentTimeMillis();
        AdFormatBase adFormat = ((AdFormatProvider) loader.formatProvider).adFormat();
        io.bidmachine.models.c auctionResult2 = ad.getAuctionResult();
        String instanceId = null;
        String placement = placementId;
        // instanceId and auctionLabel stay null when the ad has no auction result.
        // getAuctionResult is queried separately for each value.
        if (auctionResult2 != null) {
            instanceId = ((io.bidmachine.s1) auctionResult2).e;
        }
        String auctionLabel = null;
        io.bidmachine.models.c auctionResult3 = ad.getAuctionResult();
        if (auctionResult3 != null) {
            auctionLabel = ((io.bidmachine.s1) auctionResult3).b;
        }

        // The bid price is wrapped in a BidTimeout, and the elapsed window runs from startTime to
        // the current wall-clock time.
        MediationAdInfo adInfo = new MediationAdInfo(adType, adConfig, winningPrice, new BidTimeout(this.price), null, this.startTime, currentTimeMillis, adFormat, placement, instanceId, null, auctionLabel, null, null, null, 29712);
        InterstitialEventReporter eventReporter = new InterstitialEventReporter(adInfo, true, loader.eventTracker);
        MultiNetworkInterstitial2 multiNetworkAd = new MultiNetworkInterstitial2(adInfo, eventReporter, this.interstitialAd, this.listenerSink);

        String adUnitName = loader.adUnitName();
        int adUnitIndex = loader.adUnitIndex();
        AdLoadSuccess result = new AdLoadSuccess(loader.networkInfo, loader.adUnitInfo, adUnitIndex, placement, adUnitName, this.price, winningPrice, multiNetworkAd);
        // The flag is cleared before resuming, so a later failure callback will not destroy the ad
        // handed back in the result.
        loading.set(false);
        kotlinx.coroutines.CancellableContinuation cancellableContinuation = this.continuation;

        if (cancellableContinuation.state() instanceof ActiveState) {

            cancellableContinuation.resumeWith(result);

        }

    }

    @Override
    public final void onAdLoadFailed(IAd ad, io.bidmachine.utils.a error) {
        // The SDK passes IAd, so the argument is cast to the interstitial type before delegating.
        this.d((io.bidmachine.interstitial.a) ad, error);
    }

    @Override
    public final void onAdLoaded(IAd ad) {
        this.e((io.bidmachine.interstitial.a) ad);
    }
}
