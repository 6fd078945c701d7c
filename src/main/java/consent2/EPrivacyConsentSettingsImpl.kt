/*
 * Stores consent state, the two analytics partner maps and an analytics list version in
 * preferences. State is saved as the decimal string of its numeric value. Each map getter calls
 * createSetting on every access, passing Gson and a TypeToken for Map<AnalyticsData, Boolean>.
 */
package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import consentcore.BaseConsentSettings

import prefs.Preference
import prefs.PreferenceImpl

import prefstore.PrefsStorage

internal class EPrivacyConsentSettingsImpl(
    storage: PrefsStorage,
    private val gson: Gson
) : BaseConsentSettings<ConsentState>(
    storage,
    ConsentState.UNKNOWN,
    object : PreferenceImpl.Converter<ConsentState> {
        override fun deserialize(string: String): ConsentState {
            // The stored string is matched to a state by number. A non-numeric string or a number
            // that matches no state reads as UNKNOWN.
            val n: Int? = string.toIntOrNull()
            return ConsentState
                .values()
                .firstOrNull { it.value == n }
                ?: ConsentState.UNKNOWN
        }

        override fun serialize(value: ConsentState): String =
            value.value.toString()
    }
), SettingsStorage {

    override val analyticsPartnerLegIntConsent: Preference<Map<AnalyticsData, Boolean>>
        get() = createSetting(
            "analyticsPartnerLegIntConsent",
            gson,
            object : TypeToken<Map<AnalyticsData, Boolean>>() {}
        )

    override val analyticsPartnerConsent: Preference<Map<AnalyticsData, Boolean>>
        get() = createSetting(
            "analyticsPartnerConsent",
            gson,
            object : TypeToken<Map<AnalyticsData, Boolean>>() {}
        )

    // This one is untyped and read directly from storage under the key analyticsListVersion.
    override val analyticsListVersion: Preference<*>
        get() = storage.preferences.preference(storage.key("analyticsListVersion"))
}
