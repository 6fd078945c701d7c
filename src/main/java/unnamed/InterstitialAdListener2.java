/*
 * Receives LevelPlay interstitial callbacks and forwards each one as an AdEvent to a controller,
 * whose concrete type is picked by the variant byte. Variant 0 casts the controller to
 * MultiNetworkInterstitial2, and any other value casts it to InterstitialController. On a display
 * for variant 0, or an info change for variant 1, the listener rebuilds the controller's primary
 * ad record from the LevelPlay data. It stores that same object in the reporter's request field,
 * so the controller and the reporter share the current record.
 */
package unnamed;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.logging.Level;

public final class InterstitialAdListener2 extends FlowFactory {
    /**
     * Event callbacks take the MultiNetworkInterstitial2 path only for 0 and treat every other
     * value as InterstitialController, while onAdInfoChanged acts only for exactly 1.
     */
    public final byte variant;
    public final InterstitialImpl interstitial;
    /**
     * Gets the rebuilt ad record in its request field whenever the primary record is replaced.
     */
    public final InterstitialEventReporter holder;

    public InterstitialAdListener2(InterstitialImpl interstitialController, InterstitialEventReporter interstitialEventReporter, byte b) {
        super();
        this.variant = b;
        this.interstitial = interstitialController;
        this.holder = interstitialEventReporter;
    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        byte variant = this.variant;
        AdEvent adEvent = AdEvent.CLICKED;
        InterstitialImpl interstitialImpl = this.interstitial;
        // The cast depends on the constructor pairing the variant with the matching controller
        // type; a mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                ((MultiNetworkInterstitial2) interstitialImpl).updateState(adEvent);
                break;
            default:
                ((InterstitialController) interstitialImpl).updateState(adEvent);
                break;
        }
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        byte variant = this.variant;
        AdEvent adEvent = AdEvent.CLOSED;
        InterstitialImpl interstitialImpl = this.interstitial;
        switch (variant) {
            case 0:
                ((MultiNetworkInterstitial2) interstitialImpl).updateState(adEvent);
                break;
            default:
                ((InterstitialController) interstitialImpl).updateState(adEvent);
                break;
        }
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        byte variant = this.variant;
        // A failed display is reported to the controller as a PLAYBACK_ERROR event.
        AdEvent adEvent = AdEvent.PLAYBACK_ERROR;
        InterstitialImpl interstitialImpl = this.interstitial;
        switch (variant) {
            case 0:
                ((MultiNetworkInterstitial2) interstitialImpl).updateState(adEvent);
                break;
            default:
                ((InterstitialController) interstitialImpl).updateState(adEvent);
                break;
        }
    }

    @Override
    public final void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        byte variant = this.variant;
        AdEvent adEvent = AdEvent.PLAYING;
        InterstitialImpl interstitialImpl = this.interstitial;
        switch (variant) {
            case 0:
                // The primary record is assumed to be a MediationAdInfo for this variant.
                MultiNetworkInterstitial2 multiNetworkInterstitial2 = (MultiNetworkInterstitial2) interstitialImpl;
                MediationAdInfo mediationAdInfo = (MediationAdInfo) multiNetworkInterstitial2.primary;
                AdIdentifier2 adIdentifier2 = mediationAdInfo.adId;
                // LevelPlay revenue is scaled by 1000, so 0.0025 becomes 2.5.
                double revenue = levelPlayAdInfo.getRevenue() * 1000.0d;
                BidTimeout bidTimeout = mediationAdInfo.floorPrice;
                long loadTime = mediationAdInfo.loadTime;
                long expiryTime = mediationAdInfo.expiryTime;
                AdNetwork adNetwork = mediationAdInfo.network;
                String instanceId = levelPlayAdInfo.getInstanceId();
                String creativeId = levelPlayAdInfo.getCreativeId();
                String adUnitId = mediationAdInfo.adUnitId;
                // The new record keeps the old id, floor price, timings, network, ad unit, source,
                // custom data, format and extras. It takes only revenue, instance id and creative
                // id from LevelPlay, and the context is fixed to INTERSTITIAL.
                MediationAdInfo mediationAdInfo2 = new MediationAdInfo(AdContext2.INTERSTITIAL, adIdentifier2, revenue, bidTimeout, null, loadTime, expiryTime, adNetwork, instanceId, creativeId, adUnitId, mediationAdInfo.getAdSource(), mediationAdInfo.customData, mediationAdInfo.getAdFormat(), mediationAdInfo.extras, 16);
                // The controller and the reporter get the new record before the PLAYING event is
                // dispatched.
                multiNetworkInterstitial2.primary = mediationAdInfo2;
                this.holder.request = mediationAdInfo2;
                multiNetworkInterstitial2.updateState(adEvent);
                break;
            default:
                ((InterstitialController) interstitialImpl).updateState(adEvent);
                break;
        }
    }

    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        // Any variant other than 1 defers to the superclass.
        if (this.variant != 1) {
            super.onAdInfoChanged(levelPlayAdInfo);
            return;
        }
        InterstitialController interstitialController = (InterstitialController) this.interstitial;
        // For this variant the primary record must be a LevelPlayImpression.
        LevelPlayImpression impression = (LevelPlayImpression) interstitialController.primary;
        AdIdentifier2 adIdentifier2 = impression.adId;
        long loadTime = impression.loadTime;
        // The original load time is carried over, and the current time becomes the impression's
        // second timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        double revenue = levelPlayAdInfo.getRevenue() * 1000.0d;
        String instanceName = levelPlayAdInfo.getInstanceName();
        String creativeId = levelPlayAdInfo.getCreativeId();
        String instanceId = levelPlayAdInfo.getInstanceId();
        String adNetwork = levelPlayAdInfo.getAdNetwork();
        String adUnitId = levelPlayAdInfo.getAdUnitId();
        // The floor value wraps the scaled revenue, e.g. a revenue of 0.004 gives 4.0.
        BidTimeout bidTimeout = new BidTimeout(revenue);
        AdContext2 adContext2 = AdContext2.INTERSTITIAL;
        LevelPlayImpression updatedImpression = new LevelPlayImpression(adContext2, adIdentifier2, loadTime, currentTimeMillis, bidTimeout, adUnitId, instanceId, instanceName, creativeId, adNetwork);
        interstitialController.primary = updatedImpression;
        this.holder.request = updatedImpression;
        Level level = Level.WARNING;
        Logger2 logger2 = LogHolder2.instance;
        // The message is built only when the shared logger is enabled, which avoids the string
        // concatenation otherwise.
        if (logger2.enabled) {
            logger2.logger.log(level, interstitialController.getLogPrefix() + " onAdInfoChanged " + levelPlayAdInfo);
        }
    }
}
