/*
 * Single-method factory that turns a zzcbv interstitial ad into an AdResult.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

public interface AdResponseFactory {
    AdResult createPlugin(zzcbv interstitialAd);
}
