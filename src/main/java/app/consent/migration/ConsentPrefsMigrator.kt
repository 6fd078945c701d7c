/*
 * Copies consent values from a legacy SharedPreferences store into ConsentSettings, turning raw
 * booleans, ints, strings and longs into the typed states each setting expects. migrate reads each
 * legacy key on its own, so a missing key leaves its setting untouched while the other keys still
 * copy. After the copies it removes two IAB keys from the preferences returned by
 * PrefsUtils.getPrefs, and then sets settings.migrated to true.
 */
package app.consent.migration

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import app.consent.ConsentSettings
import app.suppliers.EditSession as Region
import app.suppliers.RegionSource

import d8.CcpaStatus as CcpaState
import e8.ConsentStatus as PurposeState
import e8.ConsentStatus as AdsState

import app.prefs.BasePrefsMigrator
import app.utils.PrefsUtils
import app.utils.getValueOrDefault
import app.consent.log.ConsentLogs

internal class ConsentPrefsMigrator(
    private val context: Context,
    private val settings: ConsentSettings
) : BasePrefsMigrator(context, ConsentLogs) {

    companion object {
        private const val PREFS_NAME = "com.lorrafen.consent.CONSENT_SETTINGS"

        // Legacy preference keys
        private const val KEY_GDPR_PASSED = "gdpr_passed"
        private const val KEY_GDPR_DETECTION = "gdpr_detection"
        private const val KEY_GDPR_STATE = "gdpr_state"

        private const val KEY_LIMIT_AD_TRACKING = "limit_ad_tracking"

        private const val KEY_CCPA_DATE = "ccpa_date"
        private const val KEY_CCPA_DNSO = "do_not_sell_option"

        private const val KEY_EASY_DATE = "consent_easy_date"
        private const val KEY_EASY_STATE = "consent_easy_state"

        private const val KEY_ADS_DATE = "consent_ads_date"
        private const val KEY_ADS_STATE = "consent_ads_state"
    }

    override fun getPrefsName(): String {
        return PREFS_NAME
    }

    /**
     * Each read passes null as the default, so an absent key yields null and its ?.let block is
     * skipped instead of overwriting the setting.
     */
    override fun migrate(preferences: SharedPreferences) {
        val ifaPrefs = PrefsUtils.getPrefs(context)

        preferences
            .getValueOrDefault<Boolean>(KEY_GDPR_PASSED, null)
            ?.let(settings.gdprPassed.state()::set)
        preferences
            .getValueOrDefault<Boolean>(KEY_LIMIT_AD_TRACKING, null)
            ?.let(settings.limitAdTracking.state()::set)
        // Legacy int codes map to regions: 0 to OTHER, 1 to EU and 2 to US_CA, while any other
        // number, such as 5, becomes UNKNOWN.
        preferences
            .getValueOrDefault<Int>(KEY_GDPR_STATE, null)
            ?.let { state ->
                settings.region.getRegion()
                    .set(
                        when (state) {
                            0 -> Region.OTHER
                            1 -> Region.EU
                            2 -> Region.US_CA
                            else -> Region.UNKNOWN
                        }
                    )
            }
        // Only the exact string no_response maps to MANUAL, and every other stored value is
        // treated as SERVER.
        preferences
            .getValueOrDefault<String>(KEY_GDPR_DETECTION, null)
            ?.let { detection ->
                settings.region.detection()
                    .set(
                        if (detection == "no_response") RegionSource.MANUAL else RegionSource.SERVER
                    )
            }
        // Only 1 counts as accepted here, so 0, -1 or any other value becomes UNKNOWN, unlike the
        // ads state below, where -1 maps to REJECTED.
        preferences
            .getValueOrDefault<Int>(KEY_EASY_STATE, null)
            ?.let {
                settings.easy.getState().set(
                    if (it == 1) PurposeState.ACCEPTED else PurposeState.UNKNOWN
                )
            }
        // The one legacy date seeds both the date and the last-modified timestamp, so after
        // migration the two start out equal.
        preferences
            .getValueOrDefault<Long>(KEY_EASY_DATE, null)
            ?.let {
                settings.easy.date().set(it)
                settings.easy.getLastModifiedTimestamp().set(it)
            }

        // The flag stores do-not-sell, so true means the user refused and maps to REJECTED, while
        // false maps to ACCEPTED.
        preferences.getValueOrDefault<Boolean>(KEY_CCPA_DNSO, null)
            ?.let { dnso ->
                settings.ccpa.getState().set(
                    if (dnso) CcpaState.REJECTED else CcpaState.ACCEPTED
                )
            }
        preferences
            .getValueOrDefault<Long>(KEY_CCPA_DATE, null)
            ?.let {
                settings.ccpa.date().set(it)
                settings.ccpa.getLastModifiedTimestamp().set(it)
            }

        // Three-way code: -1 is REJECTED, 1 is ACCEPTED, and 0 or any other value is UNKNOWN.
        preferences
            .getValueOrDefault<Int>(KEY_ADS_STATE, null)
            ?.let { state ->
                settings.ads.getState().set(
                    when (state) {
                        -1 -> AdsState.REJECTED
                        1 -> AdsState.ACCEPTED
                        else -> AdsState.UNKNOWN
                    }
                )
            }
        preferences
            .getValueOrDefault<Long>(KEY_ADS_DATE, null)
            ?.let {
                settings.ads.date().set(it)
                settings.ads.getLastModifiedTimestamp().set(it)
            }

        // These keys are removed from the preferences obtained through PrefsUtils, not from the
        // legacy store that was read above.
        ifaPrefs.edit {
            remove("IABConsent_SubjectToGDPR")
            remove("IABConsent_ConsentString")
        }

        // Set last, so the flag is written only after all the copies and the key removal above
        // have run without throwing.
        settings.migrated.state().set(true)
    }
}
