package b8

import android.content.SharedPreferences

/**
 * The IAB TCF keys in the app's default preferences, where ad SDKs read them.
 */
class TcfStorage(private val preferences: SharedPreferences) {

    /** All purposes accepted, and every vendor of the list ([vendorIds]) as a bit string by id. */
    fun writeAccepted(gdprApplies: Boolean, vendorIds: List<Int>, vendorList: VendorListCache? = null) =
        write(gdprApplies, (1..PURPOSES).toSet(), vendorIds.toSet(), vendorList)

    /**
     * The chosen purposes and vendors, each as a bit string by id (the first character is id 1),
     * and the TC string over the vendors of [vendorList].
     */
    fun write(gdprApplies: Boolean, purposes: Set<Int>, vendorIds: Set<Int>, vendorList: VendorListCache? = null) {
        val vendors = bits(vendorIds.maxOrNull() ?: 0, vendorIds)
        preferences.edit()
            .putInt("IABTCF_gdprApplies", if (gdprApplies) 1 else 0)
            .putInt("IABTCF_CmpSdkID", CMP_SDK_ID)
            .putInt("IABTCF_CmpSdkVersion", CMP_SDK_VERSION)
            .putInt("IABTCF_PolicyVersion", POLICY_VERSION)
            .putString("IABTCF_PurposeConsents", bits(PURPOSES, purposes))
            .putString("IABTCF_VendorConsents", vendors)
            .putString(
                "IABTCF_TCString",
                TcString.encode(
                    System.currentTimeMillis(),
                    vendorList?.vendorListVersion ?: 0,
                    vendorList?.vendorListLanguage ?: "EN",
                    purposes,
                    vendorIds,
                    vendorList?.vendorIds()?.toSet() ?: vendorIds,
                ),
            )
            .remove("IABUSPrivacy_String")
            .apply()
    }

    /** The purposes consented to, read back from IABTCF_PurposeConsents. */
    fun purposes(): Set<Int> = ids(preferences.getString("IABTCF_PurposeConsents", null))

    /** The vendors consented to, read back from IABTCF_VendorConsents. */
    fun vendors(): Set<Int> = ids(preferences.getString("IABTCF_VendorConsents", null))

    private fun bits(size: Int, ids: Set<Int>) = (1..size).joinToString("") { if (it in ids) "1" else "0" }

    private fun ids(bits: String?): Set<Int> =
        bits.orEmpty().withIndex().filter { it.value == '1' }.map { it.index + 1 }.toSet()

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
