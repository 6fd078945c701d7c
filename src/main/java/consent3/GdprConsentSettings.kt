/*
 * Declares the stored GDPR consent values: IAB TCF and GPP strings, id bit sets for vendors and
 * purposes under consent and legitimate interest, vendor-list state-info versions, partner consent
 * maps and raw key access. disclosedVendors is the only mutable property and is nullable.
 */
package consent3

import agreement.AgreementSettings
import bitset.IdBitSet
import bitset.VendorBitSet
import common.Preference

interface GdprConsentSettings : AgreementSettings<ConsentStatus> {
    val gppSid: String
    val gppString: String
    val gdprApplies: Preference<Int>
    val tcString: Preference<String>
    val vendors: Preference<IdBitSet>
    val legIntVendors: Preference<IdBitSet>
    val purposes2: Preference<IdBitSet>
    val legIntPurposes: Preference<IdBitSet>
    val vendorListStateInfoSpecification: Preference<Int>
    val vendorListStateInfoVersion: Preference<Int>
    val boolPartnerConsent: Preference<*>
    val iabPartnerConsent: Preference<*>
    val cmpSdkVersion: Int
    var disclosedVendors: VendorBitSet?

    fun putAll(map: Map<String, Any>)
    fun putRawString(key: String, value: String)
    fun getInt(key: String): Int?
    fun setInt(value: Int, key: String)
    /**
     * Takes the key first, unlike setInt just above, which takes the value first.
     */
    fun setString(key: String, value: String)
    fun removeUspString()
    /**
     * The list may be null.
     */
    fun removeKeysExcept(keysToKeep: List<String>?)
}
