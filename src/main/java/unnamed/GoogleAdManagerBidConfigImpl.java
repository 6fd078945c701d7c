/*
 * Holds one section's bid configuration in final fields: its name, an enabled flag, a sorted map
 * of ad unit IDs and an auction config. All four fields take part in equals and hashCode, so two
 * instances built from equal values compare equal and hash alike.
 */
package unnamed;

import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleAdManagerBidConfigImpl implements BidConfig2 {
    public final String section;
    public final boolean enabled;
    public final TreeMap adUnitIds;
    public final AdNetworkAuctionConfig auctionConfig;

    public GoogleAdManagerBidConfigImpl(AdNetworkAuctionConfig adNetworkAuctionConfig, String section, TreeMap adUnitIds, boolean enabled) {
        // getClass() on null throws NullPointerException, so a null section is refused; the other
        // reference arguments are not checked here.
        section.getClass();
        this.section = section;
        this.enabled = enabled;
        this.adUnitIds = adUnitIds;
        this.auctionConfig = adNetworkAuctionConfig;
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
    public final AdNetworkAuctionConfig getAuctionConfig() {
        return this.auctionConfig;
    }

    @Override
    public final String toString() {
        return "GoogleAdManagerBidConfigImpl(section=" + section + ", isEnabled=" + enabled + ", " +
        "adUnitIds=" + adUnitIds + ", auctionConfig=" + auctionConfig + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoogleAdManagerBidConfigImpl) {
                GoogleAdManagerBidConfigImpl other = (GoogleAdManagerBidConfigImpl) obj;
                if (Intrinsics.areEqual(this.section, other.section)) {
                    if (this.enabled == other.enabled) {
                        // adUnitIds and auctionConfig are called directly, so a null in either
                        // throws NullPointerException here and in hashCode.
                        if (this.adUnitIds.equals(other.adUnitIds)) {
                            if (this.auctionConfig.equals(other.auctionConfig)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the section's hash times 31 and folds in enabled through
        // LogUtils2.hashCombineBoolean. It then adds the hash of adUnitIds and multiplies by 31
        // before adding the hash of auctionConfig.
        int seed = LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled);
        int i = (this.adUnitIds.hashCode() + seed) * 31;
        return this.auctionConfig.hashCode() + i;
    }
}
