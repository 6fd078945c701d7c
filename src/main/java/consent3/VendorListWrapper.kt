/*
 * Wraps a loaded vendor list in an Option; ConsentSyncController uses it to map the vendor list
 * loaded in its repair step.
 */
package consent3

import app.consent.vendorlist.VendorListData
import common.Option

class VendorListWrapper : (VendorListData) -> Option<VendorListData> {
    override operator fun invoke(it: VendorListData) = Option(it)
}
