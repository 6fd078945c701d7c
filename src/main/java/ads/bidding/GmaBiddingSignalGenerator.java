/*
 * Produces a bidding signal for an ad format by asking the mobile ads SDK to generate query info
 * for a freshly built ad request. generateSignalForFormat picks a signal key from the format's
 * ordinal and passes it to generateSignal. generateSignal wraps the collector and callback in a
 * holder and hands a BiddingSignalCallback to QueryInfo.generate. The result arrives later through
 * that callback, and adapterConfig must be set before either call.
 */
package ads.bidding;

import android.content.Context;

import signals.ScarSignalCallback;
import signals.ScarSignalGenerator;
import signals.ScarSignalHolder;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

import adconfig.AdapterConfig;

import adformat.ScarAdFormat;

public final class GmaBiddingSignalGenerator extends ScarSignalGenerator {
    public AdapterConfig adapterConfig;

    @Override
    public final void generateSignal(Context context, String adUnitId, ScarAdFormat scarAdFormat, a_2 signalCollector, ScarSignalCallback scarSignalCallback) {
        // Each call builds a new request from the config, so no request is shared between signals.
        final AdRequest buildAdRequest = adapterConfig.newAdRequestBuilder().build();
        final ScarSignalHolder signalHolder = new ScarSignalHolder<>(signalCollector, scarSignalCallback);
        final BiddingSignalCallback biddingSignalCallback = new BiddingSignalCallback();
        biddingSignalCallback.adUnitId = adUnitId;
        biddingSignalCallback.signal = signalHolder;
        // The call is asynchronous: this method returns before the signal exists, and the key and
        // holder set above are what the callback writes into.
        QueryInfo.generate(context, toAdFormat(scarAdFormat), buildAdRequest, biddingSignalCallback);
    }

    @Override
    public final void generateSignalForFormat(final Context context, final ScarAdFormat adFormat, final a_2 signalCollector, final ScarSignalCallback callback) {
        String s;
        // Signal key by format ordinal
        switch (adFormat.ordinal()) {
            case 1:
                s = "gmaScarBiddingInterstitialSignal";
                break;
            case 2:
                s = "gmaScarBiddingRewardedSignal";
                break;
            case 3:
                s = "gmaScarBiddingBannerSignal";
                break;
            default:
                s = "";
                break;
        }
        this.generateSignal(context, s, adFormat, signalCollector, callback);
    }

    /**
     * Any ordinal other than 1 to 3, including 0, maps to AdFormat.UNKNOWN.
     */
    public final AdFormat toAdFormat(ScarAdFormat scarAdFormat) {
        switch (scarAdFormat.ordinal()) {
            case 1:
                return AdFormat.INTERSTITIAL;
            case 2:
                return AdFormat.REWARDED;
            case 3:
                return AdFormat.BANNER;
            default:
                return AdFormat.UNKNOWN;
        }
    }
}
