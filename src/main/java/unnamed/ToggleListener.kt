/*
 * Reacts to a switch change on the partners screen. When kind is 0, the change goes to
 * setItemState; any other kind toggles the item's consent.
 */
package unnamed

import android.widget.CompoundButton

class ToggleListener(
    viewModel: PartnersViewModel,
    private val item: AnalyticsItem,
    private val kind: Byte,
) : CompoundButton.OnCheckedChangeListener {
    private val owner: PartnersViewModel = viewModel

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind.toInt()) {
            0 -> {
                owner.setItemState(item)
            }

            else -> {
                // The new state is the negation of item.enabled rather than isChecked. The
                // enable-all item is then recomputed before the visible items refresh.
                val enable = !item.enabled
                owner.consentState.setEnabled(item.key, enable)
                item.enabled = enable
                val itemEnableAll = owner.displayItems.firstOrNull { it is EnableAllItem } as EnableAllItem
                itemEnableAll.allEnabled = owner.computeAllEnabled()
                owner.updateVisibleItems()
            }
        }
    }
}
