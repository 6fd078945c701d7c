/*
 * Adapts a Bigo Ads interstitial to the Google Mobile Ads mediation interface. The object is
 * Bigo's load listener: on success it keeps the loaded InterstitialAd, registers itself for
 * interaction events and passes itself to the mediation load callback. The callback that returns
 * then receives impression, click, open, close and show-failure reports. Load errors go to the
 * load callback instead, and showAd does nothing until an ad has been stored.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

/**
 * An interstitial ad from Bigo Ads.
 */
public final class BigoInterstitialAd
    implements MediationInterstitialAd, AdLoadListener, AdInteractionListener {

  public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
      loadCallback;
  /**
   * Null until onAdLoaded has returned; each interaction handler checks it, so events that arrive
   * earlier are dropped.
   */
  public MediationInterstitialAdCallback callback;
  public InterstitialAd interstitialAd;
  public final String placementId;
  public final String appId;
  public final String adMarkup;

  public BigoInterstitialAd(
      MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
          loadCallback,
      String appId,
      String placementId,
      String adMarkup) {
    this.loadCallback = loadCallback;
    this.appId = appId;
    this.placementId = placementId;
    this.adMarkup = adMarkup;
  }

  @Override
  public void showAd(Context context) {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }

  @Override
  public void onAdLoaded(Ad ad) {
    interstitialAd = (InterstitialAd) ad;
    // The listener is registered before onSuccess, so interaction events may arrive while callback
    // is still null, which the null checks cover.
    interstitialAd.setAdInteractionListener(this);
    callback = loadCallback.onSuccess(this);
  }

  @Override
  public void onError(AdError adError) {
    int errorCode = adError.getCode();
    String errorMessage = adError.getMessage();
    // Bigo's code and message are carried over unchanged, with the Bigo SDK package name as the
    // error domain.
    com.google.android.gms.ads.AdError error =
        new com.google.android.gms.ads.AdError(errorCode, errorMessage, "sg.bigo.ads");
    loadCallback.onFailure(error);
  }

  @Override
  public void onAdError(AdError adError) {
    int errorCode = adError.getCode();
    String errorMessage = adError.getMessage();
    // Show-time errors use the same mapping as load errors but go to onAdFailedToShow.
    com.google.android.gms.ads.AdError error =
        new com.google.android.gms.ads.AdError(errorCode, errorMessage, "sg.bigo.ads");
    if (callback != null) {
      callback.onAdFailedToShow(error);
    }
  }

  @Override
  public void onAdImpression() {
    if (callback != null) {
      callback.reportAdImpression();
    }
  }

  @Override
  public void onAdClicked() {
    if (callback != null) {
      callback.reportAdClicked();
    }
  }

  @Override
  public void onAdOpened() {
    if (callback != null) {
      callback.onAdOpened();
    }
  }

  @Override
  public void onAdClosed() {
    if (callback != null) {
      callback.onAdClosed();
    }
  }
}
