/*
 * Turns fullscreen ad callbacks from the ad SDK into AdEvent values sent to one sink. On an
 * impression with data it also copies the demand source and creative id, when present, into the
 * extras bundle of the held ad info. The browser, external-app and data-less impression callbacks
 * send nothing.
 */
package unnamed;

import android.os.BaseBundle;

import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public final class FullscreenAdEventsListener implements InneractiveFullscreenAdEventsListenerWithImpressionData {
    public final MediationAdInfo bundleHolder;
    public final AdEventSink stateSink;

    public FullscreenAdEventsListener(AdEventSink stateSink, MediationAdInfo bundleHolder2) {
        this.stateSink = stateSink;
        this.bundleHolder = bundleHolder2;
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot ad) {
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot ad, ImpressionData impressionData) {
        // Calling getClass on the ad acts only as a null check, throwing NullPointerException
        // before any event is sent.
        ad.getClass();
        // Without impression data the bundle is left as it is, but PLAYING is still sent.
        if (impressionData != null) {
            BaseBundle bundle = this.bundleHolder.extras;
            String demandSource = impressionData.getDemandSource();
            // Null values are skipped, so any value already stored under that key is kept rather
            // than overwritten.
            if (demandSource != null) {
                bundle.putString("ad_source", demandSource);
            }
            String creativeId = impressionData.getCreativeId();
            if (creativeId != null) {
                bundle.putString("creativeId", creativeId);
            }
        }
        this.stateSink.onAdEvent(AdEvent.PLAYING);
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot ad) {
        ad.getClass();
        this.stateSink.onAdEvent(AdEvent.CLICKED);
    }

    @Override
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot ad) {
    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot ad) {
    }

    @Override
    public final void onAdDismissed(InneractiveAdSpot ad) {
        ad.getClass();
        this.stateSink.onAdEvent(AdEvent.CLOSED);
    }

    @Override
    public final void onAdEnteredErrorState(InneractiveAdSpot ad, InneractiveUnitController.AdDisplayError error) {
        ad.getClass();
        // Both arguments must be non-null, yet the error details are not forwarded; only
        // PLAYBACK_ERROR reaches the sink.
        error.getClass();
        this.stateSink.onAdEvent(AdEvent.PLAYBACK_ERROR);
    }
}
