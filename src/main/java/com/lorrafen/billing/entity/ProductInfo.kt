/*
 * Wraps Play Billing SkuDetails so it can travel in a Parcel, and adds derived subscription data.
 * The details JSON is the whole state: it is kept in a field, returned by getOriginalJson and
 * written to the parcel as one string, and CREATOR rebuilds the object by parsing that string
 * again. Helpers classify the subscription period, convert the free-trial period to days, and
 * spread the price over a week, month or year.
 */
package com.lorrafen.billing.entity

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.SkuDetails
import java.text.NumberFormat
import java.util.Currency
import org.json.JSONException

class ProductInfo private constructor(private val json: String) : SkuDetails(json), Parcelable {

    constructor(skuDetails: SkuDetails) : this(skuDetails.originalJson)

    /**
     * Reads back the single string that writeToParcel wrote. A null string fails here with
     * IllegalArgumentException instead of producing an empty product.
     */
    private constructor(parcel: Parcel) : this(requireNotNull(parcel.readString()))

    /** 100 weekly, 101 monthly, 102 annual, from the subscription period; 0 for any other. */
    val subscriptionType: Int
        get() = when (subscriptionPeriod) {
            "P1W", "P7D" -> 100
            "P1M" -> 101
            "P1Y", "P12M" -> 102
            else -> 0
        }

    /** A subscription of one of the three periods that the details screen describes. */
    val isValid: Boolean
        get() = type == "subs" && subscriptionType != 0

    /** Days of the free trial, 0 without one. */
    val trialPeriod: Int
        get() = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(freeTrialPeriod)
            ?.groupValues?.drop(1)?.map { it.toIntOrNull() ?: 0 }
            ?.let { (years, months, weeks, days) -> years * 365 + months * 30 + weeks * 7 + days } ?: 0

    /** The price of the subscription spread over a week, a month and a year. */
    val weeklyPrice: String get() = pricePer(52)
    val monthlyPrice: String get() = pricePer(12)
    val annualPrice: String get() = pricePer(1)

    private fun pricePer(periodsInYear: Int): String {
        // The price is first turned into a yearly amount and then divided with integer micros. For
        // example, a monthly price of 4990000 micros gives 59880000 a year, and dividing by 52
        // gives about 1.15 a week. Periods classed 0 are treated as weekly.
        val perYearMicros = priceAmountMicros * when (subscriptionType) { 101 -> 12; 102 -> 1; else -> 52 }
        val format = NumberFormat.getCurrencyInstance()
        // The currency comes from the product, while the number layout follows the device's
        // default locale.
        format.currency = Currency.getInstance(priceCurrencyCode)
        return format.format(perYearMicros / periodsInYear / 1_000_000.0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getOriginalJson(): String {
        return json
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo?> = object : Parcelable.Creator<ProductInfo?> {
            override fun createFromParcel(source: Parcel): ProductInfo? {
                // Only JSON errors become null. Other failures, such as the null-string check in
                // the parcel constructor, still throw.
                return try {
                    ProductInfo(source)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }

            override fun newArray(size: Int): Array<ProductInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
