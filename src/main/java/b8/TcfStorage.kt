package b8

import android.content.SharedPreferences

/**
 * The IAB TCF keys in the app's default preferences, where ad SDKs read them.
 */
class TcfStorage(private val preferences: SharedPreferences) {

    /** All purposes accepted, and every vendor of the list ([vendorIds]) as a bit string by id. */
    fun writeAccepted(gdprApplies: Boolean, vendorIds: List<Int>) {
        val vendors = (1..(vendorIds.maxOrNull() ?: 0)).joinToString("") { if (it in vendorIds) "1" else "0" }
        preferences.edit()
            .putInt("IABTCF_gdprApplies", if (gdprApplies) 1 else 0)
            .putInt("IABTCF_CmpSdkID", CMP_SDK_ID)
            .putInt("IABTCF_CmpSdkVersion", CMP_SDK_VERSION)
            .putInt("IABTCF_PolicyVersion", POLICY_VERSION)
            .putString("IABTCF_PurposeConsents", "1".repeat(PURPOSES))
            .putString("IABTCF_VendorConsents", vendors)
            .remove("IABUSPrivacy_String")
            .apply()
    }

    fun gppSid(): String = preferences.getString("IABGPP_GppSID", null).orEmpty()

    /** Removes every IABTCF_ and IABGPP_ key. */
    fun clear() {
        val editor = preferences.edit()
        preferences.all.keys
            .filter { it.startsWith("IABTCF_") || it.startsWith("IABGPP_") }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        const val CMP_SDK_ID = 350
        const val CMP_SDK_VERSION = 380
        const val POLICY_VERSION = 5
        const val PURPOSES = 11
    }
}
