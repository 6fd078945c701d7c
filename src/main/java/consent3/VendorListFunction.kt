/*
 * Variant 0 wraps a vendor list in an Option; any other variant only logs the server version
 * change at FINE and returns Unit.
 */
package consent3

import app.consent.vendorlist.VendorListData
import common.Option
import consentlog.ConsentLog
import java.util.logging.Level

class VendorListFunction(val variant: Int) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any = when (variant) {
        // A null value fails the non-null cast, so variant 0 needs a loaded list.
        0 -> Option(value as VendorListData)
        else -> {
            // The version may be null, in which case it is logged as "version=null".
            val version = value as Int?
            val logger = ConsentLog.logger
            if (logger.enabled) {
                logger.javaLogger.log(Level.FINE, "[VendorList] server version changed, version=$version")
            }
            Unit
        }
    }
}
