/*
 * Gson data-transfer object for the ads configuration JSON, mapping each snake_case key to a field
 * through @SerializedName. Every field is nullable and defaults to null, so keys missing from the
 * JSON leave their field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "enabled" flag is read as a nullable Int rather than a Boolean, so callers must interpret
 * its numeric value themselves.
 */
data class AdsConfigDto(
    @SerializedName("enabled") val isEnabled: Int? = null,
    @SerializedName("banner") val bannerConfig: BannerConfigDto? = null,
    @SerializedName("interstitial") val interstitialConfig: InterstitialConfigDto? = null,
    @SerializedName("rewarded") val rewardedConfig: RewardedConfigDto? = null,
    @SerializedName("networks") val networksConfig: List<ConfigEntry>? = null,
    @SerializedName("cross_promo") val crossPromoAdsConfig: CrossPromoConfigDto? = null,
    @SerializedName("analytics_events") val analyticsConfig: AnalyticsEventsDto? = null,
    @SerializedName("testing") val testingConfig: TestingConfigDto? = null,
    @SerializedName("safety") val safetyConfig: SafetyConfigDto? = null,
    @SerializedName("ad_attribution") val adAttribution: AdAttributionDto? = null
)
