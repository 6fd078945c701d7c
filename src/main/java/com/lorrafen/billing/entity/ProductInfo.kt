package com.lorrafen.billing.entity

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.SkuDetails
import org.json.JSONException

/**
 * Keeps the raw JSON, so the object parcels as one string and is rebuilt by SkuDetails parsing.
 */
class ProductInfo private constructor(private val json: String) : SkuDetails(json), Parcelable {

    constructor(skuDetails: SkuDetails) : this(skuDetails.originalJson)

    /**
     * A null string fails requireNotNull with IllegalArgumentException, which CREATOR does not
     * catch; only JSONException becomes null.
     */
    private constructor(parcel: Parcel) : this(requireNotNull(parcel.readString()))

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
