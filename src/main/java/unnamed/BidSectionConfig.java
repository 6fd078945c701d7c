/*
 * Immutable value holding a section name, an enabled flag and an auction config, returned through
 * BidConfig2's getters and compared, hashed and printed by value.
 */
package unnamed;

public final class BidSectionConfig implements BidConfig2 {

    public final String sectionName;
    public final boolean enabled;
    public final AdNetworkAuctionConfig auctionConfig;

    public BidSectionConfig(
            String section,
            boolean enabled,
            AdNetworkAuctionConfig auctionConfig) {
        this.sectionName = section;
        this.enabled = enabled;
        this.auctionConfig = auctionConfig;
    }

    @Override
    public final String getSectionName() {
        return sectionName;
    }

    @Override
    public final AdNetworkAuctionConfig getAuctionConfig() {
        return auctionConfig;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equal only to another BidSectionConfig whose name (compared through
        // ObjectUtils.areEqual), flag and auction config all match.
        return o instanceof BidSectionConfig
                && ObjectUtils.areEqual(sectionName, ((BidSectionConfig) o).sectionName)
                && enabled == ((BidSectionConfig) o).enabled
                && auctionConfig.equals(((BidSectionConfig) o).auctionConfig);
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31 is folded with the flag by HashCodes.addBoolean, then the
        // auction config's hash is added, so objects that are equal hash alike.
        int result = HashCodes.addBoolean(sectionName.hashCode() * 31, 31, enabled);
        return auctionConfig.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringConcat.builder("BidMachineBidConfigImpl(section=", sectionName, ", isEnabled=", ", auctionConfig=", enabled)
                .append(auctionConfig)
                .append(")")
                .toString();
    }
}
