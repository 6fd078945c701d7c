/*
 * Immutable value holding a campaign id, its cache part and a list of urls. equals, hashCode and
 * toString all cover these three fields, so two parts with equal fields are interchangeable as map
 * keys or set members.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignPart {

    public final String campaignId;
    public final CachePart cachePart;
    public final List urls;

    public CampaignPart(String campaignId, CachePart cachePart, List urls) {

        // A null id or a null url list is rejected here with a NullPointerException.
        campaignId.getClass();

        urls.getClass();

        this.campaignId = campaignId;
        this.cachePart = cachePart;
        this.urls = urls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CampaignPart))
                return false;

            CampaignPart ref = (CampaignPart) obj;

            // The id and the url list are compared null-safely through Intrinsics.areEqual, while
            // cachePart is compared through its own equals.
            if (!Intrinsics.areEqual(this.campaignId, ref.campaignId)
                    || !this.cachePart.equals(ref.cachePart)
                    || !Intrinsics.areEqual(this.urls, ref.urls)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31, ((id * 31) + cache) * 31 + urls, so objects that are
        // equal under equals get equal hashes.
        return this.urls.hashCode() + (((this.cachePart.hashCode() + (this.campaignId.hashCode() * 31)) * 31));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CampaignPart(campaignId=");
        sb.append(this.campaignId);
        sb.append(", cachePart=");
        sb.append(this.cachePart);
        sb.append(", urls=");
        return StringUtil.appendAndBuild(sb, this.urls, ")");
    }
}
