/*
 * Represents a cross-promotion impression as an ad result whose monetary and placement fields are
 * fixed placeholders: zero revenue, eCPM and duration, no loaded ad, unit id, source or session,
 * and an unknown network placement. Only the analytics ad type and an optional creative id come
 * from the caller. The network is always CROSS_PROMO, and id is a new AdConfig. The extra
 * parameters bundle starts empty and is returned by reference from getExtraParams, so callers can
 * add entries to it. Equality and hashing use the ad type, creative id and bundle, but not network
 * or id.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class CrossPromoImpressionData implements AdResult2 {
    public final Bundle extraParams;
    public final CrossPromoModule2 network;
    public final AdConfig id;
    public final String analyticsAdType;
    public final String creativeId;

    public CrossPromoImpressionData(String analyticsAdType, String creativeId) {
        this.analyticsAdType = analyticsAdType;
        this.creativeId = creativeId;
        this.extraParams = new Bundle();
        this.network = CrossPromoModule2.CROSS_PROMO;
        this.id = new AdConfig();
    }

    @Override
    public final Bundle getExtraParams() {
        return extraParams;
    }

    @Override
    public final void putTrackingParams(AnalyticsEventBuilder receiver) {
        // A null creative id is logged as the string unknown; putParam takes the value first and
        // the key second.
        receiver.putParam(getCreativeId() == null ? "unknown" : getCreativeId(), "creativeId");
        receiver.putParam(getAnalyticsAdType(), "ad_type");
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final AdFormat2 getLoadedAd() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CrossPromoImpressionData)) return false;

        CrossPromoImpressionData that = (CrossPromoImpressionData) other;
        if (!this.analyticsAdType.equals(that.analyticsAdType)) return false;
        // areEqual accepts nulls, so two impressions that both lack a creative id match on this
        // field.
        if (!Intrinsics.areEqual(this.creativeId, that.creativeId)) return false;
        // The bundle is compared with its own equals method.
        if (!this.extraParams.equals(that.extraParams)) return false;
        return true;
    }

    @Override
    public final long getRevenue() {
        return 0;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final String getAdSource() {
        return null;
    }

    @Override
    public final String getCreativeId() {
        return creativeId;
    }

    @Override
    public final AdIdentifier2 getId() {
        return id;
    }

    @Override
    public final AdNetwork getNetwork() {
        return network;
    }

    @Override
    public final String getNetworkPlacement() {
        return "unknown";
    }

    @Override
    public final long getDuration() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int result = analyticsAdType.hashCode();
        // A null creative id contributes 0, which matches equals treating two null ids as equal.
        result = 31 * result + (creativeId == null ? 0 : creativeId.hashCode());
        result = 31 * result + extraParams.hashCode();
        return result;
    }

    @Override
    public final String getAnalyticsAdType() {
        return analyticsAdType;
    }

    @Override
    public final double getEcpm() {
        return 0.0;
    }

    @Override
    public final BidTimeout getBidInfo() {
        return null;
    }

    @Override
    public final BidTimeout getDefaultBidInfo() {
        // Each call builds a new zero-valued BidTimeout, while getBidInfo returns null.
        return new BidTimeout(0.0);
    }

    @Override
    public final String getSessionId() {
        return null;
    }

    @Override
    public final String toString() {
        return StringBuilders.of("CrossPromoImpressionData(analyticsAdType=", analyticsAdType, ", creativeId=", creativeId, ", extraParams=").append(extraParams)
                .append(")").toString();
    }
}
