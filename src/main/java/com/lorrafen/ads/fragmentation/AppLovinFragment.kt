/*
 * Plugs AppLovin into the shared ad-network base. It lists the MoPub adapter class names for
 * banner, interstitial and rewarded video, and passes boolean consent to AppLovin's privacy
 * settings. When the network is disabled, it removes the AppLovin adapter configuration from the
 * MoPub SDK builder.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinPrivacySettings
import com.lorrafen.ads.AdNetwork
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.AppLovinAdapterConfiguration
import com.mopub.mobileads.AppLovinBanner
import com.mopub.mobileads.AppLovinInterstitial
import com.mopub.mobileads.AppLovinRewardedVideo

@Keep
internal class AppLovinFragment(context: Context) : BaseAdNetworkFragment(context) {

    override val adNetwork: AdNetwork = AdNetwork.APPLOVIN
    /**
     * KClass.qualifiedName is nullable in Kotlin, so the list is typed List<String?>.
     */
    override val moPubAdapters: List<String?> = listOf(
        AppLovinBanner::class.qualifiedName,
        AppLovinInterstitial::class.qualifiedName,
        AppLovinRewardedVideo::class.qualifiedName
    )
    override val boolConsentConsumer: (Boolean) -> Unit = { hasConsent ->
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, context)
    }

    override fun modifyMoPubAdapterConfiguration(
        enabled: Boolean,
        builder: SdkConfiguration.Builder
    ): SdkConfiguration.Builder = builder.apply {
        // When enabled, the builder comes back unchanged.
        if (enabled.not()) {
            removeAdditionalNetwork(AppLovinAdapterConfiguration::class.java.name)
        }
    }
}
