/*
 * Gives every OguryInterstitialAdListener callback a default body, so subclasses override only the
 * events they need. Each default does nothing except call getClass() on its arguments. That call
 * throws a NullPointerException when the ad or the error passed in is null, so a subclass calling
 * super gets the same null check.
 */
package unnamed;

import com.ogury.ad.OguryAdError;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;

/**
 * Default implementation of {@link com.ogury.ad.OguryInterstitialAdListener} for Interstitial Ads.
 * You can override methods you are interested in.
 * <br>
 */
public abstract class BaseOguryInterstitialAdListener implements OguryInterstitialAdListener {

    @Override
    public void onAdError(final OguryInterstitialAd oguryInterstitialAd,
                          final OguryAdError oguryAdError) {
        // Both the ad and the error are checked, so an error callback with a null error also
        // throws.
        oguryInterstitialAd.getClass();
        oguryAdError.getClass();
    }

    @Override
    public void onAdLoaded(final OguryInterstitialAd oguryInterstitialAd) {
        oguryInterstitialAd.getClass();
    }

    @Override
    public void onAdClosed(final OguryInterstitialAd oguryInterstitialAd) {
        oguryInterstitialAd.getClass();
    }

    @Override
    public void onAdClicked(final OguryInterstitialAd oguryInterstitialAd) {
        oguryInterstitialAd.getClass();
    }

    @Override
    public void onAdImpression(final OguryInterstitialAd oguryInterstitialAd) {
        oguryInterstitialAd.getClass();
    }

}
