/*
 * Decides whether a Play Billing purchase is genuine by checking its original JSON and signature
 * against the license key through Security.verifyPurchase. A purchase that lists the
 * android.test.purchased product passes without this check, but only in a debuggable build. Any
 * throwable from the check is logged at SEVERE when logging is enabled, and the purchase then
 * counts as invalid.
 */
package billing2

import android.app.Application
import com.android.billingclient.api.Purchase
import java.util.logging.Level
import unnamed.DebugUtils
import unnamed.Logging2

class PurchaseValidator(
    private val application: Application,
    private val licenseKey: String
) {

    // Used to check if the purchase is valid.
    fun isPurchaseValid(purchase: Purchase): Boolean = when {
        // Always return true for test product
        isTestProduct(purchase) -> true
        // Checks the purchase with LicenseKey
        else -> try {
            Security.verifyPurchase(licenseKey, purchase.originalJson, purchase.signature)
        } catch (t: Throwable) {
            val log = Logging2.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "Got an exception trying to validate a purchase", t)
            }
            false
        }
    }

    private fun isTestProduct(purchase: Purchase) =
        purchase.products
            .contains("android.test.purchased") &&
            DebugUtils.isDebuggable(application)
}
