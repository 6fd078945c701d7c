/*
 * Holds the shapes that Gson fills from JSON: an outer object with an integer flag, a string
 * identifier and a nested config value, plus a nested class whose every property is a nullable
 * list of numbers or strings. Each property is bound to its JSON key through @SerializedName, so
 * the Kotlin names can change freely while the annotation strings must match the payload exactly.
 * Every constructor parameter defaults to null, which lets Kotlin emit a no-argument constructor.
 * A key absent from the JSON therefore leaves its property null, and callers must handle null
 * rather than expect an empty list. Neither class has behaviour, so all checking of values happens
 * in the code that reads them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * enabled is read as an Int, so the payload must carry a number there; a JSON true or false is
 * rejected by Gson's integer parsing instead of being mapped to 1 or 0. The config field's type is
 * ServerDataType, and that type's own fields decide what this part of the payload may hold.
 */
data class TriggersDto(
    @SerializedName("enabled")
    val enabled: Int? = null,
    @SerializedName("p_conf_id")
    val pConfigId: String? = null,
    @SerializedName("config")
    val config: ServerDataType? = null
) {
    /**
     * Declared as a plain nested class rather than an inner one, so Gson can build it without an
     * outer TriggersDto instance. Most keys come in threes with ban, int and rew after the m_
     * prefix, matched here to banner, interstitial and rewarded properties. Some property names
     * differ from their keys, such as bannerLoadTime on m_ban_timeout and attributionBy on
     * m_eng_source, so search by key when matching payloads. Int lists reject fractional numbers
     * like 1.5, while Double lists accept whole numbers, reading 2 as 2.0.
     */
    data class ModuleTriggersConfigDto(
        @SerializedName("m_ban_imp")
        val bannerImpression: List<Int>? = null,
        @SerializedName("m_int_imp")
        val interstitialImpression: List<Int>? = null,
        @SerializedName("m_rew_imp")
        val rewardedImpression: List<Int>? = null,
        @SerializedName("m_ban_imp_ns")
        val bannerImpressionNs: List<Int>? = null,
        @SerializedName("m_int_imp_ns")
        val interstitialImpressionNs: List<Int>? = null,
        @SerializedName("m_rew_imp_ns")
        val rewardedImpressionNs: List<Int>? = null,
        @SerializedName("m_ban_imp_all")
        val bannerImpressionAll: List<Int>? = null,
        @SerializedName("m_int_imp_all")
        val interstitialImpressionAll: List<Int>? = null,
        @SerializedName("m_rew_imp_all")
        val rewardedImpressionAll: List<Int>? = null,
        @SerializedName("m_ban_nofill")
        val bannerNoFill: List<Int>? = null,
        @SerializedName("m_int_nofill")
        val interstitialNoFill: List<Int>? = null,
        @SerializedName("m_rew_nofill")
        val rewardedNoFill: List<Int>? = null,
        @SerializedName("m_ban_nofill_ns")
        val bannerNoFillNs: List<Int>? = null,
        @SerializedName("m_int_nofill_ns")
        val interstitialNoFillNs: List<Int>? = null,
        @SerializedName("m_rew_nofill_ns")
        val rewardedNoFillNs: List<Int>? = null,
        @SerializedName("m_ban_nofill_all")
        val bannerNoFillAll: List<Int>? = null,
        @SerializedName("m_int_nofill_all")
        val interstitialNoFillAll: List<Int>? = null,
        @SerializedName("m_rew_nofill_all")
        val rewardedNoFillAll: List<Int>? = null,
        @SerializedName("m_ban_rev")
        val bannerRevenue: List<Double>? = null,
        @SerializedName("m_int_rev")
        val interstitialRevenue: List<Double>? = null,
        @SerializedName("m_rew_rev")
        val rewardedRevenue: List<Double>? = null,
        @SerializedName("m_ban_rev_ns")
        val bannerRevenueNs: List<Double>? = null,
        @SerializedName("m_int_rev_ns")
        val interstitialRevenueNs: List<Double>? = null,
        @SerializedName("m_rew_rev_ns")
        val rewardedRevenueNs: List<Double>? = null,
        @SerializedName("m_ban_rev_l")
        val bannerRevenueLast: List<Double>? = null,
        @SerializedName("m_int_rev_l")
        val interstitialRevenueLast: List<Double>? = null,
        @SerializedName("m_rew_rev_l")
        val rewardedRevenueLast: List<Double>? = null,
        @SerializedName("m_ban_rev_l_ns")
        val bannerRevenueLastNs: List<Double>? = null,
        @SerializedName("m_int_rev_l_ns")
        val interstitialRevenueLastNs: List<Double>? = null,
        @SerializedName("m_rew_rev_l_ns")
        val rewardedRevenueLastNs: List<Double>? = null,
        @SerializedName("m_ban_rev_all")
        val bannerRevenueAll: List<Double>? = null,
        @SerializedName("m_int_rev_all")
        val interstitialRevenueAll: List<Double>? = null,
        @SerializedName("m_rew_rev_all")
        val rewardedRevenueAll: List<Double>? = null,
        @SerializedName("m_ban_timeout")
        val bannerLoadTime: List<Int>? = null,
        @SerializedName("m_int_timeout")
        val interstitialLoadTime: List<Int>? = null,
        @SerializedName("m_rew_timeout")
        val rewardedLoadTime: List<Int>? = null,
        @SerializedName("m_app_time_s")
        val appTimeSec: List<Int>? = null,
        @SerializedName("m_session_time_ns")
        val sessionTimeNS: List<Int>? = null,
        @SerializedName("m_ban_cpm")
        val bannerCpm: List<Double>? = null,
        @SerializedName("m_int_cpm")
        val interstitialCpm: List<Double>? = null,
        @SerializedName("m_rew_cpm")
        val rewardedCpm: List<Double>? = null,
        @SerializedName("m_ban_cpm_ns")
        val bannerCpmNs: List<Double>? = null,
        @SerializedName("m_int_cpm_ns")
        val interstitialCpmNs: List<Double>? = null,
        @SerializedName("m_rew_cpm_ns")
        val rewardedCpmNs: List<Double>? = null,
        @SerializedName("m_ban_cache_ns")
        val bannerCacheCountNs: List<Int>? = null,
        @SerializedName("m_int_cache_ns")
        val interstitialCacheCountNs: List<Int>? = null,
        @SerializedName("m_rew_cache_ns")
        val rewardedCacheCountNs: List<Int>? = null,
        @SerializedName("m_ban_cache_cpm")
        val bannerCacheCpm: List<Double>? = null,
        @SerializedName("m_int_cache_cpm")
        val interstitialCacheCpm: List<Double>? = null,
        @SerializedName("m_rew_cache_cpm")
        val rewardedCacheCpm: List<Double>? = null,
        @SerializedName("m_day_n")
        val day: List<Int>? = null,
        @SerializedName("m_eng_source")
        val attributionBy: List<String>? = null,
    )
}
