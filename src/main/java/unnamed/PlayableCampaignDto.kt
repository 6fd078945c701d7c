/*
 * Holds a playable campaign's JSON-mapped fields, each nullable and writable only inside the
 * class. toString reports just the inherited type, id and weight.
 */
package unnamed

class PlayableCampaignDto : AbstractCampaign(0) {

    @field:JsonName("campaign_url")
    var campaignUrl: String? = null
        private set

    @field:JsonName("template_params")
    var templateParams: Map<String, Any>? = null
        private set

    @field:JsonName("resources")
    var resources: PlayableResources? = null
        private set

    override fun toString(): String {
        return "PlayableCampaignDto{type=$type, id=$id, weight=$weight}"
    }
}
