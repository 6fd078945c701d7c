/*
 * Holds a server-side ad network configuration: a name, a type, an id and separate prebid and
 * postbid blocks. Each field is bound to a JSON key by JsonName and defaults to an empty string or
 * null. Both prebid and postbid use BidConfigDto, which carries per-format ad unit maps keyed by
 * Double plus step, priority and pound values exposed through BidConfigSource. Equality, hashing
 * and toString cover every declared field, including the private type.
 */
package unnamed

import java.util.NavigableMap

class OguryConfigDto : ServerItemType {
    @field:JsonName("sname")
    override val name: String = ""

    @field:JsonName("stype")
    private val type: String = ""

    @field:JsonName("id")
    val id: String? = null

    @field:JsonName("prebid")
    val prebid: BidConfigDto? = null

    @field:JsonName("postbid")
    val postbid: BidConfigDto? = null

    /**
     * Two configs with the same public values but a different stype are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OguryConfigDto) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (prebid != other.prebid) return false
        if (postbid != other.postbid) return false

        return true
    }

    /**
     * Fields are mixed in the same order that equals checks them, and a null field adds 0. With
     * all three nullable fields null, the result is (31 * name.hashCode() + type.hashCode()) *
     * 29791, that is, times 31 cubed.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (prebid?.hashCode() ?: 0)
        result = 31 * result + (postbid?.hashCode() ?: 0)
        return result
    }

    /**
     * The prebid and postbid values are labelled preBidConfig and postBidConfig here, unlike their
     * property names.
     */
    override fun toString(): String {
        return "OguryConfigDto(name=$name, type=$type, id=$id, preBidConfig=$prebid, postBidConfig=$postbid)"
    }

    class BidConfigDto : BidConfigSource {
        /**
         * A NavigableMap keeps its Double keys sorted, which allows nearest-key lookups such as
         * floorEntry on the ad unit ids.
         */
        @field:JsonName("banner_adunits_ids")
        val bannerAdUnits: NavigableMap<Double, String>? = null

        @field:JsonName("inter_adunits_ids")
        val interstitialAdUnits: NavigableMap<Double, String>? = null

        @field:JsonName("rewarded_adunits_ids")
        val rewardedAdUnits: NavigableMap<Double, String>? = null

        /**
         * The step, priority and pound values implement BidConfigSource, while the three ad unit
         * maps are not part of it.
         */
        @field:JsonName("banner_step")
        override val bannerStep: Double? = null

        @field:JsonName("banner_priority")
        override val bannerPriority: Int? = null

        @field:JsonName("inter_step")
        override val interStep: Double? = null

        @field:JsonName("inter_priority")
        override val interPriority: Int? = null

        @field:JsonName("rewarded_step")
        override val rewardedStep: Double? = null

        @field:JsonName("rewarded_priority")
        override val rewardedPriority: Int? = null

        @field:JsonName("banner_pound")
        override val bannerPound: PoundValue? = null

        @field:JsonName("interstitial_pound")
        override val interstitialPound: PoundValue? = null

        @field:JsonName("rewarded_pound")
        override val rewardedPound: PoundValue? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BidConfigDto) return false

            // Maps compare by their entries under the Map contract, so two different NavigableMap
            // implementations holding the same entries are equal.
            if (bannerAdUnits != other.bannerAdUnits) return false
            if (interstitialAdUnits != other.interstitialAdUnits) return false
            if (rewardedAdUnits != other.rewardedAdUnits) return false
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

        override fun hashCode(): Int {
            // Each map's hash is the sum of its entry hashes, so it does not depend on the map
            // implementation, in line with the equality above.
            var result = bannerAdUnits?.hashCode() ?: 0
            result = 31 * result + (interstitialAdUnits?.hashCode() ?: 0)
            result = 31 * result + (rewardedAdUnits?.hashCode() ?: 0)
            result = 31 * result + (bannerStep?.hashCode() ?: 0)
            result = 31 * result + (bannerPriority?.hashCode() ?: 0)
            result = 31 * result + (interStep?.hashCode() ?: 0)
            result = 31 * result + (interPriority?.hashCode() ?: 0)
            result = 31 * result + (rewardedStep?.hashCode() ?: 0)
            result = 31 * result + (rewardedPriority?.hashCode() ?: 0)
            result = 31 * result + (bannerPound?.hashCode() ?: 0)
            result = 31 * result + (interstitialPound?.hashCode() ?: 0)
            result = 31 * result + (rewardedPound?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the class as PostBidConfigDto and the interstitial pound as interPound, even for
         * a prebid block.
         */
        override fun toString(): String {
            return "PostBidConfigDto(bannerAdUnits=$bannerAdUnits, interstitialAdUnits=$interstitialAdUnits, " +
                    "rewardedAdUnits=$rewardedAdUnits, bannerStep=$bannerStep, bannerPriority=$bannerPriority, " +
                    "interStep=$interStep, interPriority=$interPriority, rewardedStep=$rewardedStep, " +
                    "rewardedPriority=$rewardedPriority, bannerPound=$bannerPound, " +
                    "interPound=$interstitialPound, rewardedPound=$rewardedPound)"
        }
    }
}
