/*
 * Bridges a Google Mobile Ads banner's load events to a zzeem callback. A successful load hands
 * the callback the banner view and the ad unit id through E3. A failure passes the load error
 * through zzeem.I3 and then to F3.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzeem;

import java.util.Objects;

public final class BannerAdListener2 extends AdListener {

    public final String adUnitId;
    public final BaseAdView adView;
    public final zzeem callback;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.callback.F3(zzeem.I3(loadAdError));
    }

    @Override
    public final void onAdLoaded() {
        final zzeem callback = this.callback;

        callback.E3(this.adView, this.adUnitId);
    }

    public BannerAdListener2(zzeem callback, String adUnitId, BaseAdView adView) {
        super();
        this.adUnitId = adUnitId;
        this.adView = adView;
        // The callback is null-checked at construction, so a missing callback fails here rather
        // than on the first load event.
        Objects.requireNonNull(callback);
        this.callback = callback;
    }
}
