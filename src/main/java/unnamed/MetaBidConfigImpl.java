/*
 * A bid config that pairs a section name, an enabled flag and a placement id with an
 * AdNetworkAuctionConfig. The auction config is exposed through getAuctionConfig. equals, hashCode
 * and toString are value-based over these four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MetaBidConfigImpl implements BidConfig2 {
    public final AdNetworkAuctionConfig auctionConfig;
    public final boolean enabled;
    public final String placementId;
    public final String section;

    public MetaBidConfigImpl(AdNetworkAuctionConfig auctionConfig, String section, String placementId, boolean enabled) {
        this.section = section;
        this.enabled = enabled;
        this.placementId = placementId;
        this.auctionConfig = auctionConfig;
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetaBidConfigImpl)) {
            return false;
        }
        MetaBidConfigImpl metaBidConfigImpl = (MetaBidConfigImpl) obj;
        // section and placementId go through Intrinsics.areEqual, which accepts null.
        // auctionConfig has equals called on it directly, so it must be non-null.
        if (!Intrinsics.areEqual(this.section, metaBidConfigImpl.section) || this.enabled != metaBidConfigImpl.enabled || !Intrinsics.areEqual(this.placementId, metaBidConfigImpl.placementId) || !this.auctionConfig.equals(metaBidConfigImpl.auctionConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // section, enabled and placementId are combined through the helpers using the multiplier
        // 31, and auctionConfig's hash is then added without a further multiply. section must be
        // non-null because its hashCode is called directly.
        return this.auctionConfig.hashCode() + StringFormatter.hashCombineString(LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled), 31, this.placementId);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final String toString() {
        // startWithFlag gets the opening label, section, the two labels and the flag; the chain
        // then appends the placement id, the auction config and a closing parenthesis.
        return StringBuilders.startWithFlag("MetaBidConfigImpl(section=", this.section, ", isEnabled=", ", placementId=", this.enabled)
                .append(this.placementId)
                .append(", auctionConfig=").append(this.auctionConfig)
                .append(")").toString();
    }
}
