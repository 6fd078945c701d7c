/*
 * Footer list row; FOOTER is a shared instance with view type 7.
 */
package adpreferences.purposes

import oj.HeaderItem

class FooterItemData(viewType: Int) : HeaderItem(viewType) {
    companion object {
        @JvmField
        val FOOTER = FooterItemData(7)
    }
}
