/*
 * Value object pairing a campaign id with a cache part and a content map, with field-wise
 * equality, hashing and a readable toString.
 */
package unnamed;

import java.util.Map;

public final class CacheResources {
    public final String campaignId;
    public final CachePart cachePart;
    public final Map content;

    public CacheResources(String str, CachePart part, Map map) {
        this.campaignId = str;
        this.cachePart = part;
        this.content = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CacheResources) {
                CacheResources cacheResources = (CacheResources) obj;
                // Equality.areEqual compares each field in turn, and any mismatch returns false.
                if (!Equality.areEqual(this.campaignId, cacheResources.campaignId) || !Equality.areEqual(this.cachePart, cacheResources.cachePart) || !Equality.areEqual(this.content, cacheResources.content)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the 31 multiplier as (campaignId * 31 + cachePart) * 31 +
        // content. Each field's hashCode is called directly, so all three must be non-null here.
        int hashCode = this.campaignId.hashCode() * 31;
        int hashCode2 = (this.cachePart.hashCode() + hashCode) * 31;
        return this.content.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "CacheResources(campaignId=" + this.campaignId + ", cachePart=" + this.cachePart + ", content=" + this.content + ")";
    }
}
