/*
 * Gson-mapped cross-promo settings: one config each for the main, rewarded and interstitial
 * placements, plus two cache-error thresholds, each field null when its key is missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CrossPromoConfigDto (
    @SerializedName("main")
    var mainConfig: PlacementConfigDto? = null,
    @SerializedName("rewarded")
    var rewardedConfig: PlacementConfigDto? = null,
    @SerializedName("interstitial")
    var interstitialConfig: PlacementConfigDto? = null,
    @SerializedName("cache_error_analytics_threshold")
    var cacheErrorAnalyticsThreshold: Int? = null,
    @SerializedName("cache_error_skip_threshold")
    var cacheErrorSkipThreshold: Int? = null,
)
