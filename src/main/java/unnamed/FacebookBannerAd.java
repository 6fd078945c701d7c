/*
 * Connects a Facebook Audience Network AdView listener to Google Mobile Ads mediation banner
 * callbacks. A successful load hands this object to the MediationAdLoadCallback and keeps the
 * banner callback it returns. Load errors are converted with FacebookMediationAdapter and reported
 * as a failure. Click and impression events reach Google only once that callback exists.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public final class FacebookBannerAd implements MediationBannerAd, AdListener {

    public final MediationAdLoadCallback loadCallback;
    /**
     * Null until onAdLoaded, so click and impression events that come before a successful load are
     * dropped.
     */
    public MediationBannerAdCallback callback;
    public AdView adView;
    public FrameLayout container;

    public FacebookBannerAd(final MediationAdLoadCallback loadCallback, final AdRequestParams adRequest) {
        this.loadCallback = loadCallback;
    }

    @Override
    public View getView() {
        return this.container;
    }

    @Override
    public void onAdClicked(final Ad ad) {
        final MediationAdCallback callback = this.callback;
        if (callback != null) {
            // One Facebook click is reported to Google as three callbacks in this order: clicked,
            // opened, then left application.
            callback.reportAdClicked();
            this.callback.onAdOpened();
            this.callback.onAdLeftApplication();
        }
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        this.callback = (MediationBannerAdCallback) this.loadCallback.onSuccess_2(this);
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        final com.google.android.gms.ads.AdError adError = FacebookMediationAdapter.getAdError(error);
        // The converted error is logged under the adapter's TAG before the failure is passed to
        // the load callback.
        Log.w(FacebookMediationAdapter.TAG, adError.getMessage());
        this.loadCallback.onFailure(adError);
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        final MediationAdCallback callback = this.callback;
        if (callback != null) {
            callback.reportAdImpression();
        }
    }
}
