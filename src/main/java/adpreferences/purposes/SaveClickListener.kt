/*
 * Handles the save button: it stores the header's selection, then either closes the screen or
 * saves consent, depending on whether consent was already given.
 */
package adpreferences.purposes

import android.view.View
import oj.ScreenAction

class SaveClickListener(private val fragment: AdPrefsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()

        // Save selection
        viewModel.selectionStore.save(
            (viewModel.items.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData)
                .isSelected
        )

        // When consent was already given, a close is posted only while accept-all is still
        // pending; otherwise the click only saves the selection.
        if (viewModel.consentStore.isConsentGiven()) {
            // Not the first time in AdPrefs Screen
            if (viewModel.isAcceptAllPending) {
                viewModel.screenResult.postValue(ScreenAction.CLOSE)
            }
        } else {
            viewModel.saveConsent()
        }
    }

}
