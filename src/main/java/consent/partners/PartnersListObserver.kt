/*
 * Passes each emitted partner list to the fragment's adapter and, while the fragment is not yet
 * laid out, registers a one-shot pre-draw layout callback on the binding root.
 */
package consent.partners

import androidx.core.view.OneShotPreDrawListener
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import oj.HeaderItem

/**
 * Partners list observer. Trigger layout if needed.
 */
internal class PartnersListObserver(
    private val fragment: PartnersFragment
) : (List<HeaderItem>) -> Unit {

    override fun invoke(partnersList: List<HeaderItem>) {
        fragment.listAdapter.submitList(partnersList)

        // A new callback is added on every emission that arrives while this flag stays false.
        if (!fragment.isLaidOut) {
            val root = fragment.binding.root
            OneShotPreDrawListener.add(
                root,
                PartnersFragment.PartnersLayoutCallback(root, fragment)
            )
        }
    }
}
