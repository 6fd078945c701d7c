/*
 * Supplies per-format bid settings for one placement by reading them from the source's network
 * configs. It builds the static and dynamic config stores from the same format, source and
 * placement.
 */
package unnamed;

import java.util.TreeMap;

public final class FormatSettings extends BidAdapter {
    public final AdCallbacks format;

    @Override
    public final KeyedStateStore createStaticConfig() {
        return new KeyedStateStore(this.format, (AdSdkInitializer) this.source, this.placement, (byte) 2);
    }

    @Override
    public final DynamicConfigStore createDynamicConfig() {
        return new DynamicConfigStore(this.format, (AdSdkInitializer) this.source, this.placement, (byte) 2);
    }

    @Override
    public final InMobiBidConfig getDynamicSettings() {
        // Looks up this placement in the source's configs. The casts require the source to be an
        // AdSdkInitializer whose configs are NetworkConfigs.
        PlacementBidConfigs placementConfigs = (PlacementBidConfigs) ((NetworkConfigs) ((AdSdkInitializer) this.source).getConfigs()).find(this.placement);
        // An unknown placement gets a new config built from the placement with default values, so
        // a missing placement never yields null.
        if (placementConfigs == null) {
            return new InMobiBidConfig(this.placement, false, new AdNetworkAuctionConfig(), new TreeMap<>(EmptyMaps.EMPTY), 0L, false);
        }
        // Ordinal 0 selects the native config and 1 the rewarded one. Any other format calls the
        // helper below and returns null.
        switch (this.format.ordinal()) {
            case 0:
                return placementConfigs.nativeConfig;
            case 1:
                return placementConfigs.rewardedConfig;
            default:
                io.bidmachine.g.a();
                return null;
        }
    }

    @Override
    public final AdCallbacks getFormat() {
        return this.format;
    }

    @Override
    public final BidConfig2 getAdConfig() {
        return getDynamicSettings();
    }

    public FormatSettings(AdCallbacks adCallbacks, AdSdkInitializer adSdkInitializer, String placement) {
        super(adCallbacks, adSdkInitializer, placement);
        this.format = adCallbacks;
    }
}
