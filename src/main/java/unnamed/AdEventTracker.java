/*
 * Builds analytics event payloads for ad events. Both factory methods create a MediaTrackHelper
 * for ConsentVendor.PUBLISHER, put a fixed event_id into its Bundle (10001 for
 * createImpressionEvent, 10002 for createInformation), and then call putEventParams.
 * putEventParams maps the ad type's ordinal to a scene name. It then copies the trace id, current
 * time, optional ad unit id, network placement, network name and scaled revenue from the ad result
 * into the same Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class AdEventTracker extends BaseInformationUploader {
    @Override
    public final MediaTrackHelper createImpressionEvent(AdContext2 adType, AdResult2 placementId, String placement) {
        // Only a null check: a null third argument throws NullPointerException, and the value is
        // not used after that.
        placement.getClass();
        MediaTrackHelper mediaTrackHelper = new MediaTrackHelper(ConsentVendor.PUBLISHER);
        ((Bundle) mediaTrackHelper.bundle).putInt("event_id", 10001);
        putEventParams(mediaTrackHelper, adType, placementId);
        return mediaTrackHelper;
    }

    @Override
    public final MediaTrackHelper createInformation(AdContext2 adType, AdResult2 placementId, String placement) {
        placement.getClass();
        MediaTrackHelper mediaTrackHelper = new MediaTrackHelper(ConsentVendor.PUBLISHER);
        ((Bundle) mediaTrackHelper.bundle).putInt("event_id", 10002);
        putEventParams(mediaTrackHelper, adType, placementId);
        return mediaTrackHelper;
    }

    /**
     * Adds nothing when the ad type ordinal is outside 0 to 2; in that case it returns right after
     * calling io.bidmachine.g.a().
     */
    public final void putEventParams(MediaTrackHelper mediaTrackHelper, AdContext2 adContext2, AdResult2 adResult2) {
        String adUnitId;
        String adScene;
        int i = adContext2.ordinal();
        // Ordinal 0 maps to "Banner", 1 to "Interstitial" and 2 to "RewardedVideo".
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    adScene = "RewardedVideo";
                } else {
                    io.bidmachine.g.a();
                    return;
                }
            } else {
                adScene = "Interstitial";
            }
        } else {
            adScene = "Banner";
        }
        // Only a NamedAdResult carries an ad unit id; for other results the ad_unit_id key is left
        // out of the Bundle instead of being stored as null.
        if (adResult2 instanceof NamedAdResult) {
            adUnitId = ((NamedAdResult) adResult2).adUnitId;
        } else {
            adUnitId = null;
        }
        Bundle bundle = (Bundle) mediaTrackHelper.bundle;
        bundle.putString("trace_id", adResult2.getId().getId());
        bundle.putLong("timestamp", System.currentTimeMillis());
        bundle.putString("ad_scene", adScene);
        if (adUnitId != null) {
            bundle.putString("ad_unit_id", adUnitId);
        }
        bundle.putString("placement_id", adResult2.getNetworkPlacement());
        bundle.putString("adn_name", adResult2.getNetwork().getNetworkName());
        // Revenue is divided by 1000 before it is stored, so a result revenue of 2.5 is written as
        // 0.0025.
        bundle.putDouble("revenue", adResult2.getRevenue() / 1000.0d);
    }
}
