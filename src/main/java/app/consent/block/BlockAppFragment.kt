/*
 * Shows a screen with this app's own launcher icon and a close button, and owns its view model
 * through a factory supplied by the caller. Each time the fragment resumes, it starts a focus
 * request through ConsentFlow in the lifecycle scope. Each time it stops, it asks the view model
 * to launch again if the rules allow.
 */
package app.consent.block

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.extensions.viewBinding
import com.lorrafen.block.puzzle.games.R
import consentapi.ConsentFlow
import com.lorrafen.consent2.databinding.EbConsentBlockAppFragmentBinding
import kotlinx.coroutines.launch
import windowstyle.WindowStyle

internal class BlockAppFragment(
    private val blockConfig: BlockAppViewModelFactory
) : BaseConsentFragment<BlockAppViewModel>(R.layout.eb_consent_block_app_fragment) {

    /**
     * The store and the creation extras both come from ownerLazy, which resolves to this fragment.
     * The factory producer always returns blockConfig, so any default factory the owner has is
     * never used.
     */
    override val viewModel: BlockAppViewModel by run {
        // The fragment itself serves as the view model store owner.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentSelfProvider(this)))
        createViewModelLazy(
            BlockAppViewModel::class,
            ViewModelStoreGetter(ownerLazy),
            CreationExtrasGetter(ownerLazy),
            factoryProducer = { blockConfig }
        )
    }
    private val binding: EbConsentBlockAppFragmentBinding by viewBinding(ViewBindingFactory.BIND)

    override fun onResume() {
        super.onResume()
        // Because the request runs in lifecycleScope, it is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            ConsentFlow.manualFocus(
                owner = requireActivity(),
                dependentOnFocusId = true,
                dependentOnPopupWarmUpEnabled = true,
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including the stop that follows finishing the activity through
        // the close button.
        viewModel.runIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowStyle.setUp(requireActivity(), windowBackground = null)
        // Any failure here, such as the package not being found, is swallowed, and the icon view
        // simply keeps its layout default.
        runCatching {
            val context = requireContext()
            val appIcon = context.packageManager.getApplicationIcon(context.packageName)
            binding.appIcon.setImageDrawable(appIcon)
        }
        // The safe call does nothing if the fragment is already detached from its activity.
        binding.closeButton.setOnClickListener { activity?.finish() }
    }

}
