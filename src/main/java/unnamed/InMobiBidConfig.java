/*
 * Immutable bidding configuration for one section. It holds an enabled flag, an auction config, a
 * sorted map of placement ids, a dynamic placement id and a flag for dynamic use. It supplies the
 * BidConfig2 getters for section, enabled flag and auction config. Its equality, hashing and text
 * form cover all six fields.
 */
package unnamed;

import java.util.TreeMap;

public final class InMobiBidConfig implements BidConfig2 {
    public final String section;
    public final boolean enabled;
    public final AdNetworkAuctionConfig auctionConfig;
    /**
     * A TreeMap keeps keys sorted, so toString and iteration list placements by key whatever the
     * insertion order.
     */
    public final TreeMap placementIds;
    public final long dynamicPlacementId;
    public final boolean isDynamicEnabled;

    public InMobiBidConfig(String section, boolean enabled, AdNetworkAuctionConfig auctionConfig, TreeMap placementIds, long dynamicPlacementId, boolean isDynamicEnabled) {
        // Rejects a null section at once. The other reference fields are not checked here, so a
        // null auctionConfig or placementIds fails only later, in equals or hashCode.
        section.getClass();
        this.section = section;
        this.enabled = enabled;
        this.auctionConfig = auctionConfig;
        this.placementIds = placementIds;
        this.dynamicPlacementId = dynamicPlacementId;
        this.isDynamicEnabled = isDynamicEnabled;
    }

    @Override
    public final AdNetworkAuctionConfig getAuctionConfig() {
        return this.auctionConfig;
    }

    @Override
    public final String getSection() {
        return this.section;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InMobiBidConfig)) {
            return false;
        }
        InMobiBidConfig other = (InMobiBidConfig) obj;
        // Equal only when all six fields match. The placement maps compare by entries, so maps
        // with the same keys and values are equal even if filled in different orders.
        return Intrinsics.areEqual(this.section, other.section) &&
                this.enabled == other.enabled &&
                this.auctionConfig.equals(other.auctionConfig) &&
                this.placementIds.equals(other.placementIds) &&
                this.dynamicPlacementId == other.dynamicPlacementId &&
                this.isDynamicEnabled == other.isDynamicEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so configs that are equal by
        // equals produce equal hashes.
        int hash = LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled);
        hash = (this.auctionConfig.hashCode() + hash) * 31;
        hash = MathUtil.hashCombineLong((this.placementIds.hashCode() + hash) * 31, 31, this.dynamicPlacementId);
        return Boolean.hashCode(this.isDynamicEnabled) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is InMobiBidConfigImpl, not the class name.
        sb.append("InMobiBidConfigImpl(section=");
        sb.append(this.section);
        sb.append(", isEnabled=");
        sb.append(this.enabled);
        sb.append(", auctionConfig=");
        sb.append(this.auctionConfig);
        sb.append(", placementIds=");
        sb.append(this.placementIds);
        sb.append(", dynamicPlacementId=");
        sb.append(this.dynamicPlacementId);
        sb.append(", isDynamicEnabled=");
        sb.append(this.isDynamicEnabled);
        sb.append(")");
        return sb.toString();
    }
}
