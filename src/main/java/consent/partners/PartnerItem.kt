package consent.partners

import oj.HeaderItem

/**
 * One partner row: an IAB TCF vendor of the cached vendor list, its privacy policy (null when the
 * list names none) and whether it is allowed.
 */
data class PartnerItem(
    val id: Int,
    val name: String,
    val privacyPolicyUrl: String?,
    var isSelected: Boolean,
) : HeaderItem(2) {
    override val stableId: Int get() = id
}
