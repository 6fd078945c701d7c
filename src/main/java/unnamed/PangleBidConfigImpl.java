/*
 * Value holder for Pangle bid settings whose equals, hashCode and toString cover all five fields
 * in declaration order. Only section is null-checked at construction, but equals and hashCode call
 * methods on appId, placementIds and auctionConfig, so those must be non-null too.
 */
package unnamed;

import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * 竞价配置信息--pangle
 */
public final class PangleBidConfigImpl implements BidConfig2 {

    public final String section;
    /** 配置是否启用 */
    public final boolean enabled;
    /** pangle appId */
    public final String appId;
    /**
     * Being a TreeMap, the placements print in sorted key order in toString; equals compares
     * entries as a Map.
     */
    public final TreeMap placementIds;
    public final AdNetworkAuctionConfig auctionConfig;

    public PangleBidConfigImpl(String s, boolean flag, String s1, TreeMap treemap, AdNetworkAuctionConfig adnetworkauctionconfig) {
        s.getClass();
        section = s;
        enabled = flag;
        appId = s1;
        placementIds = treemap;
        auctionConfig = adnetworkauctionconfig;
    }

    public final AdNetworkAuctionConfig getAuctionConfig() {
        return auctionConfig;
    }

    public final String getSection() {
        return section;
    }

    public final boolean equals(Object obj) {
        if(obj != this) {
            if(obj instanceof PangleBidConfigImpl) {
                obj = (PangleBidConfigImpl)obj;
                // Fields are compared in declaration order; section uses a null-tolerant
                // comparison, while the rest call equals on this instance's values.
                if(!(Intrinsics.areEqual(section, ((PangleBidConfigImpl) (obj)).section)) || enabled != ((PangleBidConfigImpl) (obj)).enabled || !(appId.equals(((PangleBidConfigImpl) (obj)).appId)) || !(placementIds.equals(((PangleBidConfigImpl) (obj)).placementIds)) || !(auctionConfig.equals(((PangleBidConfigImpl) (obj)).auctionConfig)))
                    return false;
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds section, enabled and appId with multiplier 31, then placementIds and auctionConfig
        // the same way, so configs equal under equals hash alike.
        int partial = StringFormatter.hashInto(HashCodes.hashInto(section.hashCode() * 31, 31, enabled), 31, appId);
        int withPlacements = (placementIds.hashCode() + partial) * 31;
        return auctionConfig.hashCode() + withPlacements;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String toString() {
        return (new StringBuilder()).append("PangleBidConfigImpl(section=").append(section).append(", isEnabled=").append(enabled).append(", appId=").append(appId).append(", placementIds=").append(placementIds).append(", auctionConfig=").append(auctionConfig).append(")").toString();
    }
}
