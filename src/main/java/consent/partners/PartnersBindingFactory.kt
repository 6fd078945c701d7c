/*
 * Builds the partners screen binding from an inflated root by looking up the list, search field
 * and toolbar in that order. Each lookup runs only if the one before it found its view, and `id`
 * is moved ahead before each lookup, so the exception names the first view that is missing.
 */
package consent.partners

import android.view.View
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.block.puzzle.games.R
import androidx.appcompat.widget.Toolbar as MaterialToolbar
import ej.EbConsentPartnersFragmentBinding

/**
 * ViewBinding factory for [PartnersFragment]
 */
internal object PartnersBindingFactory : (View) -> EbConsentPartnersFragmentBinding {

    override fun invoke(root: View): EbConsentPartnersFragmentBinding {
        var id = R.id.partnersList
        val partnersList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.partnersList)
        if (partnersList != null) {
            id = R.id.searchView
            val searchView = ViewBindings.findChildViewById<SearchView>(root, R.id.searchView)
            if (searchView != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.toolbar)
                if (toolbar != null) {
                    // The root is cast to ConstraintLayout, so a root of another type fails with a
                    // cast error rather than the missing-view message.
                    return EbConsentPartnersFragmentBinding(root as ConstraintLayout, partnersList, searchView, toolbar)
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
