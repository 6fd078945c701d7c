package consent.partners

import oj.HeaderItem

/**
 * Header row of the partner list; checkbox state may be null.
 */
data class PartnerHeaderData(
    var isSelected: Boolean?,
    // string resource id of the checkbox title
    val checkboxTitleId: Int = 2131951848
) : HeaderItem(1)
