/*
 * Handles a loaded vendor list for reject-all. It logs at FINE, builds reject state info from the
 * list and the manager's current vendor-list state info, and then sets the manager to REJECTED
 * with that list, the reject info and ads partner info created with false.
 */
package consent3

import app.consent.vendorlist.VendorListData
import consentlog.ConsentLog
import java.util.logging.Level

class RejectAllHandler(val manager: GdprConsentManagerImpl) : (VendorListData?) -> Unit {
    override fun invoke(it: VendorListData?) {
        val logger = ConsentLog.logger
        if (logger.enabled) {
            logger.javaLogger.log(Level.FINE, "[GdprConsentManager] vendor list retrieved, creating reject info")
        }

        // A null list throws NullPointerException here, before updateState, so the manager's state
        // is left unchanged.
        val vendorListStateInfo = manager.vendorListStateInfoHelper.createRejectInfo(it!!, manager.vendorListStateInfo)
        manager.updateState(
            ConsentStatus.REJECTED,
            it,
            vendorListStateInfo,
            manager.adsPartnerListStateInfoFactory.create(manager.adsPartnerList.boolPartnerList, false),
        )
    }
}
