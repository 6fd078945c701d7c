/*
 * Bundles the Android context and the connection manager used for vendor list downloads.
 */
package app.consent.vendorlist

import android.content.Context

import network.ConnectionManager

class VendorListDependencies(
    val context: Context,
    val connectionManager: ConnectionManager,
)
