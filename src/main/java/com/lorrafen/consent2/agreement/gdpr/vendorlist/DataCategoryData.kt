/*
 * Parcelable pair of a data category's id and name, with a compact toString label.
 */
package com.lorrafen.consent2.agreement.gdpr.vendorlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCategoryData(val categoryId: Int, val categoryName: String) : Parcelable {

    override fun toString(): String = "DataCategoryData(id=$categoryId, name=$categoryName)"
}
