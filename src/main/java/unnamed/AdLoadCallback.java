/*
 * Callback that reports either a failed ad load with an AdError or a successful one.
 */
package unnamed;

import com.google.android.gms.ads.AdError;

public interface AdLoadCallback {
    void onAdFailed(AdError adError);

    void onAdLoaded();
}
