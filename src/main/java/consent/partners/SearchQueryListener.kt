package consent.partners

import android.widget.SearchView
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment

/**
 * Query text listener for search. Trigger data change on new query.
 */
internal class SearchQueryListener(
    private val fragment: PartnersFragment
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        // false leaves submit handling to the SearchView default.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null text is passed on as an empty query.
        fragment.viewModel.onQueryChanged(newText.orEmpty())

        // Marks the change as handled.
        return true
    }
}
