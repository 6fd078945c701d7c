/*
 * Consumes billing purchases through ConsumeAction on a connected client and reports each outcome
 * on a shared event flow. consumeProduct finds the purchase by product id and delegates to
 * consumePurchase. Failures are emitted as events before being rethrown, so listeners see them
 * before the caller does.
 */
package unnamed

import com.android.billingclient.api.Purchase
import com.lorrafen.billing.settings.BillingSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.logging.Level

class PurchaseConsumer(
    private val context: BillingSettings,
    private val clientProvider: BillingClientWrapper,
    private val eventEmitter: MutableSharedFlow<BillingEvent>,
) {
    suspend fun consumePurchase(purchase: Purchase) {
        // Connection errors from ensureConnected are caught here and reported like consume errors.
        runCatching {
            ConsumeAction(purchase.purchaseToken)
                .consumePurchase(clientProvider.ensureConnected())
        }.onSuccess {
            val log = Logging.log
            if (log.enabled) {
                log.logger.log(Level.FINE, "[ConsumeApi] Consumed ${purchase.products}")
            }
            eventEmitter.emit(SuccessEvent("ESConsumeTransactionFinished", purchase))
        }.onFailure { e ->
            val log = Logging.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "[ConsumeApi] consumeProduct error:$e")
            }
            // The failure event carries only the first product id of the purchase.
            val productId = purchase.products[0]
            eventEmitter.emit(
                PaymentTransactionFailedException(
                    "ESConsumeTransactionFailed",
                    ErrorMapper.map(e),
                    0
                ).apply { params["productId"] = productId }
            )
            // Rethrows after the event, so the caller still receives the original exception.
            throw e
        }
    }

    /**
     * Потребляет покупку по productId.
     * Находит соответствующую Purchase в [BillingSettings.purchases]
     * и вызывает [consumePurchase].
     * @throws NoSuchElementException если покупка не найдена
     */
    suspend fun consumeProduct(productId: String) {
        // Reads the current purchases list; when several contain the id, the first match is used.
        runCatching { context.purchases.value
                .firstOrNull { it.products.contains(productId) }
                ?: throw NoSuchElementException("Purchase not found for $productId")
        }.onSuccess {
            // A failure here is reported and rethrown inside consumePurchase and escapes
            // onSuccess, so the onFailure below runs only for a failed lookup and one failure
            // event is emitted.
            consumePurchase(it)
        }.onFailure { e ->
            val log = Logging.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "[ConsumeApi] consumeProduct error:$e")
            }
            eventEmitter.emit(
                PaymentTransactionFailedException(
                    "ESConsumeTransactionFailed",
                    5
                ).apply { params["productId"] = productId }
            )
            throw e
        }
    }
}
