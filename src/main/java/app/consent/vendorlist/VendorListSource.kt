/*
 * Exposes five IdSet values describing a vendor list.
 */
package app.consent.vendorlist

import storage.IdSet

internal interface VendorListSource {

    val vendorCount: IdSet
    val vendorListVersion: IdSet
    val purposes: IdSet
    val specialFeatures: IdSet
    val stacks: IdSet
}
