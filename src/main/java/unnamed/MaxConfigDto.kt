/*
 * Gson maps a nested configuration JSON into this tree of objects, and each nested class stands
 * for one nested JSON object. Keys that are absent keep their initial values: null for most fields
 * and "" for sname and stype. Only the three ad unit profile maps are built by a custom adapter,
 * AdUnitProfilesDeserializer. All other keys are matched by their SerializedName annotations. Each
 * class writes equals, hashCode and toString by hand over all of its stored fields, so two parsed
 * configs compare by content right down to the leaf profiles.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Root of the tree. Its name for ConfigEntry comes from the JSON key "sname", and every other key
 * either feeds a nested object or is kept as a raw value.
 */
internal class MaxConfigDto : ConfigEntry {
    /**
     * Gson sets this field by reflection after the no-arg constructor has run. A missing "sname"
     * therefore leaves the initial value in place.
     */
    @SerializedName("sname")
    private val sname: String = ""

    /**
     * Private and with no accessor, so outside the class it shows up only through equals, hashCode
     * and toString.
     */
    @SerializedName("stype")
    private val stype: String = ""

    override val name: String
        get() = sname

    /**
     * Holds the "mediator" object. Its ad unit profiles, extra params and disabled network sets
     * are each split into banner, interstitial and rewarded.
     */
    @SerializedName("mediator")
    val mediator: MediatorConfig? = null

    /**
     * preBid and postBid use the same class. The "prebid" and "postbid" objects are read with the
     * same key set, and either one is null when its key is missing.
     */
    @SerializedName("prebid")
    val preBid: DelayTimeBidding? = null

    @SerializedName("postbid")
    val postBid: DelayTimeBidding? = null


    /**
     * Kept as the raw number from the JSON, so null (key missing) and 0 stay distinct and compare
     * unequal.
     */
    @SerializedName("creative_debugger_enabled")
    val creativeDebuggerEnabled: Int? = null


    /**
     * Top-level "sdk_extra_params". It is separate from the key of the same name inside
     * "mediator", and the two maps are never merged here.
     */
    @SerializedName("sdk_extra_params")
    val sdkExtraParams: Map<String, String>? = null

    /**
     * Mirrors the "mediator" object. Per-format settings appear as parallel banner, inter and
     * rewarded fields rather than as a map keyed by format.
     */
    class MediatorConfig {
        @SerializedName("adunit_profiles")
        val adUnitProfiles: AdUnitProfilesConfig? = null

        @SerializedName("banner_extra_params")
        val bannerExtraParams: Map<String, String>? = null

        @SerializedName("inter_extra_params")
        val interExtraParams: Map<String, String>? = null

        @SerializedName("rewarded_extra_params")
        val rewardedExtraParams: Map<String, String>? = null

        /**
         * Gson fills a Set field with a set, so duplicate network names in the JSON array collapse
         * into one entry. Equality between two configs also ignores element order.
         */
        @SerializedName("banner_disabled_networks")
        val bannerDisabledNetworks: Set<String>? = null

        @SerializedName("inter_disabled_networks")
        val interDisabledNetworks: Set<String>? = null

        @SerializedName("rewarded_disabled_networks")
        val rewardedDisabledNetworks: Set<String>? = null

        /**
         * Private with no accessor. Like delayTimeBidding, it matters outside this class only
         * through equality, hashing and toString.
         */
        @SerializedName("selective_init")
        private val selectiveInit: Int? = null

        @SerializedName("delay_time_bidding")
        private val delayTimeBidding: DelayTimeBiddingConfig? = null

        @SerializedName("sdk_extra_params")
        val sdkExtraParams: Map<String, String>? = null

        /**
         * The values under "banner", "interstitial" and "rewarded" are turned into maps of
         * profiles by AdUnitProfilesDeserializer, not by Gson's default map handling.
         */
        class AdUnitProfilesConfig {
            @SerializedName("banner")
            @JsonAdapter(AdUnitProfilesDeserializer::class)
            val banner: Map<String, AdUnitProfile>? = null

            @SerializedName("interstitial")
            @JsonAdapter(AdUnitProfilesDeserializer::class)
            val interstitial: Map<String, AdUnitProfile>? = null

            @SerializedName("rewarded")
            @JsonAdapter(AdUnitProfilesDeserializer::class)
            val rewarded: Map<String, AdUnitProfile>? = null

            /**
             * One ad unit profile, one value in the per-format maps above. Its equals and hashCode
             * decide whether two maps of profiles compare equal.
             */
            class AdUnitProfile {
                @SerializedName("adunit")
                val adUnitId: String? = null

                @SerializedName("floor_source")
                val floorSource: String? = null

                /**
                 * A list, so order matters in equality: delay times [1, 3] and [3, 1] make two
                 * profiles unequal.
                 */
                @SerializedName("delay_time")
                val delayTimeSeconds: List<Long>? = null

                @SerializedName("wait_mode")
                val waitMode: Int? = null


                @SerializedName("reuse")
                val reuse: Int? = null

                @SerializedName("reuse_min_ratio_to_winner")
                val reuseMinRatioToWinner: Double? = null

                @SerializedName("reuse_ttl_sec")
                val reuseTtlSec: Long? = null

                @SerializedName("priority_win")
                val priorityWin: Int? = null

                @SerializedName("tmax")
                val tmax: Long? = null

                /**
                 * Holds the nested "config" object. It takes part in this profile's equality
                 * through SourceConfig.equals.
                 */
                @SerializedName("config")
                val sourceConfig: SourceConfig? = null

                /**
                 * Holds the nested "prebid" object of the profile. This is distinct from the
                 * top-level "prebid" that fills MaxConfigDto.preBid.
                 */
                @SerializedName("prebid")
                val sourcePreBid: SourcePrebid? = null

                class SourceConfig {
                    @SerializedName("custom_floors")
                    val customFloors: List<Double>? = null

                    @SerializedName("fallback_enabled")
                    val fallbackEnabled: Int? = null

                    @SerializedName("config_floor_reuse")
                    val configFloorReuse: Int? = null

                    /**
                     * Uses the same pattern as every equals in this file: return true on identity,
                     * false on a type mismatch, then compare field by field and stop at the first
                     * difference.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is SourceConfig) return false

                        if (customFloors != other.customFloors) return false
                        if (fallbackEnabled != other.fallbackEnabled) return false
                        if (configFloorReuse != other.configFloorReuse) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        // A null field adds 0. With only fallbackEnabled = 1 set, the result goes
                        // 0, then 31 * 0 + 1 = 1, then 31 * 1 + 0 = 31.
                        var result = customFloors?.hashCode() ?: 0
                        result = 31 * result + (fallbackEnabled?.hashCode() ?: 0)
                        result = 31 * result + (configFloorReuse?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        // The label "SourceConfigDto" and the field label isFallbackEnabled differ
                        // from the class and property names. Logs have to be searched by these
                        // labels.
                        return "SourceConfigDto(customFloors=$customFloors, isFallbackEnabled=$fallbackEnabled, configFloorReuse=$configFloorReuse)"
                    }

                }

                /**
                 * Price floor settings for a profile's "prebid" object. Its fallback_enabled key
                 * belongs to this object and is independent of the one in SourceConfig.
                 */
                class SourcePrebid {
                    @SerializedName("price_floor_step")
                    val priceFloorStep: Double? = null

                    @SerializedName("price_floor_p")
                    val priceFloorPercentMap: Map<String, Double>? = null

                    @SerializedName("custom_floors_steps")
                    val customFloorPercentSteps: List<Double>? = null


                    /**
                     * fallbackEnabled is declared below these methods, but that order does not
                     * matter. Gson has set every field before equals or hashCode can be called on
                     * a parsed instance.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is SourcePrebid) return false

                        if (priceFloorStep != other.priceFloorStep) return false
                        if (priceFloorPercentMap != other.priceFloorPercentMap) return false
                        if (customFloorPercentSteps != other.customFloorPercentSteps) return false
                        if (fallbackEnabled != other.fallbackEnabled) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = priceFloorStep?.hashCode() ?: 0
                        result = 31 * result + (priceFloorPercentMap?.hashCode() ?: 0)
                        result = 31 * result + (customFloorPercentSteps?.hashCode() ?: 0)
                        result = 31 * result + (fallbackEnabled?.hashCode() ?: 0)
                        return result
                    }


                    @SerializedName("fallback_enabled")
                    val fallbackEnabled: Int? = null

                    override fun toString(): String {
                        return "SourcePrebidDto(priceFloorStep=$priceFloorStep, priceFloorPercentMap=$priceFloorPercentMap, customFloorPercentSteps=$customFloorPercentSteps, isFallbackEnabled=$fallbackEnabled)"
                    }

                }

                /**
                 * A deep comparison. sourceConfig and sourcePreBid are compared with their own
                 * equals, so two profiles are equal only if their nested floor settings match too.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is AdUnitProfile) return false

                    if (adUnitId != other.adUnitId) return false
                    if (floorSource != other.floorSource) return false
                    if (delayTimeSeconds != other.delayTimeSeconds) return false
                    if (waitMode != other.waitMode) return false
                    if (reuse != other.reuse) return false
                    if (reuseMinRatioToWinner != other.reuseMinRatioToWinner) return false
                    if (reuseTtlSec != other.reuseTtlSec) return false
                    if (priorityWin != other.priorityWin) return false
                    if (tmax != other.tmax) return false
                    if (sourceConfig != other.sourceConfig) return false
                    if (sourcePreBid != other.sourcePreBid) return false

                    return true
                }

                /**
                 * Combines the same eleven fields as equals, in the same order. This keeps equal
                 * profiles hashing alike, which the profile maps rely on when they are compared or
                 * hashed.
                 */
                override fun hashCode(): Int {
                    var result = adUnitId?.hashCode() ?: 0
                    result = 31 * result + (floorSource?.hashCode() ?: 0)
                    result = 31 * result + (delayTimeSeconds?.hashCode() ?: 0)
                    result = 31 * result + (waitMode?.hashCode() ?: 0)
                    result = 31 * result + (reuse?.hashCode() ?: 0)
                    result = 31 * result + (reuseMinRatioToWinner?.hashCode() ?: 0)
                    result = 31 * result + (reuseTtlSec?.hashCode() ?: 0)
                    result = 31 * result + (priorityWin?.hashCode() ?: 0)
                    result = 31 * result + (tmax?.hashCode() ?: 0)
                    result = 31 * result + (sourceConfig?.hashCode() ?: 0)
                    result = 31 * result + (sourcePreBid?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "AdUnitProfileDto(adUnitId=$adUnitId, floorSource=$floorSource, delayTimeSeconds=$delayTimeSeconds, " +
                            "waitMode=$waitMode, reuse=$reuse, reuseMinRatioToWinner=$reuseMinRatioToWinner, " +
                            "reuseTtlSec=$reuseTtlSec, priorityWin=$priorityWin, tmax=$tmax, sourceConfig=$sourceConfig, " +
                            "sourcePreBid=$sourcePreBid)"
                }
            }

            /**
             * Map equality ignores key order and compares each profile value with
             * AdUnitProfile.equals. A null map and an empty map are not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AdUnitProfilesConfig) return false

                if (banner != other.banner) return false
                if (interstitial != other.interstitial) return false
                if (rewarded != other.rewarded) return false

                return true
            }

            override fun hashCode(): Int {
                var result = banner?.hashCode() ?: 0
                result = 31 * result + (interstitial?.hashCode() ?: 0)
                result = 31 * result + (rewarded?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "AdUnitProfilesConfigDto(banner=$banner, interstitial=$interstitial, rewarded=$rewarded)"
            }

        }

        /**
         * Delay lists per format from "delay_time_bidding". All three fields are private, so they
         * can be seen only through equals, hashCode and toString.
         */
        class DelayTimeBiddingConfig {
            @SerializedName("banner")
            private val banner: List<Long>? = null

            @SerializedName("interstitial")
            private val interstitial: List<Long>? = null

            @SerializedName("rewarded")
            private val rewarded: List<Long>? = null

            /**
             * Compares the lists element by element, so a different order or length makes two
             * configs unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DelayTimeBiddingConfig) return false

                if (banner != other.banner) return false
                if (interstitial != other.interstitial) return false
                if (rewarded != other.rewarded) return false

                return true
            }

            override fun hashCode(): Int {
                var result = banner?.hashCode() ?: 0
                result = 31 * result + (interstitial?.hashCode() ?: 0)
                result = 31 * result + (rewarded?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "DelayTimeBiddingDto(banner=$banner, interstitial=$interstitial, " +
                        "rewarded=$rewarded)"
            }

        }

        /**
         * Covers the private selectiveInit and delayTimeBidding as well. Two mediators that differ
         * only in those private values are still unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediatorConfig) return false

            if (adUnitProfiles != other.adUnitProfiles) return false
            if (bannerExtraParams != other.bannerExtraParams) return false
            if (interExtraParams != other.interExtraParams) return false
            if (rewardedExtraParams != other.rewardedExtraParams) return false
            if (bannerDisabledNetworks != other.bannerDisabledNetworks) return false
            if (interDisabledNetworks != other.interDisabledNetworks) return false
            if (rewardedDisabledNetworks != other.rewardedDisabledNetworks) return false
            if (selectiveInit != other.selectiveInit) return false
            if (delayTimeBidding != other.delayTimeBidding) return false
            if (sdkExtraParams != other.sdkExtraParams) return false

            return true
        }

        /**
         * Follows the same 31-based chain as equals, with the fields in the same order. Reordering
         * either method without the other would break the rule that equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result = adUnitProfiles?.hashCode() ?: 0
            result = 31 * result + (bannerExtraParams?.hashCode() ?: 0)
            result = 31 * result + (interExtraParams?.hashCode() ?: 0)
            result = 31 * result + (rewardedExtraParams?.hashCode() ?: 0)
            result = 31 * result + (bannerDisabledNetworks?.hashCode() ?: 0)
            result = 31 * result + (interDisabledNetworks?.hashCode() ?: 0)
            result = 31 * result + (rewardedDisabledNetworks?.hashCode() ?: 0)
            result = 31 * result + (selectiveInit?.hashCode() ?: 0)
            result = 31 * result + (delayTimeBidding?.hashCode() ?: 0)
            result = 31 * result + (sdkExtraParams?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints delayTimeBidding under the label delayTimeBiddingConfig, and the whole object as
         * "MediatorConfigDto".
         */
        override fun toString(): String {
            return "MediatorConfigDto(adUnitProfiles=$adUnitProfiles, " +
                    "bannerExtraParams=$bannerExtraParams, interExtraParams=$interExtraParams, " +
                    "rewardedExtraParams=$rewardedExtraParams, " +
                    "bannerDisabledNetworks=$bannerDisabledNetworks, " +
                    "interDisabledNetworks=$interDisabledNetworks, " +
                    "rewardedDisabledNetworks=$rewardedDisabledNetworks, " +
                    "selectiveInit=$selectiveInit, " +
                    "delayTimeBiddingConfig=$delayTimeBidding, " +
                    "sdkExtraParams=$sdkExtraParams)"
        }
    }

    /**
     * Fills both the prebid and postbid slots of the root. It supplies BidConfigSource with
     * per-format step, priority and pound values, and adds ad unit ids and extra params.
     */
    class DelayTimeBidding : BidConfigSource {


        /**
         * Compares the private backing fields banner and rewarded, which is the same as comparing
         * bannerAdUnit and rewardedAdUnit, since those getters return these fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DelayTimeBidding) return false

            if (banner != other.banner) return false
            if (interAdUnit != other.interAdUnit) return false
            if (rewarded != other.rewarded) return false
            if (bannerStep != other.bannerStep) return false
            if (bannerPriority != other.bannerPriority) return false
            if (interStep != other.interStep) return false
            if (interPriority != other.interPriority) return false
            if (rewardedStep != other.rewardedStep) return false
            if (rewardedPriority != other.rewardedPriority) return false
            if (bannerExtraParams != other.bannerExtraParams) return false
            if (interExtraParams != other.interExtraParams) return false
            if (rewardedExtraParams != other.rewardedExtraParams) return false
            if (bannerPound != other.bannerPound) return false
            if (interstitialPound != other.interstitialPound) return false
            if (rewardedPound != other.rewardedPound) return false

            return true
        }

        override fun hashCode(): Int {
            var result = banner?.hashCode() ?: 0
            result = 31 * result + (interAdUnit?.hashCode() ?: 0)
            result = 31 * result + (rewarded?.hashCode() ?: 0)
            result = 31 * result + (bannerStep?.hashCode() ?: 0)
            result = 31 * result + (bannerPriority?.hashCode() ?: 0)
            result = 31 * result + (interStep?.hashCode() ?: 0)
            result = 31 * result + (interPriority?.hashCode() ?: 0)
            result = 31 * result + (rewardedStep?.hashCode() ?: 0)
            result = 31 * result + (rewardedPriority?.hashCode() ?: 0)
            result = 31 * result + (bannerExtraParams?.hashCode() ?: 0)
            result = 31 * result + (interExtraParams?.hashCode() ?: 0)
            result = 31 * result + (rewardedExtraParams?.hashCode() ?: 0)
            result = 31 * result + (bannerPound?.hashCode() ?: 0)
            result = 31 * result + (interstitialPound?.hashCode() ?: 0)
            result = 31 * result + (rewardedPound?.hashCode() ?: 0)
            return result
        }

        /**
         * The label is "PostBidConfigDto" even when the instance came from "prebid". The ad unit
         * labels and interPound also differ from the property names.
         */
        override fun toString(): String {
            return "PostBidConfigDto(bannerAdUnit=$banner, interAdUnit=$interAdUnit, rewardedAdUnit=$rewarded, " +
                    "bannerStep=$bannerStep, bannerPriority=$bannerPriority, interStep=$interStep, " +
                    "interPriority=$interPriority, rewardedStep=$rewardedStep, rewardedPriority=$rewardedPriority, " +
                    "bannerExtraParams=$bannerExtraParams, interExtraParams=$interExtraParams, " +
                    "rewardedExtraParams=$rewardedExtraParams, bannerPound=$bannerPound, " +
                    "interPound=$interstitialPound, rewardedPound=$rewardedPound)"
        }

        /**
         * The JSON value is stored privately and exposed read-only through bannerAdUnit.
         * interAdUnit, by contrast, is public directly.
         */
        @SerializedName("banner_adunit")
        private val banner: String? = null
        val bannerAdUnit: String?
            get() = banner

        @SerializedName("inter_adunit")
        val interAdUnit: String? = null

        @SerializedName("rewarded_adunit")
        private val rewarded: String? = null
        val rewardedAdUnit: String?
            get() = rewarded

        /**
         * Null when the key is missing. Each step and priority pair is read independently, so one
         * can be set while the other stays null.
         */
        @SerializedName("banner_step")
        override val bannerStep: Double? = null

        @SerializedName("banner_priority")
        override val bannerPriority: Int? = null

        @SerializedName("inter_step")
        override val interStep: Double? = null

        @SerializedName("inter_priority")
        override val interPriority: Int? = null

        @SerializedName("rewarded_step")
        override val rewardedStep: Double? = null

        @SerializedName("rewarded_priority")
        override val rewardedPriority: Int? = null

        @SerializedName("banner_extra_params")
        val bannerExtraParams: Map<String, String>? = null

        @SerializedName("inter_extra_params")
        val interExtraParams: Map<String, String>? = null

        @SerializedName("rewarded_extra_params")
        val rewardedExtraParams: Map<String, String>? = null

        /**
         * Parsed by Gson into PoundValue from the "banner_pound" object. A missing key leaves
         * null.
         */
        @SerializedName("banner_pound")
        override val bannerPound: PoundValue? = null

        @SerializedName("interstitial_pound")
        override val interstitialPound: PoundValue? = null

        @SerializedName("rewarded_pound")
        override val rewardedPound: PoundValue? = null
    }


    /**
     * The comparison cascades through mediator, preBid and postBid into every nested class. Two
     * roots are equal only when every parsed value in the tree matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxConfigDto) return false

        if (sname != other.sname) return false
        if (stype != other.stype) return false
        if (mediator != other.mediator) return false
        if (preBid != other.preBid) return false
        if (postBid != other.postBid) return false
        if (creativeDebuggerEnabled != other.creativeDebuggerEnabled) return false
        if (sdkExtraParams != other.sdkExtraParams) return false

        return true
    }

    /**
     * sname and stype are hashed without a null check because they are declared non-null. All
     * other fields add 0 when they are null.
     */
    override fun hashCode(): Int {
        var result = sname.hashCode()
        result = 31 * result + stype.hashCode()
        result = 31 * result + (mediator?.hashCode() ?: 0)
        result = 31 * result + (preBid?.hashCode() ?: 0)
        result = 31 * result + (postBid?.hashCode() ?: 0)
        result = 31 * result + (creativeDebuggerEnabled?.hashCode() ?: 0)
        result = 31 * result + (sdkExtraParams?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints sname as name and stype as type, and nests the toString output of each child object.
     */
    override fun toString(): String {
        return "MaxConfigDto(name=$sname, type=$stype, mediatorConfig=$mediator, preBidConfig=$preBid, " +
                "postBidConfig=$postBid, isCreativeDebuggerEnabled=$creativeDebuggerEnabled, " +
                "sdkExtraParams=$sdkExtraParams)"
    }

}
