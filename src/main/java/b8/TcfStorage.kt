package b8

import android.content.SharedPreferences

/**
 * The IAB TCF keys in the app's default preferences, where ad SDKs read them.
 */
class TcfStorage(private val preferences: SharedPreferences) {

    fun writeAccepted(gdprApplies: Boolean) {
        preferences.edit()
            .putInt("IABTCF_gdprApplies", if (gdprApplies) 1 else 0)
            .putInt("IABTCF_CmpSdkID", CMP_SDK_ID)
            .putInt("IABTCF_CmpSdkVersion", CMP_SDK_VERSION)
            .putInt("IABTCF_PolicyVersion", POLICY_VERSION)
            .putString("IABTCF_PurposeConsents", "1".repeat(PURPOSES))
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
