/*
 * Holds one vendor's entry. Migration reads id, purposes and legIntPurposes, whose PurposeData ids
 * index the purpose bit sets. Retention and deletion timestamps may be null.
 */
package app.consent.vendorlist

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData

internal data class VendorData(
    val id: Int,
    val name: String,
    val purposes: ArrayList<PurposeData>,
    val specialPurposes: ArrayList<Int>,
    val features: ArrayList<Int>,
    val legIntPurposes: ArrayList<PurposeData>,
    val flexiblePurposes: ArrayList<Int>,
    val dataCategories: ArrayList<Int>,
    val storageRetention: Long?,
    val policyUrl: String,
    val legIntClaimUrl: String,
    val deletedTimestamp: Long?,
) {
}
