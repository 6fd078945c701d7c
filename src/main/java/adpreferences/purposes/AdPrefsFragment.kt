/*
 * Shows the ad-preferences screen: a toolbar, a list of purpose rows and the accept-all and save
 * buttons, all driven by a PurposesViewModel built through the injected factory. onViewCreated
 * sets up the toolbar, builds the adapter from the view model, then observes four LiveData streams
 * tied to the view lifecycle. List items go to the adapter, accept-all visibility and save
 * enablement update the buttons, and a close event sends the router back. Button clicks go to
 * AcceptAllClickListener and SaveClickListener, which reach the view model again through
 * getViewModel().
 */
package adpreferences.purposes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import base.PurposeItemDecoration
import com.lorrafen.extensions.viewBinding
import bk.PurposesViewModelFactory
import com.lorrafen.block.puzzle.games.R
import databinding.EbConsentAdPrefsFragmentBinding as AdPrefsFragmentBinding
import insets.applyWindowInsets
import kotlin.jvm.internal.FunctionAdapter
import systembars.applyConfig
import uj.BaseFragment

class AdPrefsFragment(private val viewModelFactory: PurposesViewModelFactory) :
    BaseFragment<PurposesViewModel>(R.layout.eb_consent_ad_prefs_fragment) {

    private val binding: AdPrefsFragmentBinding by viewBinding(AdPrefsBindingFactory)
    @get:JvmName("purposesViewModel")
    private val viewModel: PurposesViewModel by viewModels { viewModelFactory }
    private lateinit var listAdapter: PurposesAdapter

    override fun getViewModel(): PurposesViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().applyConfig(null)

        binding.toolbar.apply {
            setTitle(R.string.eb_consent_ads_pref_title)
            setNavigationOnClickListener(NavigationClickListener(this@AdPrefsFragment))
            applyWindowInsets()
        }

        with(getViewModel()) {
            // The adapter must be assigned before the purposeItems observer is registered, because
            // that observer calls submitList on this lateinit field and would throw if it were
            // unset.
            listAdapter = PurposesAdapter(this)
        }

        binding.list.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(PurposeItemDecoration(context, setOf(1,3,4,5,6)))
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        viewModel.purposeItems.observe(viewLifecycleOwner, LiveDataObserver { items ->
            listAdapter.submitList(items)
        })
        viewModel.acceptAllVisible.observe(viewLifecycleOwner, LiveDataObserver { isVisible ->
            binding.buttons.acceptAllButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        })
        viewModel.saveEnabled.observe(viewLifecycleOwner, LiveDataObserver { isEnabled ->
            binding.buttons.saveButton.isEnabled = isEnabled
        })
        // The emitted value is ignored, so any emission navigates back.
        viewModel.closeEvents.observe(viewLifecycleOwner, LiveDataObserver {
            viewModel.router.navigator.back()
        })

        binding.buttons.acceptAllButton.setOnClickListener(AcceptAllClickListener(this))
        binding.buttons.saveButton.setOnClickListener(SaveClickListener(this))
    }

    /**
     * Wraps a lambda as an Observer. Equality compares the wrapped function through
     * FunctionAdapter, and hashCode uses that function too, so two wrappers around the same lambda
     * count as the same observer.
     */
    class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun onChanged(value: T) = function(value)
        override fun getFunctionDelegate(): kotlin.Function<*> = function

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*>) {
                if (other is FunctionAdapter) {
                    return function == other.getFunctionDelegate()
                }
            }
            return false
        }

        override fun hashCode(): Int = function.hashCode()
    }

    companion object
}
