package browser

import android.view.View
import androidx.lifecycle.Observer

/**
 * Renders the load state: Loading loads the page, an error shows the error screen with its retry.
 */
internal class BrowserStateObserver(private val fragment: BrowserFragment) : Observer<LoadState> {
    override fun onChanged(value: LoadState) {
        val binding = fragment.binding
        val failed = value is LoadState.Error || value is LoadState.Failed
        binding.errorContent.root.visibility = if (failed) View.VISIBLE else View.GONE
        binding.webview.visibility = if (failed) View.INVISIBLE else View.VISIBLE
        if (value is LoadState.Loading) {
            binding.webview.loadUrl(fragment.viewModel.url)
        }
    }
}
