package com.lorrafen.billing.settings

import com.android.billingclient.api.Purchase
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps the generic List<Purchase> type for Gson at runtime.
 */
internal class `BillingSettings$purchases$1` : TypeToken<List<Purchase>>()
