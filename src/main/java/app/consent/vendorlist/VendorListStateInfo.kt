package app.consent.vendorlist

import bitset.EasyBitSet

/**
 * Immutable snapshot of the vendor-list version and its consent bit sets. Purpose sets are indexed
 * by purpose id and vendor sets by vendor id. Only disclosedVendors may be null, which happens
 * when migration starts from a state without it.
 */
data class VendorListStateInfo(
    val specificationVersion: Int,
    val version: Int,
    val purposes: EasyBitSet,
    val legIntPurposes: EasyBitSet,
    val vendors: EasyBitSet,
    val disclosedVendors: EasyBitSet?,
    val legIntVendors: EasyBitSet,
) {
    companion object {

        /**
         * Passes every argument straight to the constructor in declaration order, with no checks.
         */
        fun create(specificationVersion: Int,
                   version: Int,
                   purposes: EasyBitSet,
                   legIntPurposes: EasyBitSet,
                   vendors: EasyBitSet,
                   disclosedVendors: EasyBitSet?,
                   legIntVendors: EasyBitSet): VendorListStateInfo {
            return VendorListStateInfo(specificationVersion,
                    version,
                    purposes,
                    legIntPurposes,
                    vendors,
                    disclosedVendors,
                    legIntVendors)
        }
    }
}
