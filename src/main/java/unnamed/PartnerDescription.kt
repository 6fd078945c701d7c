package unnamed

import androidx.annotation.StringRes

/** The description text of a section of the partners list. */
class PartnerDescription(@StringRes val strId: Int)
