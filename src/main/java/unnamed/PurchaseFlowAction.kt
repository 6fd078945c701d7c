/*
 * Launches the Google Play Billing purchase flow for one product, optionally with a subscription
 * offer. It builds the flow parameters, checks that the activity and client are still available,
 * runs the launch on the main thread and turns any non-OK response into an exception.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import java.lang.ref.WeakReference
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseFlowAction(activity: Activity, val productDetails: ProductDetails, val offerToken: String) {
    /**
     * Only a weak reference to the activity is held, so this action keeps no activity alive;
     * checkNotNull throws IllegalStateException if it has been collected.
     */
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    suspend fun launchBillingFlow(client: BillingClient): Any? {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply {
                // The offer token goes only on products whose type is not "inapp", and only when
                // it is not blank.
                if (productDetails.productType != "inapp" && !offerToken.isBlank()) {
                    setOfferToken(offerToken)
                }
            }.build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        val activity = checkNotNull(activityRef.get())

        val log = Logging.log
        if (log.enabled) {
            log.logger.log(
                Level.CONFIG,
                "[PurchaseFlowAction] subscribe, launch billing flow: productInfo($productDetails)"
            )
        }
        if (!client.isReady) {
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[PurchaseFlowAction] billing client is not ready, abort launch billing flow")
            }
            // A client that is not ready fails before launching, mapped through ErrorMapper with
            // code -1.
            throw ErrorMapper.toException(-1)
        }
        // The launch call is made on Dispatchers.Main, whatever dispatcher the caller uses.
        val billingResult = withContext(Dispatchers.Main) {
            client.launchBillingFlow(activity, params)
        }
        val resultLog = Logging.log
        if (resultLog.enabled) {
            resultLog.logger.log(Level.FINE, "[PurchaseFlowAction] subscribe, billingResult($billingResult)")
        }
        // Code 0 is BillingResponseCode.OK; every other code, user cancellation included, becomes
        // an exception.
        if (billingResult.responseCode != 0) {
            throw ErrorMapper.toException(billingResult.responseCode)
        }

        return Unit
    }
}
