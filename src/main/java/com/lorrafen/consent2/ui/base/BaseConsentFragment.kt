package com.lorrafen.consent2.ui.base

import androidx.activity.addCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A consent screen: back presses go to its view model while it is shown.
 */
internal abstract class BaseConsentFragment<VM : BaseConsentViewModel<*>> : Fragment() {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }
}
