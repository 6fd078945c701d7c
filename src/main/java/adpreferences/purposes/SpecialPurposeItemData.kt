/*
 * A special purpose row: it can open to show its title and description, but it has no consent
 * switch.
 */
package adpreferences.purposes

import com.google.android.gms.common.internal.Objects
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import oj.ExpandableItem
import oj.HeaderItem

/** View type 5: a special purpose; it has no switch. */
class SpecialPurposeItemData(val purposeData: PurposeData) : HeaderItem(5), ExpandableItem {
    override var isExpanded: Boolean = false

    /**
     * Hashes view type 5 with the id, which keeps it apart from a purpose row with that id.
     */
    override val stableId: Int = Objects.hashCode(5, purposeData.id)

    val title: String get() = purposeData.title

    val description: String get() = purposeData.description
}
