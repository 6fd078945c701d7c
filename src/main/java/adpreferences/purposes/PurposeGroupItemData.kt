/*
 * Expandable group row of view type 4 that holds its child PurposeItemData list. Its stable id
 * hashes the type with id, so it stays the same when the title or the expansion changes.
 */
package adpreferences.purposes

import com.google.android.gms.common.internal.Objects
import oj.ExpandableItem
import oj.HeaderItem

data class PurposeGroupItemData(
    override var isExpanded: Boolean,
    var isSelected: Boolean?,
    val id: Int,
    val title: String,
    val description: String,
    val purposes: ArrayList<PurposeItemData>
) : HeaderItem(4), ExpandableItem {

    override val stableId: Int = Objects.hashCode(4, id)
}
