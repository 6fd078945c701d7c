package com.lorrafen.consent2.ui.base

import androidx.activity.addCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A consent screen: back presses go to its view model while it is shown.
 */
internal abstract class BaseConsentFragment<VM : BaseConsentViewModel<*>>(layoutId: Int = 0) : Fragment(layoutId) {

    abstract val viewModel: VM

    /** The screen in front may navigate again (a page returned to from a popup). */
    override fun onResume() {
        super.onResume()
        viewModel.isNavigatorReady = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }
}
