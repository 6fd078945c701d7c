/*
 * Expandable list row of view type 6 that wraps one PurposeData feature. Equality and hashing
 * cover both the expansion flag and the feature data, while the stable id uses only the type and
 * the feature id.
 */
package adpreferences.purposes

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import oj.ExpandableItem
import oj.HeaderItem

class FeatureItemData(val featureData: PurposeData) : HeaderItem(6), ExpandableItem {

    override var isExpanded: Boolean = false

    /**
     * This is fixed at construction, so toggling isExpanded changes equals but leaves stableId the
     * same.
     */
    override val stableId: Int = Objects.hashCode(6, featureData.id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureItemData) return false

        if (isExpanded != other.isExpanded) return false
        if (featureData != other.featureData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isExpanded.hashCode()
        result = 31 * result + featureData.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureItemData(isExpanded=$isExpanded, featureData=$featureData)"
    }

}
