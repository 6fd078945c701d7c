/*
 * Describes one loaded mediation ad (identity, network, pricing, timing, format and extras) and
 * writes it into analytics event parameters. The constructor fills unset optional values from a
 * bit mask, and creativeId and adSource fall back to the extras Bundle. addToParams emits the
 * fields, then the floor, subclass and common parameters. Subclasses can add parameters through
 * addExtraParams and withhold the creative id through isCreativeAllowed.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public class MediationAdInfo implements AdResult2 {

    public final AdIdentifier2 adId;
    public final AdNetwork network;
    public final String networkPlacement;
    public final String adUnitId;

    public final AdFormat2 format;
    public final boolean notBanner;
    public final String adSize;

    public final long loadTime;
    public final long expiryTime;

    public final double revenue;
    public final BidTimeout floorPrice;
    public final BidTimeout price;

    public final String creativeId;
    public final String adSource;

    public final Bundle extras;

    public final String customData;

    public final LazyHolder formatLazy;

    // Bits of mask mark the optional arguments that fall back to their defaults.
    public MediationAdInfo(
            AdContext2 adContext,
            AdIdentifier2 adId,
            double revenue,
            BidTimeout floorPrice,
            BidTimeout price,
            long loadTime,
            long expiryTime,
            AdNetwork network,
            String networkPlacement,
            String creativeId,
            String adUnitId,
            String adSource,
            String customData,
            AdFormat2 format,
            Bundle extras,
            int mask
    ) {
        // Each mask bit replaces one argument. Bits 8, 0x100, 0x200, 0x400, 0x800, 0x1000 and
        // 0x2000 null floorPrice, placement, creativeId, adUnitId, adSource, customData and
        // format. Bit 0x10 builds price from revenue, and 0x4000 gives a new empty extras.
        // Example: mask 0x18 drops floorPrice and sets price to new BidTimeout(revenue).
        this.adId = adId;
        this.revenue = revenue;
        this.floorPrice = (mask & 8) != 0 ? null : floorPrice;
        this.price = (mask & 0x10) != 0 ? new BidTimeout(revenue) : price;

        this.loadTime = loadTime;
        this.expiryTime = expiryTime;
        this.network = network;

        this.networkPlacement = (mask & 0x100) != 0 ? null : networkPlacement;
        this.adUnitId = (mask & 0x400) != 0 ? null : adUnitId;
        this.customData = (mask & 0x1000) != 0 ? null : customData;
        this.format = (mask & 0x2000) != 0 ? null : format;

        this.extras = (mask & 0x4000) != 0 ? new Bundle() : extras;
        this.creativeId = (mask & 0x200) != 0 ? null : creativeId;
        this.adSource = (mask & 0x800) != 0 ? null : adSource;
        this.notBanner = (adContext != AdContext2.BANNER);
        // adContext must not be null: the comparison above tolerates null, but reading label here
        // does not.
        this.adSize = (adContext.label);
        // getAdFormat reads this holder, not the format field.
        this.formatLazy = new LazyHolder(new SwitchSupplier(this, (byte) 11));
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public void addToParams(AnalyticsEventBuilder bc) {
        this.adId.addToParams(bc);
        // A creative id that is allowed but absent is still written, as "unknown".
        if (this.isCreativeAllowed(this.getCreativeId())) {
            String creativeId = this.getCreativeId();
            if (creativeId == null) {
                creativeId = "unknown";
            }

            bc.putString(creativeId, "creativeId");
        }

        AdNetwork adNetwork = this.network;
        bc.putString(adNetwork.getNetworkName(), "networkName");
        bc.putString(adNetwork.getVersion(), "networkVersion");
        String placement = this.networkPlacement;
        bc.putString(placement == null ? "unknown" : placement, "networkPlacement");
        // Revenue is divided by 1000 before reporting, so 2500.0 is sent as 2.5.
        double revenueValue = this.revenue / 1000.0;
        ((Bundle) bc.bundle).putDouble("revenue", revenueValue);
        // adunit and ad_source are written only when present, unlike networkPlacement, which falls
        // back to "unknown".
        String adUnit = this.getAdUnitId();
        if (adUnit != null) {
            bc.putString(adUnit, "adunit");
        }

        if (this.getAdSource() != null) {
            bc.putString(this.getAdSource(), "ad_source");
        }

        // These run after all the fields above are in the builder.
        this.addFloorParam(bc);
        this.addExtraParams(bc);
        this.addCommonParams(bc);
    }

    @Override
    public final boolean isNotBanner() {
        return this.notBanner;
    }

    @Override
    public final AdFormat2 getAdFormat() {
        return (AdFormat2) this.formatLazy.getValue();
    }

    @Override
    public final long getExpiryTime() {
        return this.expiryTime;
    }

    @Override
    public String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final String getAdSource() {
        // An explicit adSource wins. Only when it is null is the ad_source entry of extras used,
        // and that entry may be null too.
        String source = this.adSource;
        if (source == null) {
            return this.extras.getString("ad_source");
        }

        return source;
    }

    @Override
    public final String getCreativeId() {
        // Uses the same fallback as getAdSource, reading the creativeId key of extras.
        String id = this.creativeId;
        if (id == null) {
            return this.extras.getString("creativeId");
        }

        return id;
    }

    @Override
    public final AdIdentifier2 getId() {
        return this.adId;
    }

    @Override
    public final AdNetwork getNetwork() {
        return this.network;
    }

    @Override
    public final String getNetworkPlacement() {
        return this.networkPlacement;
    }

    @Override
    public final long getLoadTime() {
        return this.loadTime;
    }

    @Override
    public final String getAdSize() {
        return this.adSize;
    }

    @Override
    public final double getRevenue() {
        return this.revenue;
    }

    @Override
    public final BidTimeout getFloorPrice() {
        return this.floorPrice;
    }

    @Override
    public final BidTimeout getPrice() {
        return this.price;
    }

    @Override
    public String getCustomData() {
        return this.customData;
    }

    public void addFloorParam(AnalyticsEventBuilder bc) {
        AdFormat2 adFormat = this.getAdFormat();
        // Post-bid formats always report custom_floor as -1. For other formats it is written only
        // for the two custom-floor network instances and is otherwise left out. getAdFormat must
        // not return null here, because switching on a null enum throws NullPointerException.
        switch (adFormat) {
            case AdmobMediationPostBid:
            case DirectAdNetworksIntegrationPostBid:
            case ApplovinIntegrationPostBid:
            case LevelPlayIntegrationPostBid: {
                bc.putNumber(-1, "custom_floor");
                return;
            }
            default:
                CustomFloorNetwork customFloorNetwork = CustomFloorNetwork.INSTANCE;
                AdNetwork adNetwork = this.network;
                if (Intrinsics.areEqual(adNetwork, customFloorNetwork) || Intrinsics.areEqual(adNetwork, SecondaryFloorNetwork.INSTANCE)) {
                    bc.putNumber(-1, "custom_floor");
                }
        }

    }

    /**
     * Empty hook for subclasses. It runs after the floor parameter and before the common ones.
     */
    public void addExtraParams(AnalyticsEventBuilder bc) {
    }

    /**
     * Hook that lets subclasses withhold the creative id from addToParams. By default every id is
     * allowed.
     */
    public boolean isCreativeAllowed(String creativeId) {
        return true;
    }
}
