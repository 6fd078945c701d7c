/*
 * Divider list row; DIVIDER is a shared instance with view type 0.
 */
package adpreferences.purposes

import oj.HeaderItem

class DividerItemData(viewType: Int) : HeaderItem(viewType) {
    companion object {
        @JvmField
        val DIVIDER = DividerItemData(0)
    }
}
