/*
 * Connects one ironSource interstitial load to a suspended coroutine. When the ad is ready, it
 * builds MediationAdInfo, an event reporter and an ad wrapper, and resumes the continuation with
 * the loader's success result. When the load fails, it maps the ironSource error and resumes with
 * the loader's failure result. Both paths first remove this listener from Registry.listeners. Both
 * resume only while the continuation's state is still IncompleteState, so a cancelled or already
 * resumed load is not resumed again.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class InterstitialLoadCallback3 extends AbstractInterstitialListener {

    /**
     * Price supplied with the request; it goes into both the ad info and the success result.
     */
    public final double price;
    /**
     * Time supplied at construction; paired in the ad info with the ready time read in
     * onInterstitialAdReady.
     */
    public final long loadTimeMillis;
    public final InterstitialLoader loader;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final AdRequestContext requestContext;

    public InterstitialLoadCallback3(double price,
                                     long loadTimeMillis,
                                     InterstitialLoader loader,
                                     kotlinx.coroutines.CancellableContinuation continuation,
                                     AdRequestContext requestContext,
                                     String instanceId) {
        super(instanceId);
        this.loader = loader;
        this.requestContext = requestContext;
        this.price = price;
        this.loadTimeMillis = loadTimeMillis;
        this.continuation = continuation;
    }

    @Override
    public final void onInterstitialAdReady(String placementId) {
        InterstitialLoader loader = this.loader;
        AdNetwork network = loader.network;
        ProviderConfig config = this.requestContext.config;
        // Only null-checks the clock; the ready time itself comes straight from
        // System.currentTimeMillis().
        loader.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        AdSessionInfo sessionInfo = ((InterstitialProvider) loader.provider).getSessionInfo();

        MediationAdInfo adInfo = new MediationAdInfo(network,
                config,
                price,
                null,
                null,
                loadTimeMillis,
                currentTimeMillis,
                sessionInfo,
                placementId,
                null,
                null,
                null,
                null,
                null,
                null,
                32280);

        InterstitialEventReporter eventReporter = new InterstitialEventReporter(adInfo,
                true,
                loader.adapter);

        // Unregistering happens before resuming, so no further callbacks reach this listener once
        // the load has settled.
        Registry.listeners.remove(this);

        MultiNetworkInterstitial2 ad = new MultiNetworkInterstitial2(adInfo,
                eventReporter,
                placementId);
        LoadSuccess result = loader.buildSuccess(placementId, null, price, ad);
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        // Resuming a continuation that is already complete is not allowed, so the state is checked
        // first.
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(result);
        }
    }

    @Override
    public final void onInterstitialAdLoadFailed(
            String placementId,
            IronSourceError ironSourceError
    ) {
        Registry.listeners.remove(this);
        // The failure carries both the mapped ShowErrorCode and the raw ironSource error code as a
        // decimal string.
        ShowErrorCode code = AppUtils2.mapErrorCode(ironSourceError);
        String networkCode = String.valueOf(ironSourceError.getErrorCode());

        LoadFailure result = loader.buildFail(placementId, code, networkCode);
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(result);
        }
    }
}
