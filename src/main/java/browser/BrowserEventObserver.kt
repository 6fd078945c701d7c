/*
 * Turns each browser event into a short toast in the fragment's context; a null value shows
 * nothing.
 */
package browser

import android.widget.Toast
import androidx.lifecycle.Observer
import com.lorrafen.block.puzzle.games.R
import i9.ResourceProvider

/**
 * Shows the browser's one-off messages.
 */
internal class BrowserEventObserver(
    private val fragment: BrowserFragment,
    private val resourceProvider: ResourceProvider,
) : Observer<BrowserEvent?> {
    override fun onChanged(value: BrowserEvent?) {
        when (value) {
            // requireContext throws while the fragment is not attached, so events must be observed
            // only while it is attached.
            BrowserEvent.NO_EXTERNAL_APP_FOUND -> Toast.makeText(
                fragment.requireContext(),
                resourceProvider.getString(R.string.eb_consent_browser_no_external_app),
                Toast.LENGTH_SHORT
            ).show()
            null -> Unit
        }
    }
}
