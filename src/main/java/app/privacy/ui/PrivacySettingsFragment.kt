/*
 * Hosts the privacy settings page in a WebView, along with a toolbar, a progress bar and an error
 * dialog. The view model supplies the URL and headers through pageRequest. When the page finishes,
 * the fragment writes pageStateData, and the observers of pageState then update the progress bar
 * and the dialog. Back navigation from the toolbar or the dialog goes through viewModel.onBack,
 * and closeEvent pops the fragment off the back stack.
 */
package app.privacy.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels

import com.lorrafen.block.puzzle.games.R

import java.util.logging.Level

import app.analytics.ConsentTracker
import app.consent.databinding.EbConsentPrivacySettingsFragmentBinding
import app.consent.log.ConsentLogs
import app.lifecycle.WrappedLifecycle
import app.lifecycle.WrappedLifecycleOwner
import app.navigation.RouterInput
import app.ui.base.BaseFragment
import app.ui.colorizeSystemBars
import app.ui.font.applyFontStyle
import app.utils.viewBinding

internal class PrivacySettingsFragment(
    private val router: RouterInput,
    private val tracker: ConsentTracker
) :
    BaseFragment<PrivacySettingsViewModel>(R.layout.eb_consent_privacy_settings_fragment) {

    companion object

    /**
     * Holds the error dialog on screen so it can be dismissed before a new one appears or when the
     * view is destroyed.
     */
    private var dialog: AlertDialog? = null

    /**
     * WebViewDestroyer runs when the binding is torn down, and it clears and then destroys the
     * WebView.
     */
    private val binding: EbConsentPrivacySettingsFragmentBinding by viewBinding(
        bindingViewFactory = ViewBindingFactory,
        onDestroy = WebViewDestroyer()
    )

    /**
     * Scoped to the activity, so the view model and its page state outlive this fragment's view.
     */
    override val viewModel: PrivacySettingsViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { PrivacySettingsViewModelFactory(router, tracker) }
    )

    /**
     * Pause and resume are forwarded so the WebView suspends its work while the fragment is not in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    /**
     * Dismissing the dialog here keeps it from outliving the view it was created for.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().colorizeSystemBars(null)
        binding.toolbar.let { toolbar ->
            toolbar.setNavigationOnClickListener { viewModel.onBack() }
            toolbar.applyFontStyle()
        }

        binding.webview.let { webView ->
            webView.settings.apply {
                // With no cache, each load goes to the network instead of reusing a cached copy of
                // the page.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
            }

            webView.webViewClient = object : PrivacyWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    val pageState = viewModel.pageStateData
                    // Finishing the page cancels any load job the view model still holds.
                    viewModel.pageLoadJob?.cancel(null)
                    // An error reported during loading must not be replaced by the loaded state
                    if (pageState.value !is PageState.Error) {
                        pageState.value = PageState.Loaded
                        return
                    }
                    if (ConsentLogs.isEnabled) {
                        ConsentLogs.logger.log(
                            Level.CONFIG,
                            "PrivacySettingsViewModel can't change state: browser finished load url with error"
                        )
                    }
                }
            }
        }

        viewModel.pageRequest.observe(viewLifecycleOwner) { (url, headers) ->
            binding.webview.loadUrl(url, headers)
        }

        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state is PageState.Loaded) View.GONE else View.VISIBLE
        }

        // Each new state first closes any open dialog. An Error state then shows a dialog whose OK
        // button leaves the screen, and any other state leaves no dialog open.
        viewModel.pageState.observe(WrappedLifecycleOwner(WrappedLifecycle(viewLifecycleOwner))) { state ->
            dialog?.dismiss()
            dialog = if (state is PageState.Error) {
                AlertDialog.Builder(requireContext())
                    .setTitle(android.R.string.dialog_alert_title)
                    .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.onBack() }
                    .show()
            } else {
                null
            }
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.toolbar.setTitle(it)
        }
    }
}
