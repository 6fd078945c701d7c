/*
 * Builds the HTTP headers sent with the privacy settings page request from the installation id,
 * the advertising info and values read from the view model's providers. Because it is a function
 * of two arguments, the loader can wrap it as an RxJava BiFunction and zip both identifiers
 * straight into it.
 */
package app.privacy.ui

import app.consent.manager.ConsentManager
import app.device.AppDataProvider
import app.gdpr.isApplied
import app.gdpr.state.isNonPersonalized
import app.identification.UserIdProvider
import app.suppliers.Region
import app.suppliers.RegionProvider
import app.utils.LocaleUtils

import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdRequestHeadersBuilder(
    private val viewModel: PrivacySettingsViewModel
) : (String, AdvertisingIdClient.Info) -> Map<String, String> {

    override fun invoke(instanceId: String, advertisingInfo: AdvertisingIdClient.Info): Map<String, String> {
        val appDataProvider: AppDataProvider = viewModel.appDataProvider
        val consentManager: ConsentManager = viewModel.consentManager
        val regionProvider: RegionProvider = viewModel.regionProvider
        val userIdProvider: UserIdProvider = viewModel.userIdProvider
        // A mutable map is needed so that the CCPA header can be added afterwards in the also
        // block.
        return mutableMapOf(
            "Accept-Language" to LocaleUtils.getLanguage(appDataProvider.context),
            "X-Easy-Installation-Id" to instanceId,
            "X-Easy-Advertising-Id" to advertisingInfo.id,
            "X-Easy-EAID" to userIdProvider.eaid(),
            "X-Easy-EUID" to userIdProvider.euid(),
            "X-Easy-Applies" to regionProvider.getRegion().code.toString(),
            "X-Easy-LAT" to (if (advertisingInfo.isLimitAdTrackingEnabled) "1" else "0"),
            "X-Easy-Restart-Deeplink" to "lorrafen://launch_${appDataProvider.context.packageName}",
            "X-Easy-Module-Ver" to "5.31.0",
            "X-Easy-Module-Type" to "streamA",
            "X-Easy-OS-Ver" to viewModel.deviceInfo.osVersion,
            "x-easy-npa" to consentManager.gdpr().let { gdpr ->
                when {
                    // The header is 1 only when GDPR applies and the stored consent is
                    // non-personalized, so when GDPR does not apply it is 0 whatever the consent.
                    gdpr.isApplied() && isNonPersonalized(gdpr.state().value.consent) -> "1"
                    else -> "0"
                }
            },
        ).also { headers ->
            if (regionProvider.getRegion() == Region.US_CA) {
                headers["X-Easy-CCPA-DNSO"] =
                    if (consentManager.ccpa().state.doNotSell) "1" else "0"
            }
        }
    }
}
