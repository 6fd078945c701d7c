/*
 * Shows a privacy settings page in a WebView, with PrivacySettingsViewModel driving the screen.
 * The view model emits a title, a BrowserState, URL load requests and back requests. The fragment
 * turns these into toolbar text, WebView and progress visibility, a blocking error dialog, loadUrl
 * calls and goBack calls. WebView client callbacks go back to the view model: errors, URL override
 * decisions and page completion. The WebView follows the fragment's pause and resume, and the
 * binding delegate's cleanup block clears its cache and destroys it.
 */
package com.lorrafen.consent2.ui.privacysettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.R
import com.lorrafen.consent2.databinding.EbConsentPrivacySettingsFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.utils.alert.ConsentAlertDialogBuilder
import com.lorrafen.extensions.ViewBindingPropertyDelegate
import h9.AnimationsHelper
import insets.applyWindowInsets
import systembars.applyConfig

internal class PrivacySettingsFragment(
    private val viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory,
    private val animationsHelper: AnimationsHelper
) : BaseConsentFragment<PrivacySettingsViewModel>(R.layout.eb_consent_privacy_settings_fragment) {

    /**
     * Kept so onDestroyView can dismiss it and the Error observer can avoid opening a second
     * dialog while one is showing.
     */
    private var errorDialog: AlertDialog? = null
    private val binding by ViewBindingPropertyDelegate(
        this, EbConsentPrivacySettingsFragmentBinding::bind
    ) {
        it.webview.apply {
            clearCache(true)
            destroy()
        }
    }

    /**
     * The owner is this fragment, so each fragment instance gets its own view model, built by the
     * injected factory.
     */
    override val viewModel: PrivacySettingsViewModel by viewModels(
        ownerProducer = { this@PrivacySettingsFragment },
        factoryProducer = { viewModelFactoryProducer.invoke(this@PrivacySettingsFragment) }
    )

    /**
     * The progress bar uses GONE rather than INVISIBLE, so it takes no layout space while hidden.
     */
    private fun renderView(state: BrowserState) {
        val cmpWebViewContainer = binding.webview

        if (state.contentVisible) {
            animationsHelper.show(cmpWebViewContainer)
        } else {
            animationsHelper.hide(cmpWebViewContainer)
        }

        binding.progressBar.visibility = if (state.progressVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showErrorDialog(error: BrowserState.Error) {
        // The dialog is not cancelable, so only OK closes it, and OK calls viewModel.close().
        errorDialog =
            ConsentAlertDialogBuilder(requireContext())
                .setTitle(error.title)
                .setMessage(error.message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.close()
                }
                .setCancelable(false)
                .create().also {
                    it.show()
                }
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away, so no dialog window stays attached to the old view
        // hierarchy.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().applyConfig(null)
        // The view model outlives a recreated activity: its navigator moves to the new one.
        viewModel.navigator.activity = requireActivity()

        binding.toolbar.also { toolbar ->
            toolbar.setNavigationOnClickListener {
                viewModel.onNavigationClick()
            }
            toolbar.applyWindowInsets()
        }

        binding.webview.also { webView ->
            with(webView.settings) {
                // With LOAD_NO_CACHE the WebView never reads from its cache, so each load fetches
                // fresh content from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                @Suppress("SetJavaScriptEnabled")
                javaScriptEnabled = true
            }

            webView.webViewClient = object : PrivacyWebViewClient() {

                override fun onError(errorCode: Int) {
                    viewModel.onError(errorCode)
                }

                override fun shouldOverrideUrl(url: String): Boolean {
                    // Returning true stops the WebView from loading the URL itself, which leaves
                    // the view model to handle that URL.
                    return viewModel.shouldOverrideUrlLoading(url)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    viewModel.onPageFinished()
                }

            }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.toolbar.title = it
        }
        viewModel.browserState.observe(viewLifecycleOwner, ::renderView)
        // This is a second observer on the same LiveData, so every state reaches renderView and
        // this error check.
        viewModel.browserState.observe(
            viewLifecycleOwner
        ) {
            // The != true test treats a null dialog and a dismissed dialog alike. A repeated Error
            // state while the dialog is visible is ignored.
            if (it is BrowserState.Error && errorDialog?.isShowing != true) {
                showErrorDialog(it)
            }
        }
        // The request pairs a URL with the header map passed to loadUrl. onLoadStarted runs first,
        // so the state change happens before any WebView callback for this load.
        viewModel.browserRequest.observe(viewLifecycleOwner) { request ->
            viewModel.onLoadStarted()
            binding.webview.loadUrl(request.first, request.second)
        }
        viewModel.browserGoBack.observe(viewLifecycleOwner) {
            // The view model is told whether back navigation actually happened, so it can act when
            // the WebView has no history.
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                viewModel.onGoBackCompleted(true)
            } else {
                viewModel.onGoBackCompleted(false)
            }
        }
    }
}
