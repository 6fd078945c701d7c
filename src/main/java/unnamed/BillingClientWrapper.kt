package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import billing2.PurchaseValidator
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lorrafen.billing.settings.BillingSettings
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The Play Billing client with what the store keeps around it: the stored purchases ([settings]),
 * the events for the engine, the purchase results of the billing flow and the purchase check.
 */
class BillingClientWrapper(application: Application, licenseKey: String, listener: PurchasesUpdatedListener) {

    @JvmField val target: BillingClient = newClient(application, listener)

    @JvmField val settings = BillingSettings(application)

    /** Events for the engine. */
    @JvmField val events = MutableSharedFlow<BillingEvent>(extraBufferCapacity = 64)

    /** What the billing flow ended with: a verified [Purchase] or a failed [BillingResult]. */
    @JvmField val purchaseEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    @JvmField val purchaseVerifier = PurchaseValidator(application, licenseKey)

    private val connection = Mutex()

    /** Connects if needed; a failed connection is thrown as the mapped exception. */
    suspend fun ensureConnected(): BillingClient {
        val code = connect().responseCode
        if (code != BillingResponseCode.OK) throw ErrorMapper.toException(code)
        return target
    }

    /** Tries to connect [MAX_ATTEMPTS] times, waiting twice as long after each failure. */
    suspend fun connectWithExponentialBackoff(attempt: Int, onConnected: suspend () -> Unit) {
        val result = connect()
        if (result.responseCode == BillingResponseCode.OK) {
            onConnected()
            return
        }
        Logging.log.log(Level.WARNING, "Billing connection failed: $result")
        if (attempt + 1 >= MAX_ATTEMPTS) return
        delay(RETRY_DELAY_MS shl attempt)
        connectWithExponentialBackoff(attempt + 1, onConnected)
    }

    /** The owned purchases that pass the purchase check, subscriptions first. */
    suspend fun queryAll(): List<Purchase> {
        val client = ensureConnected()
        val purchases = queryPurchases(client, BillingClient.ProductType.SUBS) +
            queryPurchases(client, BillingClient.ProductType.INAPP)
        return purchases.filter(purchaseVerifier::isPurchaseValid)
    }

    /** The details of the products, by product id and type ("inapp" or "subs"). */
    suspend fun queryProducts(types: Map<String, String>): List<ProductDetails> {
        val client = ensureConnected()
        // One query a product type, as the Play Store takes them.
        return types.entries.groupBy({ it.value }, { it.key }).flatMap { (type, ids) ->
            val products = ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
            suspendCancellableCoroutine<List<ProductDetails>> { continuation ->
                val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
                client.queryProductDetailsAsync(params) { result, details ->
                    if (result.responseCode == BillingResponseCode.OK) {
                        continuation.resume(details.productDetailsList)
                    } else {
                        continuation.resumeWithException(ErrorMapper.toException(result.responseCode))
                    }
                }
            }
        }
    }

    private suspend fun queryPurchases(client: BillingClient, type: String): List<Purchase> =
        suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
            client.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    continuation.resumeWithException(ErrorMapper.toException(result.responseCode))
                }
            }
        }

    private suspend fun connect(): BillingResult = connection.withLock {
        if (target.isReady) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        }
        suspendCancellableCoroutine { continuation ->
            target.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onBillingServiceDisconnected() {
                    Logging.log.log(Level.INFO, "Billing service disconnected")
                }
            })
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 5
        const val RETRY_DELAY_MS = 1_000L

        /** The Play Store's billing service, or the stand-in where no Play Store answers. */
        fun newClient(context: Context, listener: PurchasesUpdatedListener): BillingClient {
            val service = Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending")
            if (context.packageManager.queryIntentServices(service, 0).isEmpty()) {
                return PlayStoreBillingClient(listener)
            }
            return BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
    }
}
