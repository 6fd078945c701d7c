/*
 * Shows pages in a WebView and keeps the view model's load state in step with what the WebView
 * reports. onViewCreated wires up the toolbar, the retry button, the WebView settings, a client
 * that reports errors and finished pages, a PDF download listener, and observers for view model
 * events and commands. A PDF download is handed to openInExternalApp. Pause, resume and saved
 * state are forwarded to the WebView.
 */
package browser

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.lorrafen.extensions.viewBinding

import browserconfig.BrowserConfig

import com.lorrafen.block.puzzle.games.R

import consentlog.ConsentLog

import consentui.BaseFragment

import insets.applyWindowInsets

import java.util.logging.Level

import livedata.updateAsStateFlow

import navigation.Router

import i9.ResourceProvider

import systembars.applyConfig

internal class BrowserFragment(
    private val browserConfig: BrowserConfig,
    private val resourceProvider: ResourceProvider,
    private val router: Router,
) : BaseFragment<BrowserViewModel>(R.layout.eb_consent_browser_fragment) {

    /**
     * The factory is how the view model receives browserConfig.
     */
    public override val viewModel by viewModels<BrowserViewModel>(factoryProducer = { BrowserViewModel.Factory(browserConfig) })

    internal val binding by viewBinding(BrowserBindingFactory())

    fun openInExternalApp(url: String) {
        // runCatching turns any throwable from parsing the URL or from startActivity into a failed
        // Result, so a missing viewer cannot crash the fragment.
        kotlin.runCatching {
            Intent(Intent.ACTION_VIEW)
                .apply { data = Uri.parse(url) }
                .let { startActivity(it) }
        }.also { result: Result<Unit> ->
            if (result.isSuccess) {
                val state = viewModel.state
                val value = state.value
                // After a successful hand-off, an Error state becomes Failed and keeps its
                // errorType and exception. Any other state becomes Loaded.
                state.value = when (value) {
                    is LoadState.Error -> LoadState.Failed(
                        errorType = value.errorType,
                        exception = value.exception
                    )
                    else -> LoadState.Loaded
                }
            }
            // Every failure is reported as NO_EXTERNAL_APP_FOUND, whatever the exception type.
            result.exceptionOrNull()?.let { viewModel.onEvent(BrowserEvent.NO_EXTERNAL_APP_FOUND) }
        }
    }

    override fun onPause() {
        // The WebView pauses before the fragment's own pause handling and resumes after
        // super.onResume, so it runs only while the fragment is resumed.
        binding.webview.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // While the view exists, the WebView history goes into the bundle and is restored in
        // onViewCreated.
        if (view != null) {
            binding.webview.saveState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().applyConfig(null)
        val toolbar = binding.toolbar
        toolbar.title = viewModel.title
        toolbar.setNavigationOnClickListener { router.onBackPressed() }
        toolbar.applyWindowInsets()
        binding.errorContent.retryAction.setOnClickListener {
            viewModel.reset()
        }

        val webview = binding.webview
        webview.settings.apply {
            // A textZoom of 100 fixes page text at 100 percent, so the system font scale does not
            // enlarge it.
            textZoom = 100
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // Restoring happens before the view model observers below are attached, so restored
        // history is in place before any command reaches the WebView.
        savedInstanceState?.let(binding.webview::restoreState)
        webview.webViewClient = object : BrowserWebViewClient() {
            override fun onError(errorType: BrowserErrorType, exception: Exception) {
                // An error replaces whatever state was set with Failed.
                viewModel.state.value = LoadState.Failed(errorType, exception)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val state = viewModel.state
                // A Failed state survives a later page finish: it is not turned into Loaded, and
                // only a log line is written if logging is enabled.
                if (state.value !is LoadState.Failed) {
                    state.value = LoadState.Loaded
                    return
                }
                val log = ConsentLog.logger
                if (log.isEnabled) {
                    log.logger.log(
                        Level.CONFIG,
                        "BrowserViewModel can't change state: browser finished load url with error"
                    )
                }
            }
        }
        // Only PDF downloads are acted on, through openInExternalApp.
        binding.webview.setDownloadListener(PdfDownloadListener(this))
        // Both streams are observed with viewLifecycleOwner, so their observers go away with the
        // view and are attached again for each new view.
        viewModel.pendingEvents
            .updateAsStateFlow(lifecycleScope, null)
            .observe(viewLifecycleOwner, BrowserEventObserver(this, resourceProvider))
        viewModel.commands
            .observe(viewLifecycleOwner, BrowserStateObserver(this))
    }

    companion object
}
