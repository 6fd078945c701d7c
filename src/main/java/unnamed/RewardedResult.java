/*
 * Immutable result pairing a loaded rewarded ad with its waterfall request, price and ad info,
 * with value-based equality, hashing and toString. The ad must be non-null because hashCode and
 * toString dereference it; the other three may be null. withInfo produces an updated copy.
 */
package unnamed;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;

import java.util.Locale;

/**
 * A loaded rewarded ad together with its request, price and ad info.
 */
public final class RewardedResult implements AdSourceHolder, ResultInfoHolder {
    public final RewardedImpl ad;
    public final WaterfallEntry request;
    public final BidTimeout price;
    public final BidMetadata adInfo;

    public RewardedResult(RewardedImpl ad, WaterfallEntry request, BidTimeout price, BidMetadata adInfo) {
        this.ad = ad;
        this.request = request;
        this.price = price;
        this.adInfo = adInfo;
    }

    /**
     * Creates a copy of this result with the given ad info.
     */
    @Override
    public final Success withInfo(BidMetadata adInfo) {
        // ad, request and price carry over unchanged; only adInfo is replaced.
        return new RewardedResult(this.ad, this.request, this.price, adInfo);
    }

    @Override
    public final BidMetadata getAdInfo() {
        return this.adInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardedResult)) {
            return false;
        }
        RewardedResult result = (RewardedResult) other;
        if (!EqualityChecks.areEqual(this.ad, result.ad)) {
            return false;
        }
        if (!EqualityChecks.areEqual(this.request, result.request)) {
            return false;
        }
        if (!EqualityChecks.areEqual(this.price, result.price)) {
            return false;
        }
        if (!EqualityChecks.areEqual(this.adInfo, result.adInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final LoadedAd getAd() {
        return this.ad;
    }

    @Override
    public final int hashCode() {
        int result = this.ad.hashCode() * 31;
        WaterfallEntry request = this.request;
        result = (result + (request == null ? 0 : request.hashCode())) * 31;
        BidTimeout price = this.price;
        // The price contributes only through its value, so prices with equal values hash alike. A
        // null request, price or adInfo contributes 0.
        result = (result + (price == null ? 0 : Double.hashCode(price.value))) * 31;
        BidMetadata adInfo = this.adInfo;
        return result + (adInfo != null ? adInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String networkName = this.ad.getImpressionData().getNetwork().getNetworkName();
        // Locale.ROOT keeps the upper-casing independent of the device locale. A price of 1.5 from
        // a network named abc renders as Success: ABC=1.5, and a null price renders as =null.
        String upperName = networkName.toUpperCase(Locale.ROOT);
        BidTimeout price = this.price;
        return "Success: " + upperName + "=" + String.valueOf(price != null ? Double.valueOf(price.value) : null);
    }

    // Bit 2 of defaults drops the request
    public RewardedResult(RewardedImpl ad, WaterfallEntry request, BidTimeout price, int defaults) {
        // defaults of 2 or 3 pass a null request, while 0 or 1 keep it; adInfo always starts as
        // null here.
        this(ad, (defaults & 2) != 0 ? null : request, price, null);
    }
}
