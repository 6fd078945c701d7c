/*
 * Contract for deriving vendor-list consent bit sets: fresh full or minimal states, migration of
 * an earlier state under a consent state, and an update that accepts a missing earlier state.
 */
package app.consent.vendorlist

import consent3.ConsentState

internal interface VendorListStateFactory {

    fun createFull(vendorListData: VendorListData): VendorListStateInfo

    fun createMinimal(vendorListData: VendorListData): VendorListStateInfo

    fun migrate(state: ConsentState,
                lastVendorListState: VendorListStateInfo,
                currentVendorListData: VendorListData): VendorListStateInfo

    fun update(currentVendorListData: VendorListData,
               lastVendorListState: VendorListStateInfo?): VendorListStateInfo
}
