/*
 * Wires the partners list to its view model. The view model comes lazily from a store owner
 * resolved through this fragment, a new adapter is made for each view, and item changes are
 * observed with the view's lifecycle so updates stop when the view is destroyed. Search text and
 * the toolbar's back arrow reach the view model through listeners.
 */
package com.lorrafen.consent2.ui.adpreferences.partners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.extensions.viewBinding
import consent.partners.CreationExtrasProvider
import consent.partners.FragmentProvider
import consent.partners.PartnersBindingFactory
import consent.partners.PartnersListObserver
import consent.partners.SearchQueryListener
import consent.partners.ViewModelStoreOwnerProvider
import consent.partners.ViewModelStoreProvider
import ej.EbConsentPartnersFragmentBinding

/**
 * The partners screen, over the ad preferences: a searchable list of the vendors with a switch
 * each and their privacy policies.
 */
class PartnersFragment(private val viewModelFactory: PartnersViewModelFactory) : Fragment(R.layout.eb_consent_partners_fragment) {

    /**
     * Unsynchronized lazy shared by the store and extras providers, so both resolve the same owner
     * once.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))

    /**
     * Created on first access with the constructor's factory; recreation needs a FragmentFactory
     * that passes one, as the default factory uses a no-argument constructor.
     */
    val viewModel: PartnersViewModel by createViewModelLazy(
        PartnersViewModel::class, ViewModelStoreProvider(owner), CreationExtrasProvider(owner)
    ) { viewModelFactory }

    val binding: EbConsentPartnersFragmentBinding by viewBinding(PartnersBindingFactory)

    lateinit var listAdapter: PartnersAdapter

    /** Set once the list has been laid out the first time. */
    var isLaidOut = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each view, since the fragment outlives its views and a new view has not been
        // laid out yet.
        isLaidOut = false
        binding.toolbar.apply {
            setTitle(R.string.eb_consent_ads_pref_iab_partners)
            setNavigationOnClickListener { viewModel.onBackPressed() }
        }
        // listAdapter is set only here, so reading it before the first view exists throws.
        listAdapter = PartnersAdapter(viewModel)
        binding.partnersList.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        viewModel.items.observe(viewLifecycleOwner, Observer(PartnersListObserver(this)))
    }

    /** Runs before the first draw of the list. */
    class PartnersLayoutCallback(private val root: View, private val fragment: PartnersFragment) : Runnable {
        override fun run() {
            // Copies the root's laid-out state as it is when the runnable runs.
            fragment.isLaidOut = root.isLaidOut
        }
    }
}
