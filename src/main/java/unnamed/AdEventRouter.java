/*
 * Acts as one callback object for many unrelated SDK listener interfaces: each instance captures
 * four objects and a mode byte at construction, and whichever callback is invoked casts those
 * objects to the types it expects. Two callbacks compute inline: the track selectors mark which
 * video tracks fit a viewport-derived pixel-area limit, and onPaidEvent turns an ad revenue value
 * into an analytics event plus a quality report. The other callbacks, including the four overloads
 * of a, pass the captured objects and their own arguments to a method elsewhere. All captured
 * state is final, so an instance must be built with values matching the one callback it will
 * receive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.amazon.aps.bidder.listeners.ApsBidderSDKInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps_inmobi_adapter.ApsInMobiAdapter;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.adapters.custom.verve.VerveCustomBanner;
import com.zmaticoo.sdk.flow.components.IComponent;
import com.zmaticoo.sdk.flow.components.PostVideoRouterComponent;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.AdSize;

import org.json.JSONObject;

public final class AdEventRouter implements OnPaidEventListener, ApsAsyncUtil.ApsReturnRunnable, RouteListener,
        com.zmaticoo.sdk.flow.components.endcard.d, HyBid.InitialisationListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.c,
        io.bidmachine.media3.exoplayer.trackselection.n, com.applovin.impl.w2.a, com.applovin.impl.d.b {
    /**
     * Read only by onPaidEvent: 0 selects the banner path, 1 the interstitial path, and any other
     * value the rewarded path.
     */
    public final byte mode;
    /**
     * The four slots carry no type of their own; for example selectTracks needs a DisplayConfig, a
     * String, an int[] indexed by renderer and an optional Point, in that order.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Stores the values unchecked; each callback casts them to fixed types, so invoking a callback
     * whose expected types differ from what was stored throws ClassCastException.
     */
    public AdEventRouter(Object primary, Object secondary, Object tertiary, Object quaternary, byte mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Builds one VideoTrackCandidate per format in two passes: the first finds a pixel-area limit
     * from the viewport, the second marks each track qualified or not against that limit.
     */
    @Override
    public TrackSelectionList selectTracks(int renderer, TrackGroupSet trackGroupSet, int[] selected) {
        DisplayConfig param1 = (DisplayConfig) this.primary;
        String param2 = (String) this.secondary;
        int[] param3 = (int[]) this.tertiary;
        Point param4 = (Point) this.quaternary;
        // The int[] in tertiary is indexed by renderer, while selected is indexed by track
        // position within the group.
        int rendererIndex = param3[renderer];
        // A non-null Point overrides the DisplayConfig's width and height as the viewport.
        int viewportWidth = param4 != null ? param4.x : param1.width;
        int viewportHeight = param4 != null ? param4.y : param1.height;
        boolean swapAspect = param1.swapAspect;
        int minLimitArea = Integer.MAX_VALUE;
        // If either viewport side is Integer.MAX_VALUE the first pass is skipped, the limit stays
        // MAX_VALUE and every track in the second pass qualifies.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroupSet.length; i++) {
                androidx.media3.common.d format = trackGroupSet.formats[i];
                int width = format.u;
                int height = format.v;
                // Only formats with a known positive size can set the limit.
                if (width > 0 && height > 0) {
                    int maxWidth;
                    int maxHeight;
                    // Swap the viewport sides when the track's orientation differs from the viewport's
                    if (swapAspect && (width > height) != (viewportWidth > viewportHeight)) {
                        maxWidth = viewportHeight;
                        maxHeight = viewportWidth;
                    } else {
                        maxWidth = viewportWidth;
                        maxHeight = viewportHeight;
                    }
                    // Cross-multiplying compares aspect ratios without division: the side that
                    // meets the viewport first is pinned and the other is rounded up so the
                    // track's ratio is kept.
                    int scaledWidth = width * maxHeight;
                    int scaledHeight = height * maxWidth;
                    Point maxSize;
                    if (scaledWidth >= scaledHeight) {
                        maxSize = new Point(maxWidth, MediaUtil.ceilDivide(scaledHeight, width));
                    } else {
                        maxSize = new Point(MediaUtil.ceilDivide(scaledWidth, height), maxHeight);
                    }
                    int area = format.u * height;
                    // A track sets the limit if both sides reach 98% of its fitted size and its
                    // area is the smallest so far. Example on a 1920x1080 viewport: 1280x720 fits
                    // to 1920x1080 but 1280 < 1881, so it is skipped; 1920x1080 passes and sets
                    // the limit to 2073600; 3840x2160 passes but its area 8294400 is not smaller.
                    if (format.u >= (int) (maxSize.x * 0.98F) && height >= (int) (maxSize.y * 0.98F)
                            && area < minLimitArea) {
                        minLimitArea = area;
                    }
                }
            }
        }

        ImmutableListBuilder resultBuilder = ImmutableLists.builder();

        for (int i = 0; i < trackGroupSet.length; i++) {
            androidx.media3.common.d format = trackGroupSet.formats[i];
            int pixelCount;
            if (format.u != -1 && format.v != -1) {
                pixelCount = format.u * format.v;
            } else {
                pixelCount = -1;
            }
            // With a limit set, an unknown size (-1) never qualifies; continuing the example,
            // 1280x720 (921600) and 1920x1080 qualify, 3840x2160 does not. A zero-sized format
            // gets pixel count 0 and so qualifies.
            boolean qualified = minLimitArea == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= minLimitArea;
            resultBuilder.add(new VideoTrackCandidate(renderer, trackGroupSet, i, param1, selected[i], param2,
                    rendererIndex, qualified));
        }

        return resultBuilder.build();
    }

    /**
     * Runs the same two passes as selectTracks over the io.bidmachine.media3 types: the Point in
     * quaternary or else the config's e and f fields give the viewport, h enables the orientation
     * swap, and one candidate is built per track.
     */
    @Override
    public TrackSelectionList c(int renderer, io.bidmachine.media3.common.p0 trackGroups, int[] formats) {
        io.bidmachine.media3.exoplayer.trackselection.j param1 =
                (io.bidmachine.media3.exoplayer.trackselection.j) this.primary;
        String param2 = (String) this.secondary;
        int[] param3 = (int[]) this.tertiary;
        Point param4 = (Point) this.quaternary;
        int rendererIndex = param3[renderer];
        int viewportWidth = param4 != null ? param4.x : param1.e;
        int viewportHeight = param4 != null ? param4.y : param1.f;
        boolean swapAspect = param1.h;
        int maxLimitArea = Integer.MAX_VALUE;
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroups.a_5; i++) {
                io.bidmachine.media3.common.n format = trackGroups.d[i];
                int width = format.u;
                int height = format.v;
                if (width > 0 && height > 0) {
                    int maxWidth;
                    int maxHeight;
                    // Swap the viewport sides when the track's orientation differs from the viewport's
                    if (swapAspect && (width > height) != (viewportWidth > viewportHeight)) {
                        maxWidth = viewportHeight;
                        maxHeight = viewportWidth;
                    } else {
                        maxWidth = viewportWidth;
                        maxHeight = viewportHeight;
                    }
                    int scaledWidth = width * maxHeight;
                    int scaledHeight = height * maxWidth;
                    Point maxSize;
                    if (scaledWidth >= scaledHeight) {
                        maxSize = new Point(maxWidth, io.bidmachine.media3.common.util.w.f(scaledHeight, width));
                    } else {
                        maxSize = new Point(io.bidmachine.media3.common.util.w.f(scaledWidth, height), maxHeight);
                    }
                    int area = format.u * height;
                    // Same 98% test and smallest-area rule as in selectTracks.
                    if (format.u >= (int) (maxSize.x * 0.98F) && height >= (int) (maxSize.y * 0.98F)
                            && area < maxLimitArea) {
                        maxLimitArea = area;
                    }
                }
            }
        }

        ImmutableListBuilder resultBuilder = ImmutableLists.builder();

        for (int i = 0; i < trackGroups.a_5; i++) {
            io.bidmachine.media3.common.n format = trackGroups.d[i];
            int pixelCount;
            if (format.u != -1 && format.v != -1) {
                pixelCount = format.u * format.v;
            } else {
                pixelCount = -1;
            }
            // Qualification follows the same rule as in selectTracks, with maxLimitArea as the
            // limit.
            boolean qualified = maxLimitArea == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxLimitArea;
            resultBuilder.add(new io.bidmachine.media3.exoplayer.trackselection.p(renderer, trackGroups, i, param1,
                    formats[i], param2, rendererIndex, qualified));
        }

        return resultBuilder.build();
    }

    /**
     * Forwards the four captured values and the loaded consent form, in that order, to a static
     * method on the cmp class.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.e((com.applovin.impl.privacy.cmp.a) this.primary,
                (com.applovin.impl.privacy.cmp.a.a_2) this.secondary, (FormError) this.tertiary,
                (com.applovin.impl.m0) this.quaternary, consentForm);
    }

    /**
     * Hands the initialisation result b, with the captured banner, activity, size and string, to a
     * static method of VerveCustomBanner.
     */
    @Override
    public void onInitialisationFinished(boolean b) {
        VerveCustomBanner.a((VerveCustomBanner) this.primary, (Activity) this.secondary, (AdSize) this.tertiary,
                (String) this.quaternary, b);
    }

    /**
     * Each mode reads the ad's response info; if an adapter response is present it sends an
     * impression-check event, and then reports the revenue to the quality reporter.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (this.mode) {
            case 0: {
                // Banner mode: primary is the AdView, quaternary holds the bid type.
                BaseAdView view = (AdView) this.primary;
                RevenueEventBuilder builder = (RevenueEventBuilder) this.secondary;
                MediationAdInfo adInfo = (MediationAdInfo) this.tertiary;
                BidInfo bidInfo = (BidInfo) this.quaternary;
                ResponseInfo responseInfo = view.getResponseInfo();
                // The banner path checks both the response info and its loaded adapter info for
                // null before building the event.
                if (responseInfo != null && responseInfo.getLoadedAdapterResponseInfo() != null) {
                    // Micros are converted to currency units: 2500 micros gives 0.0025.
                    double revenue = adValue.getValueMicros() / 1E06;
                    AdNetwork network = adInfo.network;
                    String placement = adInfo.placement;
                    String customData = adInfo.getCustomData();
                    int ordinal = bidInfo.bidType.ordinal();
                    AdMarketplace marketplace;
                    // Ordinal 0 maps to pre-bid and 1 to post-bid; any other ordinal calls
                    // io.bidmachine.g.a() and returns, so neither the event nor the quality report
                    // is sent.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            io.bidmachine.g.a();
                            return;
                        }
                        marketplace = AdMarketplace.AdmobMediationPostBid;
                    } else {
                        marketplace = AdMarketplace.AdmobMediationPreBid;
                    }
                    RevenueParams params = new RevenueParams(revenue, network, placement, customData, marketplace);
                    AnalyticsEvent event = RevenueEventBuilder.buildEvent("ad_banner_impression_check", params, null);
                    builder.adUnit.send(event);
                }
                // Reached whether or not the event was sent, as long as the bid type check did not
                // return early.
                AdQualityReporter reporter = (AdQualityReporter) AdQualityHolder.reporter.getValue();
                double revenue = adValue.getValueMicros() / 1E06;
                reporter.reportRevenue(AdType.BANNER, revenue);
                return;
            }
            case 1: {
                // Interstitial mode: the bid type comes from the ad state in quaternary and is
                // cast to BidType.
                InterstitialAd ad = (InterstitialAd) this.primary;
                RevenueEventBuilder builder = (RevenueEventBuilder) this.secondary;
                MediationAdInfo adInfo = (MediationAdInfo) this.tertiary;
                InterstitialAdState adState = (InterstitialAdState) this.quaternary;
                if (ad.getResponseInfo().getLoadedAdapterResponseInfo() != null) {
                    double revenue = adValue.getValueMicros() / 1E06;
                    AdNetwork network = adInfo.network;
                    String placement = adInfo.placement;
                    String customData = adInfo.getCustomData();
                    int ordinal = ((BidType) adState.bidType).ordinal();
                    AdMarketplace marketplace;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            io.bidmachine.g.a();
                            return;
                        }
                        marketplace = AdMarketplace.AdmobMediationPostBid;
                    } else {
                        marketplace = AdMarketplace.AdmobMediationPreBid;
                    }
                    RevenueParams params = new RevenueParams(revenue, network, placement, customData, marketplace);
                    // Only the interstitial event passes a DispatchingFunction built on the same
                    // builder with mode 6; banner and rewarded pass null.
                    AnalyticsEvent event = RevenueEventBuilder.buildEvent("ad_interstitial_impression_check", params,
                            new DispatchingFunction(builder, (byte) 6));
                    builder.adUnit.send(event);
                }
                AdQualityReporter reporter = (AdQualityReporter) AdQualityHolder.reporter.getValue();
                double revenue = adValue.getValueMicros() / 1E06;
                reporter.reportRevenue(AdType.INTERSTITIAL, revenue);
                return;
            }
            // Any mode other than 0 or 1 takes the rewarded path.
            default: {
                RewardedAd ad = (RewardedAd) this.primary;
                RevenueEventBuilder builder = (RevenueEventBuilder) this.secondary;
                MediationAdInfo adInfo = (MediationAdInfo) this.tertiary;
                RewardedAdState adState = (RewardedAdState) this.quaternary;
                if (ad.getResponseInfo().getLoadedAdapterResponseInfo() != null) {
                    double revenue = adValue.getValueMicros() / 1E06;
                    AdNetwork network = adInfo.network;
                    String placement = adInfo.placement;
                    String customData = adInfo.getCustomData();
                    int ordinal = adState.bidType.ordinal();
                    AdMarketplace marketplace;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            io.bidmachine.g.a();
                            return;
                        }
                        marketplace = AdMarketplace.AdmobMediationPostBid;
                    } else {
                        marketplace = AdMarketplace.AdmobMediationPreBid;
                    }
                    RevenueParams params = new RevenueParams(revenue, network, placement, customData, marketplace);
                    AnalyticsEvent event = RevenueEventBuilder.buildEvent("ad_rewarded_impression_check", params, null);
                    builder.adUnit.send(event);
                }
                AdQualityReporter reporter = (AdQualityReporter) AdQualityHolder.reporter.getValue();
                double revenue = adValue.getValueMicros() / 1E06;
                reporter.reportRevenue(AdType.REWARDED, revenue);
                return;
            }
        }
    }

    /**
     * Returns whatever ApsInMobiAdapter.b yields for the captured adapter, context, string and
     * listener.
     */
    @Override
    public Object run() {
        return ApsInMobiAdapter.b((ApsInMobiAdapter) this.primary, (Context) this.secondary, (String) this.tertiary,
                (ApsBidderSDKInitializationListener) this.quaternary);
    }

    /**
     * Forwards the captured values and both callback arguments to com.applovin.impl.l.d, captured
     * values first.
     */
    @Override
    public void a(com.applovin.impl.n2 param1, com.applovin.impl.v2 param2) {
        com.applovin.impl.l.d((com.applovin.impl.l) this.primary, (com.applovin.impl.sdk.l) this.secondary,
                (com.applovin.impl.n) this.tertiary, (com.applovin.impl.o) this.quaternary, param1, param2);
    }

    /**
     * Forwards the captured values and both callback arguments to com.applovin.impl.sdk.e.a,
     * captured values first.
     */
    @Override
    public void a(com.applovin.impl.sdk.ad.b param1, String param2) {
        com.applovin.impl.sdk.e.a((com.applovin.impl.sdk.e) this.primary, (com.applovin.impl.sdk.e.a) this.secondary,
                (com.applovin.impl.sdk.d.a) this.tertiary, (com.applovin.impl.u) this.quaternary, param1, param2);
    }

    /**
     * Unlike the other forwarders, this calls an instance method on the captured
     * PostVideoRouterComponent and passes the callback argument last.
     */
    @Override
    public void a(com.zmaticoo.sdk.flow.components.endcard.b param1) {
        ((PostVideoRouterComponent) this.primary).a((com.zmaticoo.sdk.flow.context.a) this.secondary,
                (IComponent.ComponentCallback) this.tertiary, (JSONObject) this.quaternary, param1);
    }

    /**
     * The captured values are passed in a different order than in the other com.applovin.impl.l
     * forwarder, and the Activity is cast to MaxDebuggerAdUnitDetailActivity, so only that
     * activity type is accepted.
     */
    @Override
    public void a(Activity param1) {
        com.applovin.impl.l.b((com.applovin.impl.v2) this.primary, (com.applovin.impl.n) this.secondary,
                (com.applovin.impl.o) this.tertiary, (com.applovin.impl.sdk.l) this.quaternary,
                (MaxDebuggerAdUnitDetailActivity) param1);
    }
}
