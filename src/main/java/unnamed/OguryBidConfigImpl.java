/*
 * Immutable value object for an Ogury bidding config: a section name, an enabled flag, an auction
 * config and a TreeMap of ad units, exposed through the BidConfig2 getters. equals, hashCode and
 * toString all cover these same four fields.
 */
package unnamed;

import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public final class OguryBidConfigImpl implements BidConfig2 {
    public final String section;
    public final boolean enabled;
    public final AdNetworkAuctionConfig auctionConfig;
    public final TreeMap adUnits;

    public OguryBidConfigImpl(AdNetworkAuctionConfig auctionConfig, String section, TreeMap adUnits, boolean enabled) {
        this.section = section;
        this.enabled = enabled;
        this.auctionConfig = auctionConfig;
        this.adUnits = adUnits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OguryBidConfigImpl)) {
            return false;
        }
        OguryBidConfigImpl other = (OguryBidConfigImpl) obj;
        // section is compared null-safely through Intrinsics.areEqual. adUnits is compared by
        // content, as for any Map, so separately built configs with equal entries match.
        return Intrinsics.areEqual(this.section, other.section) && this.enabled == other.enabled && this.auctionConfig.equals(other.auctionConfig) && this.adUnits.equals(other.adUnits);
    }

    @Override // unnamed.BidConfig2
    public final AdNetworkAuctionConfig getAuctionConfig() {
        return this.auctionConfig;
    }

    @Override // unnamed.BidConfig2
    public final String getSection() {
        return this.section;
    }

    @Override
    public final int hashCode() {
        // Combines section and enabled through LogUtils2, then folds in auctionConfig and adUnits
        // with factor 31. Any field added to equals must also be added here, so that equal objects
        // keep equal hashes.
        int combined = LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled);
        return this.adUnits.hashCode() + ((this.auctionConfig.hashCode() + combined) * 31);
    }

    @Override // unnamed.BidConfig2
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.builderOf("OguryBidConfigImpl(section=", this.section, ", isEnabled=", ", auctionConfig=", this.enabled);
        builder.append(this.auctionConfig);
        builder.append(", adUnits=");
        builder.append(this.adUnits);
        builder.append(")");
        return builder.toString();
    }
}
