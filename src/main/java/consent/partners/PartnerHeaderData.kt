package consent.partners

import com.lorrafen.block.puzzle.games.R
import oj.HeaderItem

/**
 * Header row of the partner list; checkbox state may be null.
 */
data class PartnerHeaderData(
    var isSelected: Boolean?,
    // string resource id of the checkbox title
    val checkboxTitleId: Int = R.string.eb_consent_ads_pref_all_partners
) : HeaderItem(1)
