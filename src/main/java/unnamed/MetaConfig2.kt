/*
 * Holds one named config entry that Gson reads from JSON, using the keys given in @SerializedName.
 * Each entry has an optional app id and separate pre-bid and post-bid settings, and each of those
 * is a BidConfig with placement ids plus a step, priority and pound value per ad format.
 * MetaConfig2 exposes its name through ConfigEntry, and BidConfig exposes its steps, priorities
 * and pounds through BidConfigSource, so callers can read them through those interfaces. Both
 * classes define field-by-field equality with a matching 31-based hash, so two instances parsed
 * from the same JSON compare equal and behave as one key in a hash map or set.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class MetaConfig2 : ConfigEntry {

    /**
     * Unlike appId and the two bid configs, name is a non-null String with a default value, so
     * hashCode hashes it without a null check.
     */
    @SerializedName("sname") override val name = ""
    @SerializedName("stype") val type = ""
    @SerializedName("app_id") val appId: String? = null
    /**
     * Pre-bid and post-bid settings use the same BidConfig shape, and either may be absent from
     * the JSON and stay null.
     */
    @SerializedName("prebid") val preBid: BidConfig? = null
    @SerializedName("postbid") val postBid: BidConfig? = null

    /**
     * Settings for one bid stage. The three placement ids belong only to this class, while the
     * step, priority and pound properties implement members of BidConfigSource.
     */
    class BidConfig : BidConfigSource {
        @SerializedName("banner_placement_id") val bannerPlacementId: String? = null
        @SerializedName("inter_placement_id") val interPlacementId: String? = null
        @SerializedName("rewarded_placement_id") val rewardedPlacementId: String? = null
        @SerializedName("banner_step") override val bannerStep: Double? = null
        @SerializedName("banner_priority") override val bannerPriority: Int? = null
        @SerializedName("inter_step") override val interStep: Double? = null
        @SerializedName("inter_priority") override val interPriority: Int? = null
        @SerializedName("rewarded_step") override val rewardedStep: Double? = null
        @SerializedName("rewarded_priority") override val rewardedPriority: Int? = null
        @SerializedName("banner_pound") override val bannerPound: PoundValue? = null
        @SerializedName("interstitial_pound") override val interstitialPound: PoundValue? = null
        @SerializedName("rewarded_pound") override val rewardedPound: PoundValue? = null

        /**
         * The labels are fixed text, so the output says BidConfigDto, and interstitialPound prints
         * as interPound.
         */
        override fun toString(): String {
            return "BidConfigDto(" +
                    "bannerPlacementId=$bannerPlacementId, interPlacementId=$interPlacementId, rewardedPlacementId=$rewardedPlacementId, " +
                    "bannerStep=$bannerStep, bannerPriority=$bannerPriority, interStep=$interStep, interPriority=$interPriority, rewardedStep=$rewardedStep, rewardedPriority=$rewardedPriority, " +
                    "bannerPound=$bannerPound, interPound=$interstitialPound, rewardedPound=$rewardedPound" +
                    ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Kotlin classes are final unless declared open, so this check accepts only another
            // BidConfig and never a subtype.
            if (other !is BidConfig) return false

            if (bannerPlacementId != other.bannerPlacementId) return false
            if (interPlacementId != other.interPlacementId) return false
            if (rewardedPlacementId != other.rewardedPlacementId) return false
            if (bannerStep != other.bannerStep) return false
            if (bannerPriority != other.bannerPriority) return false
            if (interStep != other.interStep) return false
            if (interPriority != other.interPriority) return false
            if (rewardedStep != other.rewardedStep) return false
            if (rewardedPriority != other.rewardedPriority) return false
            if (bannerPound != other.bannerPound) return false
            if (interstitialPound != other.interstitialPound) return false
            if (rewardedPound != other.rewardedPound) return false

            return true
        }

        /**
         * Folds each property in declaration order as result = 31 * result + h, where a null
         * property counts as 0. A priority is added as its raw value because an Int hashes to
         * itself. For example, with only bannerPriority = 2 set, the result stays 0 until that
         * step gives 2, and the seven zero terms after it make it 2 * 31^7.
         */
        override fun hashCode(): Int {
            var result = bannerPlacementId?.hashCode() ?: 0
            result = 31 * result + (interPlacementId?.hashCode() ?: 0)
            result = 31 * result + (rewardedPlacementId?.hashCode() ?: 0)
            result = 31 * result + (bannerStep?.hashCode() ?: 0)
            result = 31 * result + (bannerPriority ?: 0)
            result = 31 * result + (interStep?.hashCode() ?: 0)
            result = 31 * result + (interPriority ?: 0)
            result = 31 * result + (rewardedStep?.hashCode() ?: 0)
            result = 31 * result + (rewardedPriority ?: 0)
            result = 31 * result + (bannerPound?.hashCode() ?: 0)
            result = 31 * result + (interstitialPound?.hashCode() ?: 0)
            result = 31 * result + (rewardedPound?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Nested configs print through BidConfig.toString, with the same fixed labels.
     */
    override fun toString(): String {
        return "MetaConfigDto(name=$name, type=$type, appId=$appId, preBidConfig=$preBid, postBidConfig=$postBid)"
    }

    /**
     * preBid and postBid compare through BidConfig.equals, so nested configs match by content, and
     * two null configs count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaConfig2) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (appId != other.appId) return false
        if (preBid != other.preBid) return false
        if (postBid != other.postBid) return false

        return true
    }

    /**
     * Uses the same fold as BidConfig. name and type hash directly because they are non-null,
     * while a null appId or bid config adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (preBid?.hashCode() ?: 0)
        result = 31 * result + (postBid?.hashCode() ?: 0)
        return result
    }
}
