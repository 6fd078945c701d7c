package unnamed

import com.android.billingclient.api.Purchase

/** A billing event about one purchase that went through. */
class SuccessEvent(name: String, val purchase: Purchase) : BillingEvent(name)
