/*
 * Mutable bid record exposed through the bidding kit's Bid interface. The getters return the
 * public fields exactly as they were set, with no checks or defaults. The bidder name is a fixed
 * constant, and creativeId and landingUrl have no getter here.
 */
package unnamed;

import com.facebook.biddingkit.gen.Bid;

public final class TapjoyBid implements Bid {

    public String placementId;
    public String payload;
    public String creativeId;
    public String currency;
    public double price;
    public String landingUrl;

    /**
     * The name never depends on the fields, so every instance reports the same bidder.
     */
    @Override
    public final String getBidderName() {
        return "TAPJOY_BIDDER";
    }

    @Override
    public final String getCurrency() {
        return currency;
    }

    @Override
    public final String getPayload() {
        return payload;
    }

    @Override
    public final String getPlacementId() {
        return placementId;
    }

    @Override
    public final double getPrice() {
        return price;
    }

}
