/*
 * Stores GDPR consent data in two places. Agreement-specific values go through the inherited
 * settings object with its own keys, while IAB TCF, GPP and USP values are read and written by
 * their plain names in the shared PreferenceStore. One instance serves three interfaces, so
 * vendor-list and ads-partner code read the same stored values. Most getters build a new
 * Preference on each access; only disclosedVendors keeps a lazily built one. The status is stored
 * as its integer value written as a string.
 */
package consent3

import adspartners.AdsPartnerListSettings
import agreement.BaseAgreementSettings
import androidx.compose.foundation.text.m4_2
import app.consent.vendorlist.VendorListSettings
import bitset.IdBitSet
import bitset.IdBitSetConverter
import bitset.VendorBitSet
import com.lorrafen.consent2.agreement.gdpr.`GdprConsentSettingsImpl$boolPartnerConsent$1`
import com.lorrafen.consent2.agreement.gdpr.`GdprConsentSettingsImpl$iabPartnerConsent$1`
import com.google.gson.Gson
import common.ConvertedPreference
import common.Preference
import common.PreferenceStore
import errors.ErrorReporter
import scopedprefs.ScopedPreferences

class GdprConsentSettingsImpl(
    scopedPreferences: ScopedPreferences,
    val preferences: PreferenceStore,
    val gson: Gson,
) : BaseAgreementSettings<ConsentStatus>(scopedPreferences, ConsentStatus.UNKNOWN,
    object : ConvertedPreference.Converter<ConsentStatus> {
        /**
         * A non-numeric string gives a null int and an unused number matches no status, so both
         * "abc" and an unmatched number read back as UNKNOWN.
         */
        override fun deserialize(string: String) = string.toIntOrNull().let { int ->
            ConsentStatus.values().find { it.value == int } ?: ConsentStatus.UNKNOWN
        }
        /**
         * Writes the same integer that deserialize looks up, so every status survives a round
         * trip.
         */
        override fun serialize(value: ConsentStatus) = value.value.toString()
    }
), GdprConsentSettings, VendorListSettings, AdsPartnerListSettings {
    // Kept under the unscoped IAB TCF key name in the shared store, so any reader of that standard
    // key sees the same value.
    override val gdprApplies: Preference<Int> = preferences.intPreference("IABTCF_gdprApplies")
    override val tcString: Preference<String> = preferences.stringPreference("IABTCF_TCString")
    // Built once, on first access to disclosedVendors, and reused afterwards.
    val disclosedVendorsLazy = lazy(m4_2(scopedPreferences, 1))

    // The getter checks the scoped key first and returns null when it is absent, so the lazy
    // preference is never created just to read a missing value.
    @Suppress("UNCHECKED_CAST")
    override var disclosedVendors: VendorBitSet?
        get() = if (settings.store.sharedPreferences.contains(settings.key("disclosedVendors"))) (disclosedVendorsLazy.value as ConvertedPreference<VendorBitSet>).get() else null
        set(value) {
            // Assigning null does nothing, so a stored value cannot be cleared through this
            // setter.
            value?.let { (disclosedVendorsLazy.value as ConvertedPreference<VendorBitSet>).set(it) }
        }

    // Defaults to 2 when unset, matching vendorListSpecification below.
    override val vendorListStateInfoSpecification: Preference<Int>
        get() = settings.intPreference(2, "vendorListStateInfoSpecification")
    // Stored under the key "purposes", not "purposes2", with an empty IdBitSet as the default.
    override val purposes2: Preference<IdBitSet>
        get() = settings.objectPreference("purposes", IdBitSet(), IdBitSetConverter())
    override val vendorListStateInfoVersion: Preference<Int>
        get() = settings.intPreference(-1, "vendorListStateInfoVersion")
    // Both partner consent maps are stored as Gson JSON, using the generated type-token classes to
    // keep the generic type.
    override val boolPartnerConsent
        get() = gsonPreference("boolPartnerConsent", gson, `GdprConsentSettingsImpl$boolPartnerConsent$1`())
    override val iabPartnerConsent
        get() = gsonPreference("iabPartnerConsent", gson, `GdprConsentSettingsImpl$iabPartnerConsent$1`())

    // An absent key reads as 0, because getInt returns null for a missing key.
    override val cmpSdkVersion: Int
        get() = getInt("IABTCF_CmpSdkVersion") ?: 0

    // Both GPP values go through readString, which trims the key first and catches any exception
    // from get() as well as from the cast.
    override val gppString: String
        get() = readString("IABGPP_HDR_GppString")

    override val gppSid: String
        get() = readString("IABGPP_GppSID")

    /**
     * Returns an empty string when the stored value can't be read as a string.
     */
    fun readString(key: String) = preferences.stringPreference(key.trim()).let { sharedPreferencesValue ->
        runCatching { sharedPreferencesValue.get() as String }.getOrDefault("")
    }

    override val legIntPurposes: Preference<IdBitSet>
        get() = settings.objectPreference("legIntPurposes", IdBitSet(), IdBitSetConverter())
    override val legIntVendors: Preference<IdBitSet>
        get() = settings.objectPreference("legIntVendors", IdBitSet(), IdBitSetConverter())
    override val vendors: Preference<IdBitSet>
        get() = settings.objectPreference("vendors", IdBitSet(), IdBitSetConverter())

    // Unlike the default-taking intPreference calls, these read the store directly under the
    // scoped key and pass no default.
    override val vendorListLanguage: Preference<String>
        get() = settings.store.stringPreference(settings.key("vendorListLanguage"))
    override val adsPartnerListVersion: Preference<Int>
        get() = settings.store.intPreference(settings.key("adsPartnerListVersion"))
    // A version of -1 stands for unset, the same default used by vendorListStateInfoVersion.
    override val vendorListVersion: Preference<Int>
        get() = settings.intPreference(-1, "vendorListVersion")
    override val vendorListSpecification: Preference<Int>
        get() = settings.intPreference(2, "vendorListSpecification")
    override val vendorListRequestedLanguage: Preference<String>
        get() = settings.store.stringPreference(settings.key("vendorListRequestedLanguage"))
    override val vendorsCount: Preference<Int>
        get() = settings.store.intPreference(settings.key("vendorsCount"))

    // Checking contains first lets callers tell a missing key (null) apart from a stored 0.
    override fun getInt(key: String) = if (preferences.sharedPreferences.contains(key)) preferences.intPreference(key).get() as Int else null

    // No blank-key check and no trimming, unlike setString.
    override fun setInt(value: Int, key: String) = preferences.intPreference(key).set(value)

    // A blank key is ignored and the value is trimmed, so "  abc " is stored as "abc".
    override fun setString(key: String, value: String) {
        if (key.isNotBlank()) preferences.stringPreference(key).set(value.trim())
    }

    // Stores key and value exactly as given, with no trimming and no blank-key check.
    override fun putRawString(key: String, value: String) = preferences.stringPreference(key).set(value)

    // All entries go into one editor and are written together by the synchronous commit at the
    // end.
    override fun putAll(map: Map<String, Any>) {
        // Doubles are narrowed to Float, so 0.1 is saved as the nearest float; types that aren't
        // listed are saved as their toString text.
        preferences.sharedPreferences.edit().apply {
            map.forEach {
                // skip blank keys
                if (it.key.isNotBlank()) {
                    // A failure on one entry is reported and the loop moves on, so the other
                    // entries are still committed.
                    kotlin.runCatching {
                        when (it.value) {
                            is String -> putString(it.key, it.value as String)
                            is Long -> putLong(it.key, it.value as Long)
                            is Int -> putInt(it.key, it.value as Int)
                            is Boolean -> putBoolean(it.key, it.value as Boolean)
                            is Float -> putFloat(it.key, it.value as Float)
                            is Double -> putFloat(it.key, (it.value as Double).toFloat())
                            else -> putString(it.key, it.value.toString())
                        }
                    }.onFailure {
                        // The failure is wrapped as the cause of a new Exception with a fixed
                        // message before it is reported.
                        ErrorReporter.report(
                            Exception("AAM-5131").apply {
                                initCause(it)
                            }
                        )
                    }
                }
            }
        }.commit()
    }

    // Removes only the USP key; apply writes to disk asynchronously, although the in-memory value
    // is gone at once.
    override fun removeUspString() {
        preferences.sharedPreferences.edit().apply {
            remove("IABUSPrivacy_String")
            apply()
        }
    }

    // Keys are matched by exact name, so with keysToKeep ["IABTCF_TCString"] "IABTCF_gdprApplies"
    // is removed, while keys without either prefix, such as the USP key, are never touched.
    override fun removeKeysExcept(keysToKeep: List<String>?) {
        // Only IABGPP_ and IABTCF_ keys are candidates; a null keysToKeep keeps none of them.
        val keysToDelete = preferences.sharedPreferences.all
            .filterKeys { it.startsWith("IABGPP_") || it.startsWith("IABTCF_") }
            .keys
            .filterNot { keysToKeep.orEmpty().contains(it) }

        // The list of keys to delete is taken from a snapshot of all entries before the editor is
        // opened.
        preferences.sharedPreferences.edit().run {
            keysToDelete.forEach {
                remove(it)
            }
            apply()
        }
    }
}
