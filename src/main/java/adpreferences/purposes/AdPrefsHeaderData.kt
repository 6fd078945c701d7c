/*
 * List header row of view type 1, whose nullable isSelected the click listeners save.
 */
package adpreferences.purposes

import oj.HeaderItem

data class AdPrefsHeaderData(var isSelected: Boolean? = null) : HeaderItem(1)
