package unnamed

import com.android.billingclient.api.BillingClient

/** Turns billing response codes into exceptions and back. */
object ErrorMapper {
    /** A failure that is no billing response counts as a generic ERROR. */
    @JvmStatic
    fun map(e: Throwable): ErrorCode =
        ErrorCode((e as? BillingException)?.code ?: BillingClient.BillingResponseCode.ERROR)

    @JvmStatic
    fun toException(code: Int): BillingException = BillingException(code)
}

class BillingException(val code: Int) : Exception("Billing response code $code")
