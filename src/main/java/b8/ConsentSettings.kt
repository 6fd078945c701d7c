package b8

import android.content.Context
import android.content.SharedPreferences
import agate.AgateState
import app.suppliers.EditSession
import e8.ConsentStatus
import org.json.JSONObject

/**
 * The consent states kept on the device: region and where it came from, the easy-consent, GDPR
 * and e-privacy answers, and whether the flow has ever been completed.
 */
class ConsentSettings(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("com.lorrafen.consent.SETTINGS", Context.MODE_PRIVATE)

    var region: EditSession
        get() = EditSession.fromId(preferences.getInt("region", EditSession.UNKNOWN.id))
        set(value) = preferences.edit().putInt("region", value.id).apply()

    /** 0 manual / local, 1 server. */
    var regionSource: Int
        get() = preferences.getInt("region_source", 0)
        set(value) = preferences.edit().putInt("region_source", value).apply()

    var serverGdprVendorListVersion: Int
        get() = preferences.getInt("serverGdprVendorListVersion", -1)
        set(value) = preferences.edit()
            .putInt("serverGdprVendorListVersion", value)
            .putInt("serverGdprVendorListSpecification", 3)
            .apply()

    var easyConsent: ConsentStatus
        get() = ConsentStatus.fromValue(preferences.getInt("easyConsentState", ConsentStatus.UNKNOWN.value))
        set(value) = preferences.edit().putInt("easyConsentState", value.value).apply()

    var gdprConsent: ConsentStatus
        get() = ConsentStatus.fromValue(preferences.getInt("gdprConsentState", ConsentStatus.UNKNOWN.value))
        set(value) = preferences.edit().putInt("gdprConsentState", value.value).putLong("gdprConsentLastModified", System.currentTimeMillis()).apply()

    /** When the GDPR answer was last set (ms), 0 before; the region request sends it as the TCF date. */
    val gdprConsentLastModified: Long get() = preferences.getLong("gdprConsentLastModified", 0L)

    var ePrivacyConsent: ConsentStatus
        get() = ConsentStatus.fromValue(preferences.getInt("ePrivacyConsentState", ConsentStatus.UNKNOWN.value))
        set(value) = preferences.edit().putInt("ePrivacyConsentState", value.value).apply()

    /** The e-privacy answer per analytics service, by its key; null until one is given. */
    var analyticsPartnerConsent: Map<String, Boolean>?
        get() = readMap("analyticsPartnerConsent")
        set(value) = writeMap("analyticsPartnerConsent", value)

    /** The legitimate-interest answer per analytics service that has legitimate-interest purposes. */
    var analyticsPartnerLegIntConsent: Map<String, Boolean>?
        get() = readMap("analyticsPartnerLegIntConsent")
        set(value) = writeMap("analyticsPartnerLegIntConsent", value)

    private fun readMap(key: String): Map<String, Boolean>? = preferences.getString(key, null)?.let { text ->
        val json = JSONObject(text)
        json.keys().asSequence().associateWith { json.getBoolean(it) }
    }

    private fun writeMap(key: String, value: Map<String, Boolean>?) {
        val editor = preferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, JSONObject(value).toString())
        editor.apply()
    }

    /** The opt-in answer, asked in opt-in regions. */
    var optInConsent: ConsentStatus
        get() = ConsentStatus.fromValue(preferences.getInt("optInConsentState", ConsentStatus.UNKNOWN.value))
        set(value) = preferences.edit().putInt("optInConsentState", value.value).putLong("optInConsentLastModified", System.currentTimeMillis()).apply()

    /** When the opt-in answer was last set (ms), 0 before; sent with the region request. */
    val optInConsentLastModified: Long get() = preferences.getLong("optInConsentLastModified", 0L)

    /** The age gate the consent server configures. */
    val agateSettings = AgateState(context.getSharedPreferences("com.lorrafen.consent.AGATE", Context.MODE_PRIVATE))

    val controller = ConsentController(this)

    var finalConsentProvided: Boolean
        get() = preferences.getBoolean("finalConsentProvided", false)
        set(value) = preferences.edit().putBoolean("finalConsentProvided", value).apply()
}
