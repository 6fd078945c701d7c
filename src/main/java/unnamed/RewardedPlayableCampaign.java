/*
 * Wraps a PlayableCampaignInfo so that it serves as both ClassMetadata and Campaign, with every
 * getter answered from the wrapped object. Equality and hash code also come from the wrapped info,
 * so two wrappers around equal infos are equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class RewardedPlayableCampaign implements ClassMetadata, Campaign {
    public final PlayableCampaignInfo campaign;

    public RewardedPlayableCampaign(final PlayableCampaignInfo campaign) {
        this.campaign = campaign;
    }

    /**
     * Lists and maps are returned as the wrapped object's own references, not copies, so changes
     * made through them show up in the wrapped info.
     */
    @Override
    public List getAnnotations() {
        return this.campaign.annotations;
    }

    @Override
    public List getFields() {
        return this.campaign.fields;
    }

    @Override
    public String getTitle() {
        return this.campaign.title;
    }

    @Override
    public String getDescription() {
        return this.campaign.description;
    }

    @Override
    public String getCampaignId() {
        return this.campaign.campaignId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardedPlayableCampaign)) {
            return false;
        }
        final RewardedPlayableCampaign obj = (RewardedPlayableCampaign)other;
        return this.campaign.equals(obj.campaign);
    }

    @Override
    public String getName() {
        return this.campaign.name;
    }

    @Override
    public List getMethods() {
        return this.campaign.methods;
    }

    @Override
    public String getId() {
        return this.campaign.id;
    }

    @Override
    public AdType getType() {
        return this.campaign.type;
    }

    @Override
    public Integer getWeight() {
        return this.campaign.weight;
    }

    @Override
    public Map getAttributes() {
        return this.campaign.attributes;
    }

    @Override
    public int hashCode() {
        return this.campaign.hashCode();
    }

    @Override
    public String toString() {
        // The text names RewardedPlayableCampaignInfo and playableCampaignInfo instead of this
        // class, so searches through logs must use that text.
        return "RewardedPlayableCampaignInfo(playableCampaignInfo=" + this.campaign + ')';
    }
}
