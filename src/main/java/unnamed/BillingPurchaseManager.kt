/*
 * Connects the billing client to the engine. At construction it registers product types and
 * connects; afterwards it loads product details, runs purchase flows and consumes products,
 * reporting results as events on the wrapper or through UnityMessageDispatcher. As the
 * PurchasesUpdatedListener it checks each updated purchase with the wrapper's verifier, emits each
 * purchase or failure on purchaseEvents, acknowledges verified ones and merges them into the
 * stored purchases. purchase() waits on that same purchaseEvents stream, so the listener and a
 * pending flow meet there.
 */
package unnamed

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.logging.Level
import org.json.JSONArray
import org.json.JSONObject

class BillingPurchaseManager(application: Application, build: String, properties: Map<String, String>) : PurchasesUpdatedListener {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and the handler logs any
     * uncaught exception at SEVERE.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> Logging2.log.log(Level.SEVERE, "$e") })

    val billingClientWrapper: BillingClientWrapper = BillingClientWrapper(application, build, this)

    /** Acknowledges the given purchases through the billing client. */
    fun acknowledgePurchases(list: List<Purchase>) {
        // The client is read before the empty check; an empty list returns before anything is
        // logged or launched.
        val client = this.billingClientWrapper.target
        if (list.isEmpty()) {
            return
        }
        val log = Logging2.log
        if (log.enabled) {
            log.logger.log(Level.INFO, "Acknowledge Purchases: $list")
        }
        // Only purchased, not yet acknowledged purchases are sent. Pending or already acknowledged
        // ones appear in the log line but are skipped.
        val toAcknowledge = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }

        // Each acknowledgement is started in turn on AppScope, and its result code is only logged,
        // so a failed acknowledgement is not retried here.
        AppScope.launch {
            for (purchase in toAcknowledge) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                client.acknowledgePurchase(params) { result ->
                    log.logger.log(Level.INFO, "Acknowledged ${purchase.products}: ${result.responseCode}")
                }
            }
        }
    }



    /**
     * An OK result is handled purchase by purchase. Any other code, such as a cancelled flow, is
     * emitted as a single BillingResult, so a waiting purchase() ends with that code.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val log = Logging2.log
        if (log.enabled) {
            log.logger.log(Level.INFO, "Purchases Updated: status[${result.responseCode}], purchases[$purchases]")
        }
        val responseCode = result.responseCode
        val wrapper = this.billingClientWrapper
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val verifiedPurchases: MutableList<Purchase> = ArrayList()
            // A null purchase list with OK emits nothing on purchaseEvents.
            purchases?.let { loopPurchases@ for (purchase in purchases) {
                if (wrapper.purchaseVerifier.isPurchaseValid(purchase)) {
                    val verifiedLog = Logging2.log
                    if (verifiedLog.enabled) {
                        verifiedLog.logger.log(Level.INFO, "Got a verified purchase: $purchase")
                    }
                    verifiedPurchases.add(purchase)
                    // The event is emitted as a Purchase, which purchase() reads as success
                    // because it is not a BillingResult.
                    AppScope.launch { wrapper.purchaseEvents.emit(purchase) }
                } else {
                    val invalidLog = Logging2.log
                    if (invalidLog.enabled) {
                        invalidLog.logger.log(Level.WARNING, "Got an invalid purchase: $purchase")
                    }
                    // A refused purchase ends the pending buy as a failed flow does.
                    val refused = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build()
                    AppScope.launch { wrapper.purchaseEvents.emit(refused) }
                }
            } }

            // Only verified purchases are acknowledged. Stored purchases are appended after this
            // call, so they are saved but not acknowledged again.
            acknowledgePurchases(verifiedPurchases)
            val store = wrapper.settings
            // Example: two verified and three stored purchases give a list of five, saved whole;
            // this method removes no duplicates between them.
            verifiedPurchases.addAll(store.purchases.value)
            AppScope.launch { store.savePurchases(verifiedPurchases) }
            return
        }
        AppScope.launch { wrapper.purchaseEvents.emit(result) }
    }




    /**
     * Cancels each child of the scope's job but not the job itself, so the scope can still launch;
     * coroutines on AppScope are not touched.
     */
    fun cancelPendingWork() {
        val job = scope.coroutineContext[Job]
        job?.children?.let { for (child in it) {
            child.cancel(null)
        } }
    }

    suspend fun fetchAndSyncPurchases(): Unit {
        // Errors from queryAll are caught, so a failed read is only logged. On success, the result
        // is saved on the main thread.
        val result = runCatching {
            this.billingClientWrapper.queryAll()
        }
        if (result.isSuccess) {
            val verified = result.getOrThrow()
            withContext(Dispatchers.Main) {
                billingClientWrapper.settings.savePurchases(verified)
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val log = Logging2.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, error.message ?: "", error)
            }
        }
    }

    /** Loads the products' details for the engine; a failure sends ESProductsRequestFailed. */
    suspend fun loadProducts(types: Map<String, String>) {
        val wrapper = this.billingClientWrapper
        // The types are kept even if the query below fails, so a later purchase() can look up a
        // product's type.
        wrapper.settings.skuTypes.putAll(types)
        val event = try {
            val products = JSONArray()
            // Each product's details go through toJson and into a single array under products.
            wrapper.queryProducts(types).forEach { products.put(it.toJson()) }
            TrackedEvent("ESProductsRequestFinished").apply { params["products"] = products }
        } catch (e: Exception) {
            TrackedEvent("ESProductsRequestFailed", ErrorMapper.map(e))
        }
        wrapper.events.emit(event)
    }

    /**
     * Launches the billing flow for the product. A product that can't be had sends ESBuyFailed; a
     * flow that fails or ends without a purchase sends ESPaymentTransactionFailed. A purchase
     * reaches the engine with the stored purchases.
     */
    suspend fun purchase(activity: Activity, offerToken: String, productId: String) {
        val wrapper = this.billingClientWrapper
        val client: BillingClient
        val details: ProductDetails
        try {
            client = wrapper.ensureConnected()
            // first() throws on an empty result, so an unknown product ends in ESBuyFailed, as a
            // connection failure does.
            details = wrapper.queryProducts(mapOf(productId to wrapper.settings.typeOf(productId))).first()
        } catch (e: Exception) {
            Logging.log.log(Level.SEVERE, "Could not buy $productId: $e")
            UnityMessageDispatcher.send("ESBuyFailed", JSONObject().toString())
            return
        }
        coroutineScope {
            // Listening starts before the flow is launched, so its result can't be missed.
            val outcome = async(start = CoroutineStart.UNDISPATCHED) { wrapper.purchaseEvents.first() }
            val failure = try {
                PurchaseFlowAction(activity, details, offerToken).launchBillingFlow(client)
                (outcome.await() as? BillingResult)?.let { ErrorCode(it.responseCode) }
            } catch (e: Exception) {
                // coroutineScope waits for its children, so without this cancel the call would
                // hang until some later event arrived.
                outcome.cancel()
                ErrorMapper.map(e)
            }
            if (failure != null) {
                wrapper.events.emit(PaymentTransactionFailedException(productId, failure))
            }
        }
    }

    /** Consumes the owned purchase of the product, then reads the purchases again. */
    suspend fun consume(productId: String) {
        val wrapper = this.billingClientWrapper
        // Purchases are read again after consuming, so the stored list follows the billing
        // client's current state.
        PurchaseConsumer(wrapper.settings, wrapper, wrapper.events).consumeProduct(productId)
        fetchAndSyncPurchases()
    }

    /**
     * Builds the JSON sent to the engine for one product. A one-time product gets price fields,
     * and a subscription gets an offers array.
     */
    private fun ProductDetails.toJson(): JSONObject = JSONObject()
        .put("productId", productId)
        .put("type", productType)
        .put("title", title)
        .put("name", name)
        .put("description", description)
        .apply {
            oneTimePurchaseOfferDetails?.let {
                put("price", it.formattedPrice)
                put("priceAmountMicros", it.priceAmountMicros)
                put("priceCurrencyCode", it.priceCurrencyCode)
            }
            subscriptionOfferDetails?.let { offers ->
                put("offers", JSONArray(offers.map { offer ->
                    val phase = offer.pricingPhases.pricingPhaseList.lastOrNull()
                    JSONObject()
                        .put("offerToken", offer.offerToken)
                        .put("basePlanId", offer.basePlanId)
                        .put("price", phase?.formattedPrice)
                        .put("billingPeriod", phase?.billingPeriod)
                }))
            }
        }

    init {
        // The init block runs after the property initializers, so the wrapper exists here, and
        // types from properties are registered before any connection starts.
        this.billingClientWrapper.settings.skuTypes.putAll(properties)
        AppScope.launch {
            // The connection gets 0 and fetchAndSyncPurchases as a function reference, and runs on
            // AppScope, not on this class's scope.
            billingClientWrapper.connectWithExponentialBackoff(0, this@BillingPurchaseManager::fetchAndSyncPurchases)
        }
    }

    companion object {
        /**
         * Volatile makes an instance set on one thread visible to others; JvmField exposes it to
         * Java as a plain static field.
         */
        @Volatile
        @JvmField
        var instance: BillingPurchaseManager? = null


    }
}
