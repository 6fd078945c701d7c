package unnamed

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.logging.Level

class BillingPurchaseManager(application: Application, build: String, properties: LinkedHashMap<String, Any>) : PurchasesUpdatedListener {
    val configStore: ServiceLocator = ServiceLocator.instanceProvider.get()

    val purchaseRepository: AppComponents = AppComponents.instanceProvider.get()

    val scope: CoroutineScope = ContextUtils.scopeOf(BinaryInvoker.newJob() + Defaults2.background + KeyedContextElement(ErrorHandler.KEY, 12))

    val billingClientWrapper: StateCoordinator = StateCoordinator(application, build, this)

    /** Acknowledges the given purchases through the billing client. */
    fun acknowledgePurchases(list: List<Purchase>) {
        val client = this.billingClientWrapper.target
        // An empty list returns before logging or launching anything.
        if (list.isEmpty()) {
            return
        }
        val log = Logging2.billingLog
        if (log.enabled) {
            log.logger.log(Level.INFO, "Acknowledge Purchases: $list")
        }
        val source = PurchaseFlowStep(list, 16)
        val firstStep = PurchaseFlowStep(source, 1)
        val secondStep = PurchaseFlowStep(firstStep, 2)
        val acknowledgeFlow = TaggedFlow(secondStep, client, 0)
        val eachAction = UnityEventCoroutine(2, null, 1)
        val observedFlow = ChannelLauncher(acknowledgeFlow, eachAction, 3)
        val errorHandler = UnityEventHandler1(3, null, 2)

        // Launched in AppScope rather than scope, so cancelPendingWork does not stop an
        // acknowledgement already in progress.
        CoroutineLauncher.launchIn(ContentFlowDispatcher(observedFlow, errorHandler, 4), AppScope)
    }



    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val log = Logging2.billingLog
        if (log.enabled) {
            log.logger.log(Level.INFO, "Purchases Updated: status[${result.responseCode}], purchases[$purchases]")
        }
        val responseCode = result.responseCode
        val wrapper = this.billingClientWrapper
        // Non-OK codes skip verification entirely; only the result is forwarded, and purchases are
        // ignored.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val verifiedPurchases: MutableList<Purchase> = ArrayList()
            // A null list with OK still republishes the stored purchases below.
            purchases?.let { loopPurchases@ for (purchase in purchases) {
                if (wrapper.purchaseVerifier.isValid(purchase)) {
                    val verifiedLog = Logging2.billingLog
                    if (verifiedLog.enabled) {
                        verifiedLog.logger.log(Level.INFO, "Got a verified purchase: $purchase")
                    }
                    verifiedPurchases.add(purchase)
                    AppScope.launch(block = BillingEventTask(wrapper.purchaseEvents, null, purchase, 17))
                } else {
                    val invalidLog = Logging2.billingLog
                    if (invalidLog.enabled) {
                        invalidLog.logger.log(Level.WARNING, "Got an invalid purchase: $purchase")
                    }
                }
            } }

            // Runs before the stored purchases are appended, so only purchases verified in this
            // callback are acknowledged.
            acknowledgePurchases(verifiedPurchases)
            val store = wrapper.purchaseStore
            // The store receives this callback's verified purchases followed by those it already
            // held.
            verifiedPurchases.addAll(store.purchases.value)
            AppScope.launch(block = BillingEventTask(store, verifiedPurchases, null, 19))
            return
        }
        AppScope.launch(block = BillingEventTask(wrapper.purchaseEvents, null, result, 16))
    }




    fun cancelPendingWork() {
        // Cancels only the children, so the scope's own Job stays active and can take new work.
        val job = scope.coroutineContext[Job]
        job?.children?.let { for (child in it) {
            child.cancel(null)
        } }
    }

    suspend fun queryPurchases(s: String): Unit {
        // Metadata is stored before the refetch so the query that follows runs after it.
        this.billingClientWrapper.metadataStore.putMetadata(s)
        this.fetchAndSyncPurchases()
    }

    suspend fun fetchAndSyncPurchases(): Unit {
        val result = runCatching {
            this.billingClientWrapper.purchaseQuery.queryAll()
        }
        // On failure nothing is cached; the error is logged at SEVERE and not rethrown.
        if (result.isSuccess) {
            val verified = result.getOrThrow()
            withContext(Defaults2.foreground) {
                purchaseRepository.cacheAll(verified)
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val log = Logging2.billingLog
            if (log.enabled) {
                log.logger.log(Level.SEVERE, error.message ?: "", error)
            }
        }
    }

    init {
        // Copied into settings before the connection coroutine is launched.
        this.billingClientWrapper.purchaseStore.settings.putAll(properties)
        AppScope.launch {
            billingClientWrapper.connectWithExponentialBackoff(0, this@BillingPurchaseManager::fetchAndSyncPurchases)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: BillingPurchaseManager? = null


    }
}
