/*
 * Gson-mapped shape of an interstitial ad configuration. The top-level class holds flags, delays,
 * limits and nested configs. The nested DTOs describe game data, the mediator, per-group placement
 * settings and force-close settings. Every property has a default, so the classes can be built
 * with no arguments. ForceCloseDto holds arrays and so overrides equals, hashCode and toString,
 * since arrays compare by reference by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Flags such as enabled, show_without_connection, wait_postbid and wait_mediator are typed Int
 * rather than Boolean, so they are read as numbers. Postbid and prebid share the
 * FullScreenPostBidConfig type.
 */
data class InterstitialConfigDto(
    @SerializedName("enabled") val isEnabled: Int? = null,
    @SerializedName("placements") val placements: Set<String>? = null,
    @SerializedName("inter_delay") val interDelaySeconds: Long? = null,
    @SerializedName("retry_strategy") val retryStrategy: List<Long>? = null,
    @SerializedName("show_without_connection") val shouldShowWithoutConnection: Int? = null,
    @SerializedName("wait_postbid") val shouldWaitPostBid: Int? = null,
    @SerializedName("wait_mediator") val waitMediator: Int? = null,
    @SerializedName("game_data") val gameDataConfig: GameDataConfigDto? = null,
    @SerializedName("mediator") val mediatorConfig: MediatorConfigDto? = null,
    @SerializedName("postbid") val postBidConfig: FullScreenPostBidConfig? = null,
    @SerializedName("prebid") val preBidConfig: FullScreenPostBidConfig? = null,
    @SerializedName("cross_promo") val crossPromoConfig: InterstitialCrossPromoConfig? = null,
    @SerializedName("placement_settings") val placementGroups: Map<String, PlacementGroupDto>? = null,
    @SerializedName("thread_count_limit") val threadCountLimit: Int? = null,
    @SerializedName("force_close") val interForceClose: ForceCloseDto? = null,
    @SerializedName("1st_init_delay_s") val firstInitDelaySec: Int? = null,
) {
    data class GameDataConfigDto(
        @SerializedName("level_attempt") val levelAttempt: Int? = null,
        @SerializedName("first_placements") val firstPlacements: Set<String>? = null,
        @SerializedName("strict_first_show") val strictFirstShow: Int? = null,
    )

    /**
     * The JSON key tmax is mapped to timeout as a Long, and the step percent is a Double.
     */
    data class MediatorConfigDto(
        @SerializedName("enabled") val isEnabled: Int? = null,
        @SerializedName("network") val network: String? = null,
        @SerializedName("tmax") val timeout: Long? = null,
        @SerializedName("auction") val auctionConfig: MediatorAuctionConfigDto? = null,
        @SerializedName("mediator_step_percent") val mediatorStepPercent: Double? = null,
    )

    /**
     * Instances are the values of placementGroups, keyed by a string. Each group can carry its own
     * placements, auction and postbid switch.
     */
    data class PlacementGroupDto(
        @SerializedName("placements") val placements: Set<String>? = null,
        @SerializedName("auction") val auction: MediatorAuctionConfigDto? = null,
        @SerializedName("postbid") val postBid: PlacementGroupPostBidConfigDto? = null,
    )

    data class PlacementGroupPostBidConfigDto(
        @SerializedName("enabled") val isEnabled: Int? = null,
    )

    /**
     * Unlike the other DTOs, its properties are var. isEnabled is a non-null Byte that defaults to
     * 0 rather than null.
     */
    data class ForceCloseDto(
        @SerializedName("enabled") var isEnabled: Byte = 0,
        @SerializedName("timeout_sec") var timeoutSec: Byte? = null,
        @SerializedName("ad_sources") var adSources: Array<String>? = null,
        @SerializedName("crids") var creativeId: Array<String>? = null,
    ) {
        /**
         * Arrays are compared by content. Two null arrays match, while a null and a non-null array
         * never do. Two instances with equal array contents are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ForceCloseDto

            if (isEnabled != other.isEnabled) return false
            if (timeoutSec != other.timeoutSec) return false
            if (adSources != null) {
                if (other.adSources == null) return false
                if (!adSources.contentEquals(other.adSources)) return false
            } else if (other.adSources != null) return false
            if (creativeId != null) {
                if (other.creativeId == null) return false
                if (!creativeId.contentEquals(other.creativeId)) return false
            } else if (other.creativeId != null) return false

            return true
        }

        /**
         * The fields are folded with a multiplier of 31, and arrays use contentHashCode, which
         * keeps the result consistent with equals. For example, isEnabled 1, timeoutSec 5 and both
         * arrays null give 31, then (31+5)*961 = 34596, then 34596*31 = 1072476.
         */
        override fun hashCode(): Int {
            var result = isEnabled * 31
            // 961 = 31 * 31: the networks slot is always null and adds 0
            result = (result + (timeoutSec?.toInt() ?: 0)) * 961
            result = (result + (adSources?.contentHashCode() ?: 0)) * 31
            return result + (creativeId?.contentHashCode() ?: 0)
        }

        /**
         * contentToString prints array elements and yields the text null for a null array. The
         * networks entry is fixed text.
         */
        override fun toString(): String =
            "ForceCloseDto(isEnabled=$isEnabled, timeoutSec=$timeoutSec, networks=null, " +
                "adSources=${adSources.contentToString()}, creativeId=${creativeId.contentToString()})"
    }
}
