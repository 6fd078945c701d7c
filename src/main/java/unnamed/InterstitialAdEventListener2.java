package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Turns IronSource interstitial callbacks for one instance id into AdEvent values on a
 * MultiNetworkInterstitial2. A click becomes CLICKED, a close CLOSED, an open PLAYING and a show
 * failure PLAYBACK_ERROR. Each callback rejects null arguments through getClass, and the error
 * object is checked but not passed on.
 */
public final class InterstitialAdEventListener2 extends AbstractInterstitialListener {
    public final MultiNetworkInterstitial2 adCallback;

    public InterstitialAdEventListener2(MultiNetworkInterstitial2 adCallback, String instanceId) {
        super(instanceId);
        this.adCallback = adCallback;
    }

    @Override
    public final void onInterstitialAdClicked(String instanceId) {
        instanceId.getClass();
        adCallback.onAdEvent(AdEvent.CLICKED);
    }

    @Override
    public final void onInterstitialAdClosed(String instanceId) {
        instanceId.getClass();
        adCallback.onAdEvent(AdEvent.CLOSED);
    }

    @Override
    public final void onInterstitialAdOpened(String instanceId) {
        instanceId.getClass();
        adCallback.onAdEvent(AdEvent.PLAYING);
    }

    @Override
    public final void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        instanceId.getClass();
        error.getClass();
        adCallback.onAdEvent(AdEvent.PLAYBACK_ERROR);
    }
}
