/*
 * Binds the toolbar, web view and included error screen under a LinearLayout root. bind finds the
 * error screen's root first and looks up its retry button inside it, so that button is found only
 * within the include. Any missing view makes requireViewById throw.
 */
package com.lorrafen.consent2.databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.lorrafen.block.puzzle.games.R

/**
 * The views of layout eb_consent_browser_fragment.
 */
class EbConsentBrowserFragmentBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val webview: WebView,
    @JvmField val errorContent: ErrorContent,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    /** The included error screen. */
    class ErrorContent(private val rootView: LinearLayout, @JvmField val retryAction: Button) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
    }

    companion object {
        @JvmStatic
        fun bind(view: View): EbConsentBrowserFragmentBinding {
            // The include's root must carry the errorContent id and be a LinearLayout.
            val error = view.requireViewById<LinearLayout>(R.id.errorContent)
            return EbConsentBrowserFragmentBinding(
                view as LinearLayout,
                view.requireViewById(R.id.toolbar),
                view.requireViewById(R.id.webview),
                ErrorContent(error, error.requireViewById(R.id.retryAction)),
            )
        }
    }
}
