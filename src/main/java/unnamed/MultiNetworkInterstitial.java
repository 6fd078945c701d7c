/*
 * Interstitial that holds one network SDK's ad object in adInstance and picks its show and cleanup
 * logic by adType: 0 is DTBAdInterstitial, 1 is AdInstance, 2 is AdManagerInterstitialAd, 3 is
 * InMobiInterstitial and 4 is OguryInterstitialAd. PAGInterstitialAd is used for 5 in destroy and
 * for any value past 4 in show. The first constructor takes the type from the caller, while the
 * second fixes it to 1 and attaches a tracker bound to this object. show asks the parent's show
 * first and calls the network's show only if the parent returns true.
 */
package unnamed;

import android.app.Activity;

import com.amazon.device.ads.DTBAdInterstitial;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.inmobi.ads.InMobiInterstitial;
import com.ogury.ad.OguryInterstitialAd;

public final class MultiNetworkInterstitial extends InterstitialImpl {
    public final byte adType;
    /**
     * Null until an ad object is assigned; for types 0 and 2 to 5, show returns false while it is
     * null.
     */
    public Object adInstance;

    public MultiNetworkInterstitial(AdResult2 adResult, EventLogger logger, byte adType) {
        super(adResult, logger);
        this.adType = adType;
    }

    public MultiNetworkInterstitial(MediationAdInfo mediationAdInfo, AdRequestParams adRequestParams, AdInstance adInstance) {
        super(mediationAdInfo, adRequestParams);
        this.adType = (byte) 1;
        this.adInstance = adInstance;
        // Gives the AdInstance an EventTrackerProvider bound to this interstitial.
        adInstance.eventTracker = new EventTrackerProvider(this, (byte) 26);
    }

    @Override
    public void destroy() {
        switch (this.adType) {
            case 0:
                this.adInstance = null;
                super.destroy();
                return;
            case 1:
            // Type 1 and unknown types keep adInstance and only run the parent's cleanup.
            default:
                super.destroy();
                return;
            case 2:
                AdManagerInterstitialAd systemAd = (AdManagerInterstitialAd) this.adInstance;
                // Clearing the full-screen callback first stops the released ad from calling back
                // into this object.
                if (systemAd != null) {
                    systemAd.setFullScreenContentCallback(null);
                }
                this.adInstance = null;
                super.destroy();
                return;
            case 3:
                this.adInstance = null;
                super.destroy();
                return;
            case 4:
                this.adInstance = null;
                super.destroy();
                return;
            case 5:
                PAGInterstitialAd pagAd = (PAGInterstitialAd) this.adInstance;
                if (pagAd != null) {
                    pagAd.setAdInteractionListener(null);
                }
                this.adInstance = null;
                super.destroy();
                return;
        }
    }

    @Override
    public final boolean show(Activity activity, String placementType) {
        switch (this.adType) {
            case 0:
                DTBAdInterstitial dtbAd = (DTBAdInterstitial) this.adInstance;
                // The null check short-circuits, so super.show is not called when no ad is held.
                // The method reports true as soon as the network's show call returns.
                if (dtbAd != null && super.show(activity, placementType)) {
                    dtbAd.show();
                    return true;
                }
                return false;
            case 1:
                if (super.show(activity, placementType)) {
                    // Returns the AdInstance's own showAd result instead of a fixed true.
                    return ((AdInstance) this.adInstance).showAd(activity);
                }
                return false;
            case 2:
                InterstitialAd admob = (AdManagerInterstitialAd) this.adInstance;
                if (admob != null && super.show(activity, placementType)) {
                    admob.show(activity);
                    return true;
                }
                return false;
            case 3:
                InMobiInterstitial inMobiAd = (InMobiInterstitial) this.adInstance;
                if (inMobiAd != null && super.show(activity, placementType)) {
                    inMobiAd.show();
                    return true;
                }
                return false;
            case 4:
                OguryInterstitialAd oguryAd = (OguryInterstitialAd) this.adInstance;
                // Ogury also requires isLoaded before the parent is consulted.
                if (oguryAd != null && oguryAd.isLoaded() && super.show(activity, placementType)) {
                    oguryAd.show();
                    return true;
                }
                return false;
            default:
                PAGInterstitialAd pagAd = (PAGInterstitialAd) this.adInstance;
                if (pagAd != null && super.show(activity, placementType)) {
                    pagAd.show(activity);
                    return true;
                }
                return false;
        }
    }
}
