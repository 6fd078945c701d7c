/*
 * Pairs the vendor-list and ads-partner state info behind a consent status; either may be null.
 * deepCopy rebuilds both parts instead of sharing the data class's references.
 */
package consent3

import adspartners.AdsPartnerListStateInfo
import app.consent.vendorlist.VendorListStateInfo

data class GdprConsentStateInfo(
    val vendorListStateInfo: VendorListStateInfo? = null,
    val adsPartnerListStateInfo: AdsPartnerListStateInfo? = null,
) {
    /**
     * Null parts stay null; the specification version and the version are passed through as
     * values, and each bit set goes through its own copy().
     */
    fun deepCopy() = GdprConsentStateInfo(
        vendorListStateInfo = vendorListStateInfo?.run {
            VendorListStateInfo.create(
                specificationVersion,
                version,
                purposes.copy(),
                legIntPurposes.copy(),
                vendors.copy(),
                disclosedVendors?.copy(),
                legIntVendors.copy()
            )
        },
        adsPartnerListStateInfo = adsPartnerListStateInfo?.run {
            // toMap gives a new map, but the values in it are the same objects as in the original.
            AdsPartnerListStateInfo(partners.toMap())
        },
    )
}
