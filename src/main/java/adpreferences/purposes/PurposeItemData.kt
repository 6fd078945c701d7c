/*
 * A purpose row of the ad preferences list: the purpose, whether its consent switch is on and
 * whether its details are open.
 */
package adpreferences.purposes

import com.google.android.gms.common.internal.Objects
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import oj.ExpandableItem
import oj.HeaderItem

/** View type 3: a purpose with its consent switch. */
class PurposeItemData(val purposeData: PurposeData, var isSelected: Boolean) : HeaderItem(3), ExpandableItem {
    override var isExpanded: Boolean = false

    /**
     * Mixes view type 3 with the purpose id, which keeps it apart from a special purpose row with
     * the same id.
     */
    override val stableId: Int = Objects.hashCode(3, purposeData.id)
}
