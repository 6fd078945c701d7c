package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Consumes one purchase by its token, so the product can be bought again. */
class ConsumeAction(private val purchaseToken: String) {

    /** Any response other than OK is thrown as the mapped exception. */
    suspend fun consumePurchase(client: BillingClient): String =
        suspendCancellableCoroutine { continuation ->
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            client.consumeAsync(params) { result, token ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(token)
                } else {
                    continuation.resumeWithException(ErrorMapper.toException(result.responseCode))
                }
            }
        }
}
