/*
 * Dispatches on b: 0 stores a selection into a MutableState, and any other b reacts to a fetched
 * vendor list by marking GDPR consent as accepted.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState

import gdpr.ConsentStatus
import gdpr.GdprConsentManager

import log.ConsentLog

import java.util.logging.Level

import app.consent.vendorlist.VendorListData

class r0_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> SelectionContainerKt.f(c as MutableState<Selection?>, p1 as Selection)
            else -> {
                val manager = c as GdprConsentManager
                val vendorListData = p1 as VendorListData
                val log = ConsentLog.log
                if (log.isEnabled) log.logger.log(
                    Level.FINE,
                    "[GdprConsentManager] vendor list retrieved, creating acceptAll info"
                )
                // The accept-all cache is built from the fetched vendor list, while the GDPR info
                // comes from the manager's current params, not from the list.
                val acceptAllCache = manager.acceptAllFactory.create(vendorListData)
                val updatedGdprInfo = manager.gdprInfoFactory.create(manager.params.value)
                // The status is always ACCEPTED in this branch, and the list, cache and info go
                // together in a single update call.
                manager.update(ConsentStatus.ACCEPTED, vendorListData, acceptAllCache, updatedGdprInfo)
                Unit
            }
        }
    }
}
