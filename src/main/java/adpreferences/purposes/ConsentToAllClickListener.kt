/*
 * Toggles consent for every purpose at once when the consent-to-all row is tapped. The new value
 * is the opposite of the header's current selection. It is written to the consent store and to
 * every list item, then the list is refreshed and listeners are notified.
 */
package adpreferences.purposes

import android.view.View

/**
 * Click listener for consent to all toggle.
 */
internal class ConsentToAllClickListener(
    private val viewModel: PurposesViewModel,
    private val item: AdPrefsHeaderData
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(viewModel) {
            val consentStore = consentStore
            // A header that is not selected, or has no selection yet (null), turns consent on;
            // only an explicit true turns it off.
            val hasConsent = when (item.isSelected) {
                true -> false
                false, null -> true
            }
            // The previous selection is tracked together with the new value, before anything is
            // changed.
            tracker.track(item.isSelected, hasConsent)
            consentStore.purposeIds.forEach {
                consentStore.purposesConsent.setConsent(it, hasConsent)
            }
            item.isSelected = hasConsent
            items.filterIsInstance<PurposeGroupItemData>().forEach {
                it.isSelected = hasConsent
                it.purposes.forEach { item ->
                    item.isSelected = hasConsent
                }
            }
            items.filterIsInstance<PurposeItemData>().forEach {
                it.isSelected = hasConsent
            }
            refresh()
            // This runs after the list items are updated and refreshed, so list and store stay in
            // step.
            consentStore.notifyChanged(true)
        }
    }
}
