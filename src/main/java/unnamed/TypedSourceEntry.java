/*
 * Selects rewarded network settings for one ad source. When a placement config is present, the
 * type's ordinal picks its pre-bid (0) or post-bid (1) config. Without one, it builds new settings
 * named after this entry with an empty key-ordered map. getResult returns the same choice.
 */
package unnamed;

import java.util.TreeMap;

public final class TypedSourceEntry extends NetworkSelector {
    public final AdCallbacks type;

    public TypedSourceEntry(AdCallbacks type, NetworkSource source, String name) {
        super(source, name);
        // Forces a NullPointerException for a null name.
        name.getClass();
        this.type = type;
    }

    @Override
    public final AdCallbacks getType() {
        return this.type;
    }

    @Override
    public final BaseSettings getResult() {
        return getFirstSettings();
    }

    @Override
    public final NetworkSettings getFirstSettings() {
        IronSourceConfigImpl placementConfig = getPlacementConfig();
        if (placementConfig != null) {
            int ordinal = this.type.ordinal();
            if (ordinal == 0) {
                return placementConfig.preBidRewardedConfig;
            }
            if (ordinal == 1) {
                return placementConfig.postBidRewardedConfig;
            }
            // Ordinals above 1 have no config here and yield null after this call.
            io.bidmachine.g.a();
            return null;
        }
        String name = this.name;
        name.getClass();
        KeyComparator comparator = KeyComparator.COMPARATOR;
        TreeMap map = new TreeMap<>(comparator);
        return new NetworkSettings(new AdNetworkAuctionConfig(), name, map, false);
    }
}
