/*
 * Turns ad revenue data into TikTok ad-revenue events. buildEvent checks the tracking policy and
 * the AppLovin origin, then fills a Bundle with revenue, country, network, ad unit, format and
 * placement. uploadInformation2 copies that Bundle into JSON, builds the event, and sends it
 * through TikTokBusinessSdk. The tracking policy is checked again at send time, so an event built
 * while tracking was allowed is still dropped if it was disallowed before upload.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.base.TTAdRevenueEvent;
import com.tiktok.appevents.base.TTBaseEvent;

import java.util.logging.Level;

import org.json.JSONObject;

public final class TikTokRevenueTracker extends BaseInformationUploader {
    public final Context context;
    public final TrackingPolicy trackingPolicy;

    public TikTokRevenueTracker(Context context, TrackingPolicy trackingPolicy) {
        this.context = context;
        this.trackingPolicy = trackingPolicy;
    }

    @Override
    public final MediaTrackHelper buildEvent(AdType adType, RewardedState rewardedState, String placement) {
        String networkName;
        ApplovinAdState adState;
        // Throws NullPointerException if placement is null.
        placement.getClass();
        // Only states that are ApplovinAdState, or that report an AppLovin pre-bid or post-bid
        // integration format, qualify; everything else, and any call while tracking is disallowed,
        // returns null.
        if (this.trackingPolicy.isAllowed() && ((rewardedState instanceof ApplovinAdState) || rewardedState.getAdFormat() == AdFormat2.ApplovinIntegrationPreBid || rewardedState.getAdFormat() == AdFormat2.ApplovinIntegrationPostBid)) {
            if (rewardedState instanceof ApplovinAdState) {
                adState = (ApplovinAdState) rewardedState;
            } else {
                // Qualifying states of another type have no AppLovin-specific fields, so the
                // generic getters below supply every value.
                adState = null;
            }
            MediaTrackHelper info = new MediaTrackHelper(EventKind.REVENUE);
            BaseBundle baseBundle = (Bundle) info.target;
            // Stores the reported revenue divided by 1000; for example, 2.5 is stored as 0.0025.
            baseBundle.putDouble("revenue", rewardedState.getRevenue() / 1000.0d);
            baseBundle.putString("country_code", AppLovinSdk.getInstance(this.context).getConfiguration().getCountryCode());
            String adUnitId = null;
            // Prefers the AppLovin state's network name, and falls back to the generic network
            // when there is no such state or its name is null.
            if (adState == null || (networkName = adState.networkName) == null) {
                networkName = rewardedState.getNetwork().getNetworkName();
            }
            baseBundle.putString("network_name", networkName);
            // Same preference order for the ad unit id: the AppLovin field first, then the generic
            // getter.
            if (adState == null || (adUnitId = adState.adUnitId) == null) {
                adUnitId = rewardedState.getAdUnitId();
            }
            // ad_unit_id is left out of the Bundle when no id is available.
            if (adUnitId != null) {
                baseBundle.putString("ad_unit_id", adUnitId);
            }
            String adFormat;
            // Ad types outside banner, interstitial and rewarded call a helper and yield no event,
            // even though the Bundle is already partly filled.
            int i = WhenMappings.$EnumSwitchMapping$0[adType.ordinal()];
            if (i == 1) {
                adFormat = "BANNER";
            } else if (i == 2) {
                adFormat = "INTER";
            } else if (i == 3) {
                adFormat = "REWARDED";
            } else {
                io.bidmachine.g.a();
                return null;
            }
            baseBundle.putString("ad_format", adFormat);
            baseBundle.putString("placement", placement);
            String networkPlacement = rewardedState.getNetworkPlacement();
            if (networkPlacement != null) {
                baseBundle.putString("network_placement", networkPlacement);
            }
            baseBundle.putString("device_ad_mediation_platform", "applovin_max_sdk");
            return info;
        }
        return null;
    }

    @Override
    public final void uploadInformation2(MediaTrackHelper info) {
        try {
            JSONObject jSONObject = new JSONObject();
            BaseBundle baseBundle = (Bundle) info.target;
            // Copies every Bundle key with its value unchanged, so the JSON keys match the names
            // set in buildEvent.
            for (String next : baseBundle.keySet()) {
                jSONObject.put(next, baseBundle.get(next));
            }
            TTBaseEvent build = TTAdRevenueEvent.newBuilder(jSONObject).build();
            build.getClass();
            // When tracking is disallowed, the event is dropped; the skip is logged only if the
            // first-party-data logger is enabled.
            if (!this.trackingPolicy.isAllowed()) {
                Logger2 logWrapper = ConfigLoggers.FIRST_PARTY_DATA;
                Level level = Level.CONFIG;
                level.getClass();
                if (logWrapper.enabled) {
                    logWrapper.logger.log(level, "[FIRST_PARTY_DATA] [TikTokBusiness] skip event: tracking is not allowed");
                    return;
                }
                return;
            }
            TikTokBusinessSdk.trackTTEvent(build);
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
