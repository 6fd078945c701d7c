/*
 * Turns the result of one ad spot request into the value a suspended loader waits for. Failure
 * destroys the spot while the shared pending flag is still set, maps the SDK error code and
 * resumes with a fail result. Success builds ad info with request and response times, wraps it in
 * a fullscreen handle with an event reporter, hooks an events listener onto a fullscreen
 * controller, clears the flag and resumes with a success result. Either path resumes only while
 * the continuation is active, so a callback after it finishes is dropped.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SpotRequestListener implements InneractiveAdSpot.RequestListener {
    public final double price;
    /**
     * Request start time, stored in the ad info next to the response time read on success.
     */
    public final long requestTime;
    public final InneractiveLoader adLoader;
    public final ResumableContinuation continuation;
    public final InneractiveAdSpot adSpot;
    public final String adUnitId;
    /**
     * Shared with the requester: success clears it, and failure destroys the spot only while it is
     * still set.
     */
    public final AtomicBoolean pendingFlag;
    public final PlacementParams placement;

    public SpotRequestListener(InneractiveLoader loader, PlacementParams placementParams, double d, long j, String str, AtomicBoolean atomicBoolean, ResumableContinuation resumableContinuation, InneractiveAdSpot adSpot) {
        this.adLoader = loader;
        this.placement = placementParams;
        this.price = d;
        this.requestTime = j;
        this.adUnitId = str;
        this.pendingFlag = atomicBoolean;
        this.continuation = resumableContinuation;
        this.adSpot = adSpot;
    }

    @Override
    public final void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        inneractiveAdSpot.getClass();
        inneractiveErrorCode.getClass();
        if (pendingFlag.get()) {
            adSpot.destroy();
        }
        ShowErrorCode errorCode = CoroutineLauncher2.toErrorCode(inneractiveErrorCode);
        String mediationMessage = inneractiveErrorCode.toString();
        FailResult failResult = adLoader.createFailResult(adUnitId, errorCode, mediationMessage);
        ResumableContinuation resumableContinuation = continuation;
        if (resumableContinuation.getState() instanceof ActiveState) {
            resumableContinuation.resumeWith(failResult);
        }
    }

    @Override
    public final void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        inneractiveAdSpot.getClass();
        InneractiveLoader adTrigger = adLoader;
        AdType adType = adTrigger.adType;
        AdConfig adConfig = placement.adConfig;
        adTrigger.timeSource.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        InneractiveLoader loadAdDownloader = adLoader;
        LoadAdUseCase loadAdUseCase = (LoadAdUseCase) loadAdDownloader.adProvider;
        AdSessionInfo adSession = loadAdUseCase.currentSession();
        MediationAdInfo adInfo = new MediationAdInfo(adType, adConfig, price, null, null, requestTime, currentTimeMillis, adSession, adUnitId, null, null, null, null, null, null, 32280);
        InterstitialEventReporter eventReporter = new InterstitialEventReporter(adInfo, true, adTrigger.eventTracker);
        FullscreenAdHandle events = new FullscreenAdHandle(adInfo, eventReporter);
        InneractiveUnitController unitController = inneractiveAdSpot.getSelectedUnitController();
        // Only a fullscreen controller receives the events listener; any other controller leaves
        // the handle's controller null, yet success is still reported.
        if (unitController instanceof InneractiveFullscreenUnitController) {
            events.fullscreenController = (InneractiveFullscreenUnitController) unitController;
        } else {
            events.fullscreenController = null;
        }
        InneractiveFullscreenUnitController fullscreenSelectedUnitController = events.fullscreenController;
        FullscreenAdEventsListener listener = new FullscreenAdEventsListener(events, adInfo);
        if (fullscreenSelectedUnitController != null) {
            fullscreenSelectedUnitController.setEventsListener(listener);
        }
        double d = price;
        AdLoadSuccess adLoadSuccess = adTrigger.createSuccessResult(adUnitId, null, d, events);
        // Cleared before resuming, so the flag already reads false when the waiting caller
        // continues.
        pendingFlag.set(false);
        ResumableContinuation resumableContinuation = continuation;
        if (resumableContinuation.getState() instanceof ActiveState) {
            resumableContinuation.resumeWith(adLoadSuccess);
        }
    }
}
