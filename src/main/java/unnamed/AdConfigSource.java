/*
 * Supplies the network settings for one named source. When a placement config exists, the policy's
 * ordinal picks its pre-bid banner config (0) or its post-bid banner config (1), and any other
 * ordinal yields null. With no placement config, it builds a fresh NetworkConfig from the name, an
 * empty sorted map and a false flag. getInfo returns that same result.
 */
package unnamed;

import java.util.TreeMap;

public final class AdConfigSource extends NetworkSelector {
    public final AdCallbacks policy;

    /**
     * A null name throws NullPointerException at getClass before the policy is stored.
     */
    public AdConfigSource(AdCallbacks policy, ConfigStore store, String name) {
        super(store, name);
        name.getClass();
        this.policy = policy;
    }

    @Override
    public final AdCallbacks getPolicy() {
        return this.policy;
    }

    @Override
    public final NetworkConfig getFirstSettings() {
        PlacementConfig placementConfig = this.getPlacementConfig();
        if (placementConfig != null) {
            switch (this.policy.ordinal()) {
                case 0:
                    return placementConfig.preBidBannerConfig;

                case 1:
                    return placementConfig.postBidBannerConfig;

                default:
                    io.bidmachine.g.a();
                    return null;
            }
        }

        // The fallback creates new objects on every call, so two calls return distinct but
        // matching configs.
        String name = this.name;
        name.getClass();
        TreeMap map = new TreeMap<>(EmptyMaps.EMPTY);
        AdNetworkAuctionConfig auctionConfig = new AdNetworkAuctionConfig();
        return new NetworkConfig(auctionConfig, name, map, false);
    }

    @Override
    public final AdInfo getInfo() {
        return this.getFirstSettings();
    }
}
